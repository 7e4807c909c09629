// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner, not served): a small working replacement written from this app's calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of pages, one per item of the list given to setPages, with a row of indicator dots
 * at the bottom (indicator[0] for the page shown, indicator[1] for the others; the app sets them first). While turning, it
 * moves to the next page (after the last, the first) every interval, pausing while touched.
 */
public class ConvenientBanner<T> extends FrameLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorLayout;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count > 1) {
                // After the last page this jumps back to page 0 with a scroll animation that runs
                // backwards across every page, unlike ConvenientBanner, which by default loops so
                // the next page always comes in from the same side.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, mAutoTurningTime);
        }
    };
    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private int[] mPageIndicatorId;
    private long mAutoTurningTime = 3000;
    private boolean mTurning;
    private OnItemClickListener mOnItemClickListener;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorLayout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(mIndicatorLayout, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas;
        mViewPager.setAdapter(new BannerPagerAdapter());
        updateIndicator();
    }

    /**
     * Rebuilds the pages after the list given to setPages changed.
     */
    public void notifyDataSetChanged() {
        mViewPager.getAdapter().notifyDataSetChanged();
        updateIndicator();
    }

    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorId) {
        mPageIndicatorId = pageIndicatorId;
        updateIndicator();
        return this;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
        return startTurning();
    }

    public ConvenientBanner<T> startTurning() {
        mTurning = true;
        mHandler.removeCallbacks(mTurnPage);
        mHandler.postDelayed(mTurnPage, mAutoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurnPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mHandler.removeCallbacks(mTurnPage);
        } else if (mTurning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            startTurning();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    private void updateIndicator() {
        mIndicatorLayout.removeAllViews();
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(mPageIndicatorId[i == current ? 0 : 1]);
            dot.setPadding(dp(4), 0, dp(4), 0);
            mIndicatorLayout.addView(dot);
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View itemView = LayoutInflater.from(getContext()).inflate(mHolderCreator.getLayoutId(), container, false);
            Holder<T> holder = mHolderCreator.createHolder(itemView);
            holder.updateUI(mDatas.get(position));
            itemView.setOnClickListener(v -> mOnItemClickListener.onItemClick(position));
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Every page is made again on notifyDataSetChanged, so changed items show.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
