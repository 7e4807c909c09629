/*
 * Binds twelve views of ProductOfflineDetailActivity's layout into its fields and forwards clicks
 * on the submit-proof button to the activity's onClick. The button is also kept in view7f090077 so
 * that unbind can remove its listener. unbind clears every bound field and throws if it is called
 * a second time.
 */
package com.quarolin.jianshuibao.ui.company.product;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class ProductOfflineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private ProductOfflineDetailActivity target;

  private View view7f090077;

  @UiThread
  public ProductOfflineDetailActivity_ViewBinding(ProductOfflineDetailActivity target) {
    // The window's decor view is the lookup root, so ids are searched across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductOfflineDetailActivity_ViewBinding(final ProductOfflineDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name when the id is absent or the view has the
    // wrong type, so the layout must contain all of these ids.
    target.mTvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'mTvPackageName'", TextView.class);
    target.mTvPackagePrice = Utils.findRequiredViewAsType(source, R.id.tv_package_price, "field 'mTvPackagePrice'", TextView.class);
    target.mTvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'mTvServiceTime'", TextView.class);
    target.mTvGivingTime = Utils.findRequiredViewAsType(source, R.id.tv_giving_time, "field 'mTvGivingTime'", TextView.class);
    target.mTvRealTaxRate = Utils.findRequiredViewAsType(source, R.id.tv_tax_rate, "field 'mTvRealTaxRate'", TextView.class);
    target.mTvComType = Utils.findRequiredViewAsType(source, R.id.tv_com_type, "field 'mTvComType'", TextView.class);
    target.mTvBillTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvBillTotal'", TextView.class);
    target.mTvTaxPayerType = Utils.findRequiredViewAsType(source, R.id.tv_tax_payer_type, "field 'mTvTaxPayerType'", TextView.class);
    target.mTvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank, "field 'mTvOpenBankName'", TextView.class);
    target.mTvComAccount = Utils.findRequiredViewAsType(source, R.id.tv_com_account, "field 'mTvComAccount'", TextView.class);
    target.mTvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'mTvComName'", TextView.class);
    // Found once as a plain View because it serves as both a field and a click source; castView
    // then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit_proof, "field 'mBtnBottomSubmit' and method 'onClick'");
    target.mBtnBottomSubmit = Utils.castView(view, R.id.btn_submit_proof, "field 'mBtnBottomSubmit'", Button.class);
    view7f090077 = view;
    // Debounced, so a quick double tap on the button calls onClick once.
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
    ProductOfflineDetailActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPackageName = null;
    target.mTvPackagePrice = null;
    target.mTvServiceTime = null;
    target.mTvGivingTime = null;
    target.mTvRealTaxRate = null;
    target.mTvComType = null;
    target.mTvBillTotal = null;
    target.mTvTaxPayerType = null;
    target.mTvOpenBankName = null;
    target.mTvComAccount = null;
    target.mTvComName = null;
    target.mBtnBottomSubmit = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // listener that captures the activity.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
  }
}
