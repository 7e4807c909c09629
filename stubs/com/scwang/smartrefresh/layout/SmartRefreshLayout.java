// Stand-in for SmartRefreshLayout 1.x (not served): a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh and load-more around the one content child declared in XML.
 * <p>
 * Pulling the content down while it is at its top shows the header; released past the header's
 * height it starts a refresh. Pulling it up while it is at its end, or scrolling the RecyclerView inside it
 * to its end, starts a load more, unless load more is off,
 * already running, or no more data was set. A refresh runs until finishRefresh(), a load more until
 * finishLoadMore(); starting a refresh clears the no-more-data mark, since it begins from the first page.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int DRAG_NONE = 0;
    private static final int DRAG_REFRESH = 1;
    private static final int DRAG_LOAD_MORE = 2;

    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private final TextView mFooter;
    private ClassicsHeader mHeader;
    private View mContent;
    private View mScrollTarget;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;
    private int mDrag = DRAG_NONE;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(Color.GRAY);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        mScrollTarget = findScrollTarget(mContent);
        // Scrolling a list to its last row loads the next page without a pull.
        if (mScrollTarget instanceof RecyclerView) {
            ((RecyclerView) mScrollTarget).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    loadMoreIfAtEnd();
                }
            });
        }
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, mFooterHeight, Gravity.BOTTOM));
        setRefreshHeader(new ClassicsHeader(getContext()));
    }

    private static View findScrollTarget(View view) {
        if (view instanceof RecyclerView || view instanceof NestedScrollView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View target = findScrollTarget(group.getChildAt(i));
                if (target != null) {
                    return target;
                }
            }
        }
        return null;
    }

    public void setRefreshHeader(ClassicsHeader header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight, Gravity.TOP));
        showState();
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    /**
     * Starts a refresh now (ending a running load more) and calls onRefresh; nothing if no listener is set.
     */
    public void autoRefresh() {
        if (mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mLoading = false;
        mNoMoreData = false;
        showState();
        mRefreshListener.onRefresh(this);
    }

    public void finishRefresh() {
        mRefreshing = false;
        showState();
    }

    public void finishLoadMore() {
        finishLoadMore(true);
    }

    /**
     * Ends the load more; on failure the same page can be loaded again by the next pull or scroll.
     */
    public void finishLoadMore(boolean success) {
        mLoading = false;
        showState();
    }

    private void loadMoreIfAtEnd() {
        // Only a list that was scrolled: a list shorter than the screen loads more by a pull.
        if (mScrollTarget.canScrollVertically(-1) && !mScrollTarget.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        showState();
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = DRAG_NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev.getY() - mDownY);
        }
        return mDrag != DRAG_NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = DRAG_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                startDragIfPulled(dy);
                if (mDrag == DRAG_REFRESH) {
                    moveContent(Math.max(0, dy - mTouchSlop) / 2);
                    mHeader.setText(mContent.getTranslationY() >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
                } else if (mDrag == DRAG_LOAD_MORE) {
                    moveContent(Math.min(0, dy + mTouchSlop) / 2);
                    mFooter.setText(-mContent.getTranslationY() >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int drag = mDrag;
                mDrag = DRAG_NONE;
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && drag == DRAG_REFRESH && mContent.getTranslationY() >= mHeaderHeight) {
                    autoRefresh();
                } else if (released && drag == DRAG_LOAD_MORE && -mContent.getTranslationY() >= mFooterHeight) {
                    startLoadMore();
                } else {
                    showState();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void startDragIfPulled(float dy) {
        if (mDrag != DRAG_NONE || mRefreshing || mLoading) {
            return;
        }
        if (dy > mTouchSlop && !mScrollTarget.canScrollVertically(-1)) {
            mDrag = DRAG_REFRESH;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && !mScrollTarget.canScrollVertically(1)) {
            mDrag = DRAG_LOAD_MORE;
        }
    }

    /**
     * Places content, header and footer for the current state: the header stays open while
     * refreshing, the footer while loading more.
     */
    private void showState() {
        if (mRefreshing) {
            mHeader.setText("正在刷新...");
            moveContent(mHeaderHeight);
        } else if (mLoading) {
            mFooter.setText("正在加载...");
            moveContent(-mFooterHeight);
        } else {
            moveContent(0);
        }
    }

    private void moveContent(float offset) {
        mContent.setTranslationY(offset);
        mHeader.setTranslationY(offset - mHeaderHeight);
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mFooter.setTranslationY(offset + mFooterHeight);
        mFooter.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }
}
