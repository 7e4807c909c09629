// Stand-in for FlowLayout (com.hyman:flowlayout-lib 1.1.x, not served): a small working replacement written from this app's calls.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link FlowLayout} of tags made by a {@link TagAdapter}. A click toggles a tag's selection
 * (the tag view's selected state, which its selectors show):
 * with a max select count of 1 the new tag replaces the old one; with a larger max, tags past it are
 * not selected; -1 (the default) has no limit. Each change is reported to the OnSelectListener, then
 * the click to the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter mAdapter;
    private int mSelectedMax = -1;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mAdapter = adapter;
        mAdapter.setOnDataChangedListener(this::changeAdapter);
        changeAdapter();
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(mSelectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedView.clear();
        Set<Integer> preChecked = mAdapter.getPreCheckedList();
        int margin = (int) (5 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            final View tagView = mAdapter.getView(this, i, mAdapter.getItem(i));
            MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, margin, margin, margin);
            addView(tagView, lp);
            if (preChecked.contains(i)) {
                tagView.setSelected(true);
                mSelectedView.add(i);
            }
            tagView.setOnClickListener(v -> {
                doSelect(tagView, position);
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void doSelect(View tagView, int position) {
        if (tagView.isSelected()) {
            tagView.setSelected(false);
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1 && mSelectedView.size() == 1) {
            int previous = mSelectedView.iterator().next();
            getChildAt(previous).setSelected(false);
            mSelectedView.remove(previous);
            tagView.setSelected(true);
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            tagView.setSelected(true);
            mSelectedView.add(position);
        } else {
            return;
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }
}
