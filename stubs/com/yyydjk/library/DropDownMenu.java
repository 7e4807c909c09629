// Stand-in for DropDownMenu 1.0.x (com.yyydjk.library, not served): a small working replacement written from this app's calls.
package com.yyydjk.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs above a content area. Clicking a tab opens its popup view over the top of the
 * content, with a dim mask over the rest; clicking the same tab or the mask closes it.
 * The layout declares it with no children: tabs, popups and content come from setDropDownMenu.
 */
public class DropDownMenu extends LinearLayout {

    private final LinearLayout mTabMenuView;
    private final FrameLayout mContainerView;
    private final FrameLayout mPopupMenuViews;
    private final View mMaskView;
    private int mCurrentTabPosition = -1;

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setBackgroundColor(Color.WHITE);
        addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (44 * density)));
        View underline = new View(context);
        underline.setBackgroundColor(0xFFE0E0E0);
        addView(underline, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        mContainerView = new FrameLayout(context);
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mMaskView = new View(context);
        mMaskView.setBackgroundColor(0x88000000);
        mMaskView.setOnClickListener(v -> closeMenu());
        mMaskView.setVisibility(GONE);
        mPopupMenuViews = new FrameLayout(context);
        // Takes the touches on its empty parts, so they do not reach the mask below and close it.
        mPopupMenuViews.setClickable(true);
        mPopupMenuViews.setVisibility(GONE);
    }

    /**
     * One tab per text, the popup view at the same position opens under it; contentView fills the rest.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        ColorStateList textColor = new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFF1E88E5, 0xFF333333});
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setTextColor(textColor);
            tab.setText(tabTexts.get(i));
            tab.setOnClickListener(v -> switchMenu(position));
            mTabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        mContainerView.addView(contentView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            mPopupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    private void switchMenu(int position) {
        if (mCurrentTabPosition == position) {
            closeMenu();
            return;
        }
        for (int i = 0; i < mPopupMenuViews.getChildCount(); i++) {
            mPopupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
            mTabMenuView.getChildAt(i).setSelected(i == position);
        }
        mPopupMenuViews.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
        mCurrentTabPosition = position;
    }

    public boolean isShowing() {
        return mCurrentTabPosition != -1;
    }

    public void closeMenu() {
        if (mCurrentTabPosition != -1) {
            mTabMenuView.getChildAt(mCurrentTabPosition).setSelected(false);
            mPopupMenuViews.setVisibility(GONE);
            mMaskView.setVisibility(GONE);
            mCurrentTabPosition = -1;
        }
    }
}
