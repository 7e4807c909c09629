/*
 * Puts an activity's window into full screen with both the status bar and the navigation bar
 * hidden.
 */
package com.lorvorio.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

/**
 * 沉浸式状态栏工具
 */
public class ImmersionBarUtils {

    /**
     * 全屏：隐藏状态栏和导航栏（启动页用）
     */
    public static void initHideBar(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // With IMMERSIVE_STICKY, a swipe from the edge shows the bars only briefly and they hide
        // again. LAYOUT_STABLE keeps the layout from shifting when that happens.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
