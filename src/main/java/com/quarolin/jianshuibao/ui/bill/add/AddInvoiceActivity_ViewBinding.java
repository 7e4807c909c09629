/*
 * Connects AddInvoiceActivity's view fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and stores it in the matching field of the target. It then
 * gives six clickable views a DebouncingOnClickListener that forwards to target.onClick, and keeps
 * those six views in fields of its own. unbind reverses all of this: it nulls the target's fields,
 * detaches the listeners and drops the stored views, and it may run once.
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

public class AddInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings have already been cleared.
   */
  private AddInvoiceActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View llChooseAddressView;
  private View btnSaveView;
  private View btnSubmitInvoiceView;
  private View llContractView;
  private View llUploadCollectionProofView;
  private View llUploadBusinessOrderView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window.
   */
  public AddInvoiceActivity_ViewBinding(AddInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInvoiceActivity_ViewBinding(final AddInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mTvApplyComName = Utils.findRequiredViewAsType(source, R.id.tv_apply_com_name, "field 'mTvApplyComName'", TextView.class);
    target.mTvPayerType = Utils.findRequiredViewAsType(source, R.id.tv_tax_payer_type, "field 'mTvPayerType'", TextView.class);
    target.mTvBillType = Utils.findRequiredViewAsType(source, R.id.tv_bill_type, "field 'mTvBillType'", TextView.class);
    target.mEtInvoicePrice = Utils.findRequiredViewAsType(source, R.id.et_invoice_price, "field 'mEtInvoicePrice'", EditText.class);
    target.mEtInvoiceContent = Utils.findRequiredViewAsType(source, R.id.et_invoice_content, "field 'mEtInvoiceContent'", EditText.class);
    target.mTvRemainPrice = Utils.findRequiredViewAsType(source, R.id.tv_remain_price, "field 'mTvRemainPrice'", TextView.class);
    target.mTvContractText = Utils.findRequiredViewAsType(source, R.id.tv_choose_contract, "field 'mTvContractText'", TextView.class);
    target.mTvChooseAddressText = Utils.findRequiredViewAsType(source, R.id.tv_choose_address_text, "field 'mTvChooseAddressText'", TextView.class);
    target.mLlAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'mLlAddressInfo'", LinearLayout.class);
    target.mTvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'mTvAddressName'", TextView.class);
    target.mTvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'mTvAddressPhone'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mLlContractInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_contract_info, "field 'mLlContractInfoLayout'", LinearLayout.class);
    target.mTvContractName = Utils.findRequiredViewAsType(source, R.id.tv_contract_name, "field 'mTvContractName'", TextView.class);
    target.mLlConfirmInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_confirm_order_info, "field 'mLlConfirmInfoLayout'", LinearLayout.class);
    target.mTvConfirmCount = Utils.findRequiredViewAsType(source, R.id.tv_confirm_order_size, "field 'mTvConfirmCount'", TextView.class);
    target.mTvConfirmText = Utils.findRequiredViewAsType(source, R.id.tv_upload_confirm_text, "field 'mTvConfirmText'", TextView.class);
    target.mTvProofText = Utils.findRequiredViewAsType(source, R.id.tv_upload_proof_text, "field 'mTvProofText'", TextView.class);
    target.mLlProofInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_collection_proof_info, "field 'mLlProofInfoLayout'", LinearLayout.class);
    target.mTvProofCount = Utils.findRequiredViewAsType(source, R.id.tv_collection_proof_size, "field 'mTvProofCount'", TextView.class);
    // Every clickable view forwards to the same target.onClick, which tells them apart by view id;
    // the debouncing listener drops a repeat click until the first one has been handled.
    view = Utils.findRequiredView(source, R.id.ll_choose_address, "method 'onClick'");
    llChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // btn_save is wired like the others, so its clicks reach onClick as well.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_invoice, "method 'onClick'");
    btnSubmitInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contract, "method 'onClick'");
    llContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_collection_proof, "method 'onClick'");
    llUploadCollectionProofView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload_business_order, "method 'onClick'");
    llUploadBusinessOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceActivity target = this.target;
    // A second call throws an IllegalStateException instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so the binding is marked as cleared.
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after unbind.
    target.mTvApplyComName = null;
    target.mTvPayerType = null;
    target.mTvBillType = null;
    target.mEtInvoicePrice = null;
    target.mEtInvoiceContent = null;
    target.mTvRemainPrice = null;
    target.mTvContractText = null;
    target.mTvChooseAddressText = null;
    target.mLlAddressInfo = null;
    target.mTvAddressName = null;
    target.mTvAddressPhone = null;
    target.mTvAddressDetail = null;
    target.mLlContractInfoLayout = null;
    target.mTvContractName = null;
    target.mLlConfirmInfoLayout = null;
    target.mTvConfirmCount = null;
    target.mTvConfirmText = null;
    target.mTvProofText = null;
    target.mLlProofInfoLayout = null;
    target.mTvProofCount = null;

    // Each listener is detached before its view is dropped, because the anonymous listeners
    // capture the target activity.
    llChooseAddressView.setOnClickListener(null);
    llChooseAddressView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnSubmitInvoiceView.setOnClickListener(null);
    btnSubmitInvoiceView = null;
    llContractView.setOnClickListener(null);
    llContractView = null;
    llUploadCollectionProofView.setOnClickListener(null);
    llUploadCollectionProofView = null;
    llUploadBusinessOrderView.setOnClickListener(null);
    llUploadBusinessOrderView = null;
  }
}
