/*
 * Connects the refresh layout, recycler view and state view of MineAddressManagerActivity to the
 * layout and clears them on unbind.
 */
package com.quarolin.jianshuibao.ui.mine.address;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;

public class MineAddressManagerActivity_ViewBinding implements Unbinder {
    private MineAddressManagerActivity target;

    public MineAddressManagerActivity_ViewBinding(MineAddressManagerActivity target) {
        // Searches the activity's whole decor view when no source view is given.
        this(target, target.getWindow().getDecorView());
    }

    public MineAddressManagerActivity_ViewBinding(MineAddressManagerActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type makes binding fail here
        // rather than later in initViews.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        MineAddressManagerActivity target = this.target;
        // Calling unbind twice throws, since target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.mRv = null;
        target.msv = null;
    }
}
