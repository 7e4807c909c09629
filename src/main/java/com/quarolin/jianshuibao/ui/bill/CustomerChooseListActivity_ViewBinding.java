/*
 * Wires the recycler view and multi-state view of CustomerChooseListActivity into its fields by id
 * lookup under a root view, and unbind sets them back to null. Construction comes first, and each
 * binding can be unbound only once.
 */
package com.quarolin.jianshuibao.ui.bill;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.R;

public class CustomerChooseListActivity_ViewBinding implements Unbinder {
    private CustomerChooseListActivity target;

    @UiThread
    public CustomerChooseListActivity_ViewBinding(CustomerChooseListActivity target) {
        // The decor view serves as the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomerChooseListActivity_ViewBinding(CustomerChooseListActivity target, View source) {
        this.target = target;

        // Required lookups fail when the id is absent or the view has another type.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
        target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    }

    @Override
    public void unbind() {
        CustomerChooseListActivity target = this.target;
        // Calling unbind twice throws instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.msv = null;
    }
}
