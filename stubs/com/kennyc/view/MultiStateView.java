// Stand-in for MultiStateView 1.x (com.kennyc.view, not served): a small working replacement written from this app's calls.
package com.kennyc.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows one of three views: its XML child (content), or the error or empty view inflated
 * from the layouts named by app:msv_errorView and app:msv_emptyView.
 * app:msv_viewState (content, error, empty) picks the first state; content if not given.
 * The attributes are declared in res/values/attrs_stubs.xml (declare-styleable "MultiStateView").
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;

    /** Attribute names by state; the content view has no layout attribute. */
    private static final String[] LAYOUT_ATTRS = {null, "msv_errorView", "msv_emptyView"};

    private final int[] mLayouts = new int[3];
    private final View[] mViews = new View[3];
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes live in the app's resources, so they are found by name.
        Resources res = getResources();
        String pkg = context.getPackageName();
        int[] layoutAttrs = new int[3];
        for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_EMPTY; state++) {
            layoutAttrs[state] = res.getIdentifier(LAYOUT_ATTRS[state], "attr", pkg);
        }
        int stateAttr = res.getIdentifier("msv_viewState", "attr", pkg);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int attr = attrs.getAttributeNameResource(i);
            if (attr == 0) {
                continue;
            }
            if (attr == stateAttr) {
                mViewState = attrs.getAttributeIntValue(i, VIEW_STATE_CONTENT);
            }
            for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_EMPTY; state++) {
                if (attr == layoutAttrs[state]) {
                    mLayouts[state] = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mViews[VIEW_STATE_CONTENT] = getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int state = VIEW_STATE_ERROR; state <= VIEW_STATE_EMPTY; state++) {
            if (mLayouts[state] != 0) {
                mViews[state] = inflater.inflate(mLayouts[state], this, false);
                addView(mViews[state]);
            }
        }
        showState();
    }

    /**
     * The view of a state (VIEW_STATE_*), or null when no layout was given for it.
     */
    public View getView(int state) {
        return mViews[state];
    }

    public int getViewState() {
        return mViewState;
    }

    public void setViewState(int state) {
        mViewState = state;
        showState();
    }

    private void showState() {
        for (int state = VIEW_STATE_CONTENT; state <= VIEW_STATE_EMPTY; state++) {
            if (mViews[state] != null) {
                mViews[state].setVisibility(state == mViewState ? VISIBLE : GONE);
            }
        }
    }
}
