/*
 * Collects a name, phone number and detail address for a new address and hands them to
 * AddressPresenter. The save action is attached to the title bar's right-hand text in initViews.
 * saveAddress checks the three trimmed fields in order, shows a progress dialog and calls
 * addOrModify without an address id. When the presenter reports success through
 * onAddOrModifySuccess, the dialog is closed and event code 1010 is posted before the screen
 * finishes; MineAddressManagerActivity answers that code by refreshing its list.
 */
package com.quarolin.jianshuibao.ui.mine.address;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.mine.AddressContract;
import com.quarolin.jianshuibao.presenter.mine.AddressPresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.mine.AddressListBean;
import com.lorvorio.widgets.ProgressDialogUtil;

/**
 * 新增地址界面
 */
public class AddAddressActivity extends MvpBaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.et_name)
    EditText mEtName;

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_address)
    EditText mEtAddress;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(true, getString(R.string.title_mime_add_address));
        registerBackClickEvent();

        // Without a right-hand title text view no save button appears, so the screen has no way to
        // submit.
        if (mTvRightText != null) {
            mTvRightText.setText(getString(R.string.hint_save));
            mTvRightText.setVisibility(View.VISIBLE);
            mTvRightText.setOnClickListener(view -> saveAddress());
        }
    }

    /**
     * Stops at the first blank field and shows only its hint. With name "  " and an empty phone,
     * the name trims to "" and only the name toast appears.
     */
    private void saveAddress() {

        String name = mEtName.getText().toString().trim();
        if (ObjectUtils.isEmpty(name)) {
            showToast(R.string.please_input_dock_name);
            return;
        }

        String phone = mEtPhone.getText().toString().trim();
        if (ObjectUtils.isEmpty(phone)) {
            showToast(R.string.please_input_dock_phone_number);
            return;
        }

        String address = mEtAddress.getText().toString().trim();
        if (ObjectUtils.isEmpty(address)) {
            showToast(R.string.please_input_detail_address);
            return;
        }

        ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.toast_add_address_ing), mContext, true);
        // The null last argument is where ModifyAddressActivity passes the existing address id.
        mPresenter.addOrModify(name, phone, address, null);

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onGetAddressListSuccess(AddressListBean addressListBean) {

    }

    @Override
    public void onDeleteAddressSuccess() {

    }

    @Override
    public void onAddOrModifySuccess() {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(R.string.toast_address_add_success);
        sentEventByEventBus(1010);
        finish();
    }
}
