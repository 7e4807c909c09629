/*
 * A ViewPager that lets a zoomed ImageViewTouch pan horizontally before the pager takes the swipe.
 */
package com.lorvorio.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class PreviewViewPager extends ViewPager {

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Returning true tells the pager that the child can scroll by dx, so the pager does not
        // change pages. The image's own check is tried first, then the default child search.
        if (v instanceof ImageViewTouch)
            return ((ImageViewTouch) v).canScroll(dx) || super.canScroll(v, checkV, dx, x, y);
        else
            return super.canScroll(v, checkV, dx, x, y);
    }
}
