/*
 * Binds the four views of ExpressActivity, the step list and the state, carrier and tracking
 * number labels, to its fields by id lookup under a root view. unbind nulls all four. A binding
 * must exist before unbind is called, and unbind works only once, so any view added here needs a
 * matching line in both places.
 */
package com.quarolin.jianshuibao.ui.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class ExpressActivity_ViewBinding implements Unbinder {
    private ExpressActivity target;

    @UiThread
    public ExpressActivity_ViewBinding(ExpressActivity target) {
        // Looks views up under the window's decor view, which requires the layout to be set
        // already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExpressActivity_ViewBinding(ExpressActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails binding instead
        // of leaving the field null.
        target.mRyExpressList = Utils.findRequiredViewAsType(source, R.id.ry_express, "field 'mRyExpressList'", RecyclerView.class);
        target.mTvExpressStatus = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'mTvExpressStatus'", TextView.class);
        target.mTvExpressCom = Utils.findRequiredViewAsType(source, R.id.tv_express_com, "field 'mTvExpressCom'", TextView.class);
        target.mTvExpressId = Utils.findRequiredViewAsType(source, R.id.tv_express_id, "field 'mTvExpressId'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpressActivity target = this.target;
        // A repeated unbind sees a null target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fields are cleared so the activity no longer holds its views after unbinding.
        target.mRyExpressList = null;
        target.mTvExpressStatus = null;
        target.mTvExpressCom = null;
        target.mTvExpressId = null;
    }
}
