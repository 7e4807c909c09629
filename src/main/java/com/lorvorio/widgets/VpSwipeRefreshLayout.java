package com.lorvorio.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that stops taking a gesture once it turns mainly horizontal, so a child
 * that scrolls sideways keeps it. mIsVpDragger records that choice from the first qualifying move
 * until the finger is lifted or the gesture is cancelled.
 */
public class VpSwipeRefreshLayout  extends SwipeRefreshLayout {

    private  float startX;
    private  float startY;
    private  final  int mTouchSlop;
    private  boolean mIsVpDragger;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Touch slop is the distance the finger must move before a move counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                startX = event.getX();
                // Each new gesture starts undecided.
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After the gesture is given to the child, later moves are not checked again.
                if (mIsVpDragger) {
                    return false;
                }
                final float endY = event.getY();
                final float endX = event.getX();
                final float distanceX = Math.abs(endX - startX);
                final float distanceY = Math.abs(endY - startY);
                // 横向滑动交给子 View（如 ViewPager）处理
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
