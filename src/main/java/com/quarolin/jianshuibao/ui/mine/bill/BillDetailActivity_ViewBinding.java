/*
 * Connects `BillDetailActivity`'s view fields to the views in its layout and routes clicks on the
 * proof image to its `onClick`. The constructor looks up each id under `source` with required
 * lookups, which fail when a view is missing or has the wrong type. `unbind` reverses this: it
 * clears every field and the click listener, and it throws if called a second time.
 */
package com.quarolin.jianshuibao.ui.mine.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  /**
   * Holds the proof image view so that `unbind` can remove the click listener attached in the
   * constructor.
   */
  private View view7f09015d;

  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailActivity_ViewBinding(final BillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvCompanyTypeName = Utils.findRequiredViewAsType(source, R.id.tv_company_type_name, "field 'mTvCompanyTypeName'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.pay_product_name, "field 'mTvProductName'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvStatusName = Utils.findRequiredViewAsType(source, R.id.tv_status_name, "field 'mTvStatusName'", TextView.class);
    target.mTvPayWayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_name, "field 'mTvPayWayName'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mLlOrderId = Utils.findRequiredViewAsType(source, R.id.ll_order_id, "field 'mLlOrderId'", LinearLayout.class);
    target.mTvPayName = Utils.findRequiredViewAsType(source, R.id.tv_pay_name, "field 'mTvPayName'", TextView.class);
    target.mLlPayName = Utils.findRequiredViewAsType(source, R.id.ll_pay_name, "field 'mLlPayName'", LinearLayout.class);
    // Looked up untyped first because this view serves both as the typed `mIvProof` field and as
    // the target of the click listener.
    view = Utils.findRequiredView(source, R.id.iv_proof, "field 'mIvProof' and method 'onClick'");
    target.mIvProof = Utils.castView(view, R.id.iv_proof, "field 'mIvProof'", ImageView.class);
    view7f09015d = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // opens the preview once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mLlProof = Utils.findRequiredViewAsType(source, R.id.ll_pay_proof, "field 'mLlProof'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    // `target` is nulled by the first call, so a repeated `unbind` fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyTypeName = null;
    target.mTvProductName = null;
    target.mTvPayMoney = null;
    target.mTvStatusName = null;
    target.mTvPayWayName = null;
    target.mTvPayTime = null;
    target.mTvOrderId = null;
    target.mLlOrderId = null;
    target.mTvPayName = null;
    target.mLlPayName = null;
    target.mIvProof = null;
    target.mLlProof = null;

    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
  }
}
