/*
 * Connects MineOrderListActivity's three view fields to views found by id under a root view, and
 * nulls them again in unbind. No listeners are set, and unbind works only once because it clears
 * target before anything else.
 */
package com.quarolin.jianshuibao.ui.mine.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;

public class MineOrderListActivity_ViewBinding implements Unbinder {
  private MineOrderListActivity target;

  public MineOrderListActivity_ViewBinding(MineOrderListActivity target) {
    // Searches the whole window, so the activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderListActivity_ViewBinding(MineOrderListActivity target, View source) {
    this.target = target;

    // Throws if a view is missing or has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    MineOrderListActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.mRv = null;
    target.msv = null;
  }
}
