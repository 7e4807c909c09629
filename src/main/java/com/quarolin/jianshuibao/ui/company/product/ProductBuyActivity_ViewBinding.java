/*
 * Binds the views of ProductBuyActivity's layout into the activity's fields and routes clicks on
 * five views to the activity's single onClick, which must tell them apart by view id. The
 * constructor looks up every required view. It keeps the five clickable ones in this class's own
 * View fields so that unbind can later detach their listeners. unbind clears the activity's view
 * fields and those listeners, and it may run only once, because a second call throws.
 */
package com.quarolin.jianshuibao.ui.company.product;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class ProductBuyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ProductBuyActivity target;

  private View view7f09006f;

  private View view7f090181;

  private View view7f090063;

  private View view7f090182;

  private View view7f0901b5;

  @UiThread
  public ProductBuyActivity_ViewBinding(ProductBuyActivity target) {
    // Uses the window's decor view as the lookup root, so each id is searched across the whole
    // activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductBuyActivity_ViewBinding(final ProductBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type, so a layout change fails here at bind time rather than as a null
    // later.
    target.mIvAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'mIvAli'", ImageView.class);
    target.mIvOffline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'mIvOffline'", ImageView.class);
    target.mIvAliChoose = Utils.findRequiredViewAsType(source, R.id.iv_ali_choose, "field 'mIvAliChoose'", ImageView.class);
    target.mIvOfflineChoose = Utils.findRequiredViewAsType(source, R.id.iv_offline_choose, "field 'mIvOfflineChoose'", ImageView.class);
    // The pay button is both a field and a click source, so it is looked up once as a plain View,
    // cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_now_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_now_pay, "field 'mBtnPay'", Button.class);
    view7f09006f = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the shared onClick,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvGivingTime = Utils.findRequiredViewAsType(source, R.id.tv_giving_time, "field 'mTvGivingTime'", TextView.class);
    target.mTvBillTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvBillTotal'", TextView.class);
    target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_middle_agree, "field 'mTvAgreement'", TextView.class);
    // The agreement row and the three views after it are click sources only, with no field on the
    // activity, so they are found with findRequiredView and stored here solely so they can be
    // unbound.
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'onClick'");
    view7f090181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onClick'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onClick'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offline, "method 'onClick'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductBuyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAli = null;
    target.mIvOffline = null;
    target.mIvAliChoose = null;
    target.mIvOfflineChoose = null;
    target.mBtnPay = null;
    target.mTvPackageName = null;
    target.mTvPackagePrice = null;
    target.mTvServiceTime = null;
    target.mTvGivingTime = null;
    target.mTvBillTotal = null;
    target.mTvAgreement = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090181.setOnClickListener(null);
    view7f090181 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
  }
}
