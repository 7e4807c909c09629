/*
 * Routes every click through ClickHelper.onlyFirstSameView and calls onClick2 from its callback.
 */
package com.lorvorio.event;

import android.view.View;

import com.lorvorio.util.ClickHelper;

/**
 * 防快速点击简单实现
 */
public abstract class OnClickListener2 implements View.OnClickListener {

    /**
     * Declared final so subclasses cannot bypass the ClickHelper gate and must put their handling
     * in onClick2.
     */
    @Override
    public final void onClick(View v) {
        ClickHelper.onlyFirstSameView(v, view -> {
            onClick2(view);
        });
    }

    public abstract void onClick2(View view);
}
