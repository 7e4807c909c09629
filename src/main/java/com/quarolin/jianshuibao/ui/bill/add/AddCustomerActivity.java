/*
 * Shows a form for adding a customer and hands the entered values to AddCustomerPresenter. The
 * company id comes from start()'s extras, and the customer type is picked from a menu built from
 * two parallel string arrays. The save button in the title bar calls saveCustomer, which checks
 * each text field before it calls the presenter. The presenter then calls onAddCustomerSuccess or
 * onAddCustomerFailed, which close the progress dialog; success also broadcasts 1014 and finishes.
 */
package com.quarolin.jianshuibao.ui.bill.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.invoice.AddCustomerContract;
import com.quarolin.jianshuibao.presenter.invoice.AddCustomerPresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

public class AddCustomerActivity extends MvpBaseActivity<AddCustomerPresenter> implements AddCustomerContract.View {
    private static final String TAG = AddCustomerActivity.class.getSimpleName();

    @BindView(R.id.et_customer_name) EditText mEtCustomerName;
    @BindView(R.id.tv_choose_customer_type) TextView mTvCustomerType;
    @BindView(R.id.et_payer_id) EditText mEtPayerId;
    @BindView(R.id.et_unit_address) EditText mEtUnitAddress;
    @BindView(R.id.et_unit_phone) EditText mEtComPhone;
    @BindView(R.id.et_bank_basic_account) EditText mEtBankBasicAccount;
    @BindView(R.id.et_open_account) EditText mEtOpenAccount;

    /**
     * Set only by the menu dialog; it holds the id that matches the label shown in
     * mTvCustomerType.
     */
    private String customerType;
    private String companyId;

    /**
     * Extras key shared by start() and initViews.
     */
    private static final String BUNDLE_KEY_COMPANY_ID = "COMPANY_ID";

    public static void start(Context context,String companyId){
        Intent intent = new Intent(context,AddCustomerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_COMPANY_ID,companyId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_customer;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Not on the event bus, which is why onEventComing is empty.
        return false;
    }

    @Override
    protected AddCustomerPresenter createPresenter() {
        return new AddCustomerPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(true,getString(R.string.title_customer_choose));
        registerBackClickEvent();

        // The title-bar text view may be absent, so the save action is attached only when it
        // exists.
        if(mTvRightText != null){
            mTvRightText.setText(getString(R.string.hint_save));
            mTvRightText.setVisibility(View.VISIBLE);
            mTvRightText.setOnClickListener(view -> saveCustomer());
        }


        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            companyId = bundle.getString(BUNDLE_KEY_COMPANY_ID);
            LogUtil.d(TAG,"[接受公司id] = " + companyId);
        }


    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_choose_customer_type)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_choose_customer_type:
                showMenuDialog();
                break;
            default:
                break;
        }
    }

    private void showMenuDialog(){
        // Items and ids are read by the same index, so the two arrays must keep the same order and
        // length.
        final String[] items = getResources().getStringArray(R.array.customer_type);
        final String[] ids = getResources().getStringArray(R.array.customer_type_id);
        final QMUIDialog.MenuDialogBuilder menuDialogBuilder = new QMUIDialog.MenuDialogBuilder(mContext);
        menuDialogBuilder.addItems(items, (dialog, which) -> {
            // For example, which = 1 shows items[1] and stores ids[1].
            mTvCustomerType.setText(items[which]);
            customerType = ids[which];
            LogUtil.d(TAG,"[选择的客户类型id] = " + customerType);
            dialog.dismiss();
        }).create(R.style.QMUI_Dialog).show();
    }

    /**
     * Every field is trimmed and must be non-empty; the checks run top to bottom, and the first
     * empty field shows its toast and stops the save.
     */
    private void saveCustomer() {
        //公司名称
        String comName = mEtCustomerName.getText().toString().trim();
        if(ObjectUtils.isEmpty(comName)){
            showToast(R.string.please_input_customer_name);
            return;
        }


        //纳税人识别号
        String taxpayerNumber = mEtPayerId.getText().toString().trim();
        if(ObjectUtils.isEmpty(taxpayerNumber)){
            showToast(R.string.please_input_taxpayer_id);
            return;
        }

        // 纳税人地址
        String comAddress = mEtUnitAddress.getText().toString().trim();
        if(ObjectUtils.isEmpty(comAddress)){
            showToast(R.string.please_input_taxpayer_address);
            return;
        }

        // 纳税人电话
        String comPhone = mEtComPhone.getText().toString().trim();
        if(ObjectUtils.isEmpty(comPhone)){
            showToast(R.string.please_input_phone);
            return;
        }

        // 银行基本账户
        String bankBase = mEtBankBasicAccount.getText().toString().trim();
        if(ObjectUtils.isEmpty(bankBase)){
            showToast(R.string.please_input_bank_basic_account);
            return;
        }

        //开户行及账号
        String openBank = mEtOpenAccount.getText().toString().trim();
        if(ObjectUtils.isEmpty(openBank)){
            showToast(R.string.please_input_open_account_bank);
            return;
        }

        // The dialog stays up until one of the two callbacks below closes it.
        ProgressDialogUtil.getInstance().showProgressDialog(mContext,true);
        mPresenter.addCustomer(companyId,comName,customerType,taxpayerNumber,comAddress,comPhone,
                bankBase,openBank,null);


    }

    @Override
    public void onAddCustomerSuccess() {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(R.string.toast_add_customer_success);
        // 1014: a new customer was added
        sentEventByEventBus(1014);
        finish();
    }

    @Override
    public void onAddCustomerFailed(String errorMsg) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(errorMsg);
    }
}
