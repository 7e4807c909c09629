/*
 * Looks up the ry_range_list RecyclerView under a root view, stores it in the activity's field,
 * and clears that field on unbind. The one-argument constructor uses the window's decor view as
 * the root.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class BusinessRangeActivity_ViewBinding implements Unbinder {
  private BusinessRangeActivity target;

  public BusinessRangeActivity_ViewBinding(BusinessRangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessRangeActivity_ViewBinding(BusinessRangeActivity target, View source) {
    this.target = target;

    target.mRyBusinessList = Utils.findRequiredViewAsType(source, R.id.ry_range_list, "field 'mRyBusinessList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BusinessRangeActivity target = this.target;
    // A second unbind throws instead of failing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyBusinessList = null;
  }
}
