/*
 * Binds ProductPaySuccessActivity's mTvBottomSetUp field and its ll_set_com click handler to views
 * under a root view, using the window decor view when no root is given. unbind reverses both
 * bindings and throws if it is called a second time.
 */
package com.quarolin.jianshuibao.ui.company.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class ProductPaySuccessActivity_ViewBinding implements Unbinder {
  private ProductPaySuccessActivity target;

  /**
   * Keeps the clickable container so unbind can detach its listener.
   */
  private View view7f0901c0;

  public ProductPaySuccessActivity_ViewBinding(ProductPaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductPaySuccessActivity_ViewBinding(final ProductPaySuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvBottomSetUp = Utils.findRequiredViewAsType(source, R.id.tv_bottom_set, "field 'mTvBottomSetUp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_set_com, "method 'onClick'");
    view7f0901c0 = view;
    // Clicks are debounced before they reach target.onClick, so rapid taps do not open the
    // legal-person screen repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductPaySuccessActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBottomSetUp = null;

    view7f0901c0.setOnClickListener(null);
    view7f0901c0 = null;
  }
}
