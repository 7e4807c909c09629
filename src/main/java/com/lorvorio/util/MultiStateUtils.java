/*
 * Switches a MultiStateView between its content, empty and error states. It can also attach one
 * SimpleListener to the empty view, or to both the empty and error views, so a tap can trigger a
 * reload. Both click setters go through setStateClick, which fetches the view for a state and
 * wires its clicks to listener.onResult.
 */
package com.lorvorio.util;

import android.view.View;

import com.kennyc.view.MultiStateView;
import com.lorvorio.event.SimpleListener;

/**
 * MultiStateView状态切换：内容 / 空 / 错误
 */
public class MultiStateUtils {

    public static void toContent(MultiStateView multiStateView) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    public static void toEmpty(MultiStateView multiStateView) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
    }

    public static void toError(MultiStateView multiStateView) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * 点击空页面时回调
     */
    public static void setEmptyClick(MultiStateView multiStateView, SimpleListener listener) {
        setStateClick(multiStateView, MultiStateView.VIEW_STATE_EMPTY, listener);
    }

    /**
     * 点击空页面或错误页面时回调
     */
    public static void setEmptyAndErrorClick(MultiStateView multiStateView, SimpleListener listener) {
        setStateClick(multiStateView, MultiStateView.VIEW_STATE_EMPTY, listener);
        // The same listener serves both states, so a retry tap behaves the same on either screen.
        setStateClick(multiStateView, MultiStateView.VIEW_STATE_ERROR, listener);
    }

    /**
     * A state without a view in the layout takes no click.
     */
    private static void setStateClick(MultiStateView multiStateView, int state, SimpleListener listener) {
        // getView returns the view for the given state, or null when the layout defines none for
        // it.
        View stateView = multiStateView.getView(state);
        if (stateView != null) {
            // setOnClickListener replaces any earlier listener on that view. The clicked View
            // itself is not passed on.
            stateView.setOnClickListener(v -> listener.onResult());
        }
    }
}
