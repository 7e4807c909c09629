/*
 * Connects MineOrderDetailActivity's view fields to views in a layout and sends clicks on five
 * views to the activity's one onClick method, then undoes both in unbind. The constructor looks up
 * each required view by id under source and casts it to the field's declared type. Every clickable
 * view is also stored in a field of this binder, so unbind can detach its listener later,
 * including the three views the activity keeps no field for. unbind works once: it clears target
 * first, so a second call throws IllegalStateException.
 */
package com.quarolin.jianshuibao.ui.mine.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.widgets.OrderStateTipLinearView;

/**
 * Holds references only between construction and unbind; after unbind both the activity's fields
 * and the binder's view fields are null.
 */
public class MineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind sets it to null and uses that as its "already
   * cleared" marker.
   */
  private MineOrderDetailActivity target;

  /**
   * This field and the four below keep each clickable view so unbind can remove its listener
   * without looking the view up again.
   */
  private View view7f09006f;

  private View view7f090068;

  private View view7f090063;

  private View view7f090182;

  private View view7f0901b5;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity window, and
   * the layout must already be set because every lookup below is required.
   */
  public MineOrderDetailActivity_ViewBinding(MineOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderDetailActivity_ViewBinding(final MineOrderDetailActivity target, View source) {
    this.target = target;

    // Scratch variable, reused for each view that needs both a lookup and a click listener.
    View view;
    // A required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.mTopTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTopTipView'", OrderStateTipLinearView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mIvAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'mIvAli'", ImageView.class);
    target.mIvOffline = Utils.findRequiredViewAsType(source, R.id.iv_offline, "field 'mIvOffline'", ImageView.class);
    target.mIvAliChoose = Utils.findRequiredViewAsType(source, R.id.iv_ali_choose, "field 'mIvAliChoose'", ImageView.class);
    target.mIvOfflineChoose = Utils.findRequiredViewAsType(source, R.id.iv_offline_choose, "field 'mIvOfflineChoose'", ImageView.class);
    // The view is found first and cast in a separate step because the same instance also gets a
    // listener; the text names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_now_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_now_pay, "field 'mBtnPay'", Button.class);
    view7f09006f = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable is posted, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same onClick(v), so the activity tells the buttons apart by
        // v's id.
        target.onClick(v);
      }
    });
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_service_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvGivingTime = Utils.findRequiredViewAsType(source, R.id.tv_giving_time, "field 'mTvGivingTime'", TextView.class);
    target.mTvTaxRange = Utils.findRequiredViewAsType(source, R.id.tv_tax_range, "field 'mTvTaxRange'", TextView.class);
    target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_com_type, "field 'mTvCompanyType'", TextView.class);
    target.mTvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'mTvQuota'", TextView.class);
    target.mTvTaxPayerType = Utils.findRequiredViewAsType(source, R.id.tv_tax_payer_type, "field 'mTvTaxPayerType'", TextView.class);
    target.mTvRealPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_money, "field 'mTvRealPayMoney'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_order_submit_time, "field 'mTvOrderSubmitTime'", TextView.class);
    target.mLlPayTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTimeLayout'", LinearLayout.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mLlPayWayLayout = Utils.findRequiredViewAsType(source, R.id.ll_pay_way_layout, "field 'mLlPayWayLayout'", LinearLayout.class);
    target.mLlBankInfoOffline = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'mLlBankInfoOffline'", LinearLayout.class);
    target.mTvDetailOpenBank = Utils.findRequiredViewAsType(source, R.id.tv_detail_open_bank, "field 'mTvDetailOpenBank'", TextView.class);
    target.mTvDetailBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_detail_bank_account, "field 'mTvDetailBankAccount'", TextView.class);
    target.mTvDetailBankName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvDetailBankName'", TextView.class);
    target.mLlBottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn_wait_pay, "field 'mLlBottomBtnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_go_set_up, "field 'mBtnShowGoSetCom' and method 'onClick'");
    target.mBtnShowGoSetCom = Utils.castView(view, R.id.btn_go_set_up, "field 'mBtnShowGoSetCom'", Button.class);
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view and the two after it only get a listener, with no activity field, so the binder
    // field is the only stored reference to them.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onClick'");
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onClick'");
    view7f090182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_offline, "method 'onClick'");
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderDetailActivity target = this.target;
    // Reads and checks target before clearing it, so a repeated unbind fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the activity drop its view references; activity code that touches them
    // after unbind sees null.
    target.mTopTipView = null;
    target.smartRefreshLayout = null;
    target.mIvAli = null;
    target.mIvOffline = null;
    target.mIvAliChoose = null;
    target.mIvOfflineChoose = null;
    target.mBtnPay = null;
    target.mTvProductType = null;
    target.mTvEndTime = null;
    target.mTvGivingTime = null;
    target.mTvTaxRange = null;
    target.mTvCompanyType = null;
    target.mTvQuota = null;
    target.mTvTaxPayerType = null;
    target.mTvRealPayMoney = null;
    target.mTvOrderNumber = null;
    target.mTvOrderSubmitTime = null;
    target.mLlPayTimeLayout = null;
    target.mTvPayTime = null;
    target.mLlPayWayLayout = null;
    target.mLlBankInfoOffline = null;
    target.mTvDetailOpenBank = null;
    target.mTvDetailBankAccount = null;
    target.mTvDetailBankName = null;
    target.mLlBottomBtnLayout = null;
    target.mBtnShowGoSetCom = null;

    // Removing the listeners breaks the link from each view back to target through the anonymous
    // listener, and then the binder drops the view itself.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f090182.setOnClickListener(null);
    view7f090182 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
  }
}
