/*
 * Ignores a repeat tap on the same view that comes within 500 ms of the last accepted tap. A tap
 * on any other view is accepted at once and becomes the new reference. The state is static, so the
 * whole app shares one reference view and one timestamp.
 */
package com.lorvorio.util;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 防快速点击：同一个view在间隔内的重复点击只响应第一次
 */
public class ClickHelper {

    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * Held weakly so a closed screen's view is not kept alive.
     */
    private static WeakReference<View> sLastView = new WeakReference<>(null);
    private static long sLastClickTime;

    public interface ClickCallback {
        void onClick(View view);
    }

    public static void onlyFirstSameView(View view, ClickCallback callback) {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime does not jump when the wall clock changes. Example: a tap is accepted at
        // 1000 ms. The same view at 1400 ms gives 400 < 500 and is dropped; at 1500 ms it passes.
        // A dropped tap does not move sLastClickTime.
        if (view == sLastView.get() && now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        sLastView = new WeakReference<>(view);
        sLastClickTime = now;
        callback.onClick(view);
    }
}
