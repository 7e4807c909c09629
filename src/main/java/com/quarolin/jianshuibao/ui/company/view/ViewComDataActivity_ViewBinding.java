/*
 * Connects ViewComDataActivity's TextView fields and its onClick handler to the views in its
 * layout. The constructor looks up each view by id under a root view and wires btn_download to the
 * activity through a debouncing listener. unbind undoes all of it: it nulls the fields and removes
 * the listener. It can run only once per binding.
 */
package com.quarolin.jianshuibao.ui.company.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class ViewComDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ViewComDataActivity target;

  /**
   * Kept so that unbind can detach the click listener from the button.
   */
  private View btnDownloadView;

  public ViewComDataActivity_ViewBinding(ViewComDataActivity activity) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // window.
    this(activity, activity.getWindow().getDecorView());
  }

  public ViewComDataActivity_ViewBinding(final ViewComDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or is not a TextView, and its message
    // names the quoted field.
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvLegalPeople = Utils.findRequiredViewAsType(source, R.id.tv_legal_people, "field 'mTvLegalPeople'", TextView.class);
    target.mTvRegisterCapital = Utils.findRequiredViewAsType(source, R.id.tv_register_capital, "field 'mTvRegisterCapital'", TextView.class);
    target.mTvCompanyType = Utils.findRequiredViewAsType(source, R.id.tv_company_type, "field 'mTvCompanyType'", TextView.class);
    target.mTvSetUpDate = Utils.findRequiredViewAsType(source, R.id.tv_set_up_date, "field 'mTvSetUpDate'", TextView.class);
    target.mTvBelowArea = Utils.findRequiredViewAsType(source, R.id.tv_below_area, "field 'mTvBelowArea'", TextView.class);
    target.mTvBelowIndustry = Utils.findRequiredViewAsType(source, R.id.tv_below_industry, "field 'mTvBelowIndustry'", TextView.class);
    target.mTvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'mTvCreditCode'", TextView.class);
    target.mTvRegisterNumber = Utils.findRequiredViewAsType(source, R.id.tv_com_register_number, "field 'mTvRegisterNumber'", TextView.class);
    target.mTvBusinessPeriod = Utils.findRequiredViewAsType(source, R.id.tv_business_period, "field 'mTvBusinessPeriod'", TextView.class);
    target.mTvApprovalDate = Utils.findRequiredViewAsType(source, R.id.tv_approval_date, "field 'mTvApprovalDate'", TextView.class);
    target.mTvRegistrationAuth = Utils.findRequiredViewAsType(source, R.id.tv_registration_auth, "field 'mTvRegistrationAuth'", TextView.class);
    target.mTvRegistrationAddress = Utils.findRequiredViewAsType(source, R.id.tv_registration_address, "field 'mTvRegistrationAddress'", TextView.class);
    // The button is found as a plain View because only its click listener is needed, not a typed
    // field.
    view = Utils.findRequiredView(source, R.id.btn_download, "method 'onClick'");
    btnDownloadView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so quick double taps do not
    // start two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally before the field is cleared, so a second call to unbind hits
    // the null check and throws.
    ViewComDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCompanyName = null;
    target.mTvLegalPeople = null;
    target.mTvRegisterCapital = null;
    target.mTvCompanyType = null;
    target.mTvSetUpDate = null;
    target.mTvBelowArea = null;
    target.mTvBelowIndustry = null;
    target.mTvCreditCode = null;
    target.mTvRegisterNumber = null;
    target.mTvBusinessPeriod = null;
    target.mTvApprovalDate = null;
    target.mTvRegistrationAuth = null;
    target.mTvRegistrationAddress = null;

    // Removing the listener releases the button's reference to the activity through the anonymous
    // listener.
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
