/*
 * Connects ViewComSettingActivity's annotated view fields and its click handler to the layout. The
 * constructor looks up each view under the source view, which is the window's decor view by
 * default, and assigns the fields. Utils fails when a required view is missing. Clicks on the data
 * entry, both buttons and the service entry go to target.onClick through a debouncing listener.
 * unbind reverses this by clearing every field and the four listeners, and it may run only once.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.widgets.ComSettingStatusView;
import com.quarolin.jianshuibao.widgets.OrderStateTipLinearView;

public class ViewComSettingActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. unbind sets it to null, which is how a second call is detected.
   */
  private ViewComSettingActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view7f0901c7;

  private View view7f090069;

  private View view7f090073;

  private View view7f0901bd;

  public ViewComSettingActivity_ViewBinding(ViewComSettingActivity target) {
    // Uses the decor view as the root, so the views must be inside the activity's window content.
    this(target, target.getWindow().getDecorView());
  }

  public ViewComSettingActivity_ViewBinding(final ViewComSettingActivity target, View source) {
    this.target = target;

    View view;
    target.mTipView = Utils.findRequiredViewAsType(source, R.id.tip_view, "field 'mTipView'", OrderStateTipLinearView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvComName = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'mTvComName'", TextView.class);
    target.mTvStatusCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle_status, "field 'mTvStatusCircle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_com_status, "field 'mTvStatus'", TextView.class);
    target.mTvComId = Utils.findRequiredViewAsType(source, R.id.tv_com_id, "field 'mTvComId'", TextView.class);
    target.mTvComType = Utils.findRequiredViewAsType(source, R.id.tv_com_type, "field 'mTvComType'", TextView.class);
    target.mTvGoDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_btn, "field 'mTvGoDetail'", TextView.class);
    target.mTvServiceEndTime = Utils.findRequiredViewAsType(source, R.id.tv_service_end_time, "field 'mTvServiceEndTime'", TextView.class);
    target.mTvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'mTvRemain'", TextView.class);
    target.mTvTaxPrepay = Utils.findRequiredViewAsType(source, R.id.tv_tax_prepay_rate, "field 'mTvTaxPrepay'", TextView.class);
    target.comSettingStatusView = Utils.findRequiredViewAsType(source, R.id.com_set_view, "field 'comSettingStatusView'", ComSettingStatusView.class);
    // The data entry is both a field and a click source. It is found untyped first, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_view_data, "field 'mLlViewFileData' and method 'onClick'");
    target.mLlViewFileData = Utils.castView(view, R.id.ll_view_data, "field 'mLlViewFileData'", LinearLayout.class);
    view7f0901c7 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", Button.class);
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", Button.class);
    view7f090073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service entry has no field; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClick'");
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ViewComSettingActivity target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTipView = null;
    target.smartRefreshLayout = null;
    target.mTvComName = null;
    target.mTvStatusCircle = null;
    target.mTvStatus = null;
    target.mTvComId = null;
    target.mTvComType = null;
    target.mTvGoDetail = null;
    target.mTvServiceEndTime = null;
    target.mTvRemain = null;
    target.mTvTaxPrepay = null;
    target.comSettingStatusView = null;
    target.mLlViewFileData = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;

    // Removes the listeners so that the views no longer hold references back to the activity.
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090073.setOnClickListener(null);
    view7f090073 = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
