/*
 * Connects `MineBillDetailListActivity`'s refresh layout, recycler view and state view fields to
 * the layout ids `srl`, `rv` and `msv`, using required lookups that fail when a view is missing.
 * `unbind` nulls the three fields and throws if called twice.
 */
package com.quarolin.jianshuibao.ui.mine.bill;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;

public class MineBillDetailListActivity_ViewBinding implements Unbinder {
  private MineBillDetailListActivity target;

  public MineBillDetailListActivity_ViewBinding(MineBillDetailListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MineBillDetailListActivity_ViewBinding(MineBillDetailListActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    MineBillDetailListActivity target = this.target;
    // The first `unbind` nulls `target`, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRv = null;
    target.msv = null;
  }
}
