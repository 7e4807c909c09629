/*
 * Links ProductPackageActivity's annotated view fields and its buy-button handler to views found
 * under a root view, and undoes the links in unbind. The one-argument constructor uses the
 * activity window's decor view as that root. The two-argument constructor looks up each id as a
 * required view of the expected type and assigns it to the matching field. It then routes
 * buy-button clicks to target.onClick through a debouncing listener. unbind clears target, nulls
 * every field and detaches the listener, and it can succeed only once.
 */
package com.quarolin.jianshuibao.ui.company.product;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.quarolin.jianshuibao.R;

public class ProductPackageActivity_ViewBinding implements Unbinder {
  private ProductPackageActivity target;

  /**
   * Keeps the buy button so unbind can remove its listener.
   */
  private View view7f090062;

  public ProductPackageActivity_ViewBinding(ProductPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductPackageActivity_ViewBinding(final ProductPackageActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes this lookup fail, and the quoted field name
    // appears in the error.
    target.mRyChoosePackage = Utils.findRequiredViewAsType(source, R.id.ry_choose_package, "field 'mRyChoosePackage'", RecyclerView.class);
    target.msv = Utils.findRequiredViewAsType(source, R.id.msv, "field 'msv'", MultiStateView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvRealTaxRate = Utils.findRequiredViewAsType(source, R.id.tv_tax_rate, "field 'mTvRealTaxRate'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvGivingTime = Utils.findRequiredViewAsType(source, R.id.tv_giving_time, "field 'mTvGivingTime'", TextView.class);
    target.mTvReturnVat = Utils.findRequiredViewAsType(source, R.id.tv_return_vax, "field 'mTvReturnVat'", TextView.class);
    target.mTvTaxPayerType = Utils.findRequiredViewAsType(source, R.id.tv_tax_payer_type, "field 'mTvTaxPayerType'", TextView.class);
    target.mTvBillTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvBillTotal'", TextView.class);
    target.mTvProductIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_product_introduction, "field 'mTvProductIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_package, "method 'onClick'");
    view7f090062 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the purchase screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductPackageActivity target = this.target;
    // A second call finds target already null and throws instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRyChoosePackage = null;
    target.msv = null;
    target.mTvPackagePrice = null;
    target.mTvRealTaxRate = null;
    target.mTvServiceTime = null;
    target.mTvGivingTime = null;
    target.mTvReturnVat = null;
    target.mTvTaxPayerType = null;
    target.mTvBillTotal = null;
    target.mTvProductIntroduction = null;

    view7f090062.setOnClickListener(null);
    view7f090062 = null;
  }
}
