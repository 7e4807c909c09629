/*
 * Connects the customer form's fields to their layout views and sends clicks on the customer-type
 * label to AddCustomerActivity.onClick. The constructor does the lookups and attaches the
 * listener, and unbind clears them.
 */
package com.quarolin.jianshuibao.ui.bill.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

public class AddCustomerActivity_ViewBinding implements Unbinder {
  private AddCustomerActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View chooseCustomerTypeView;

  /**
   * Searches from the window's decor view, so every id must exist in the activity's layout.
   */
  public AddCustomerActivity_ViewBinding(AddCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCustomerActivity_ViewBinding(AddCustomerActivity target, View source) {
    this.target = target;

    View view;
    target.mEtCustomerName = Utils.findRequiredViewAsType(source, R.id.et_customer_name, "field 'mEtCustomerName'", EditText.class);
    // The type label is both a bound field and the only click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_choose_customer_type, "field 'mTvCustomerType' and method 'onClick'");
    target.mTvCustomerType = Utils.castView(view, R.id.tv_choose_customer_type, "field 'mTvCustomerType'", TextView.class);
    chooseCustomerTypeView = view;
    // The debouncing listener ignores rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEtPayerId = Utils.findRequiredViewAsType(source, R.id.et_payer_id, "field 'mEtPayerId'", EditText.class);
    target.mEtUnitAddress = Utils.findRequiredViewAsType(source, R.id.et_unit_address, "field 'mEtUnitAddress'", EditText.class);
    target.mEtComPhone = Utils.findRequiredViewAsType(source, R.id.et_unit_phone, "field 'mEtComPhone'", EditText.class);
    target.mEtBankBasicAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_basic_account, "field 'mEtBankBasicAccount'", EditText.class);
    target.mEtOpenAccount = Utils.findRequiredViewAsType(source, R.id.et_open_account, "field 'mEtOpenAccount'", EditText.class);
  }

  /**
   * Throws on a second call; otherwise it nulls every field and detaches the listener so the
   * activity is no longer referenced.
   */
  @Override
  public void unbind() {
    AddCustomerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCustomerName = null;
    target.mTvCustomerType = null;
    target.mEtPayerId = null;
    target.mEtUnitAddress = null;
    target.mEtComPhone = null;
    target.mEtBankBasicAccount = null;
    target.mEtOpenAccount = null;

    chooseCustomerTypeView.setOnClickListener(null);
    chooseCustomerTypeView = null;
  }
}
