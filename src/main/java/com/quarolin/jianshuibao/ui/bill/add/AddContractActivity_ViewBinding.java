/*
 * Connects the contract form's fields to their layout views and sends clicks on the upload label,
 * the customer placeholder and the customer info panel to AddContractActivity.onClick. The
 * constructor does the lookups and attaches the listeners, and unbind undoes both.
 */
package com.quarolin.jianshuibao.ui.bill.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarolin.jianshuibao.R;

/**
 * Holds the target and the three clickable views so unbind can release them.
 */
public class AddContractActivity_ViewBinding implements Unbinder {
  private AddContractActivity target;

  private View uploadContractView;
  private View chooseCustomerView;
  private View customerInfoView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * layout.
   */
  public AddContractActivity_ViewBinding(AddContractActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the quoted description if its id is missing.
   */
  public AddContractActivity_ViewBinding(AddContractActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContractName = Utils.findRequiredViewAsType(source, R.id.et_contract_name, "field 'mEtContractName'", EditText.class);
    // Clickable views are stored in fields as well as assigned to the target so their listeners
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_upload_contract, "field 'mTvUpLoadContract' and method 'onClick'");
    target.mTvUpLoadContract = Utils.castView(view, R.id.tv_upload_contract, "field 'mTvUpLoadContract'", TextView.class);
    uploadContractView = view;
    // All three listeners call the same onClick, which tells the views apart by id; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_customer, "field 'mLlOldChooseCustomer' and method 'onClick'");
    target.mLlOldChooseCustomer = Utils.castView(view, R.id.ll_choose_customer, "field 'mLlOldChooseCustomer'", LinearLayout.class);
    chooseCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvCustomerPayerId = Utils.findRequiredViewAsType(source, R.id.tv_payer_id, "field 'mTvCustomerPayerId'", TextView.class);
    target.mTvCustomerPayerType = Utils.findRequiredViewAsType(source, R.id.tv_tax_payer_type, "field 'mTvCustomerPayerType'", TextView.class);
    target.mTvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'mTvCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_info, "field 'mLlCustomerInfo' and method 'onClick'");
    target.mLlCustomerInfo = Utils.castView(view, R.id.ll_customer_info, "field 'mLlCustomerInfo'", LinearLayout.class);
    customerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * A second call throws because target is already null.
   */
  @Override
  public void unbind() {
    AddContractActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtContractName = null;
    target.mTvUpLoadContract = null;
    target.mLlOldChooseCustomer = null;
    target.mTvCustomerPayerId = null;
    target.mTvCustomerPayerType = null;
    target.mTvCustomerName = null;
    target.mLlCustomerInfo = null;

    // Removing the listeners drops their references to the activity.
    uploadContractView.setOnClickListener(null);
    uploadContractView = null;
    chooseCustomerView.setOnClickListener(null);
    chooseCustomerView = null;
    customerInfoView.setOnClickListener(null);
    customerInfoView = null;
  }
}
