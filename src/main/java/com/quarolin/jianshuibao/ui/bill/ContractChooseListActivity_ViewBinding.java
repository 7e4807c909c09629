/*
 * Wires the recycler view and multi-state view of ContractChooseListActivity into its fields by
 * looking them up by id under a root view, and unbind clears those fields again. A binding must be
 * constructed before unbind is called, and unbind may run only once.
 */
package com.quarolin.jianshuibao.ui.bill;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.R;

public class ContractChooseListActivity_ViewBinding implements Unbinder {
    private ContractChooseListActivity target;

    @UiThread
    public ContractChooseListActivity_ViewBinding(ContractChooseListActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContractChooseListActivity_ViewBinding(ContractChooseListActivity target, View source) {
        this.target = target;

        // Both lookups are required ones: a missing id or a view of another type makes binding
        // fail instead of leaving a null field.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        ContractChooseListActivity target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.msv = null;
    }
}
