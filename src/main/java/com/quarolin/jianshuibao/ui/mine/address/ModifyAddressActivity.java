/*
 * Edits or deletes one existing address passed in under BUNDLE_ADDRESS_BEAN, usually through
 * start. initViews copies the bean's fields into the three inputs. The modify button sends the
 * trimmed inputs with the bean's address id only when isModify sees a difference, and the delete
 * button asks for confirmation before deleting by that id. Both success callbacks close the
 * progress dialog, show a toast, post event code 1010 so MineAddressManagerActivity refreshes, and
 * finish. addressBean is the only source of the id and of the original values, so it must be set
 * in initViews before either button acts.
 */
package com.quarolin.jianshuibao.ui.mine.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.mine.AddressContract;
import com.quarolin.jianshuibao.presenter.mine.AddressPresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.mine.AddressListBean;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

/**
 * 修改地址页面
 */
public class ModifyAddressActivity extends MvpBaseActivity<AddressPresenter> implements AddressContract.View {
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_address)
    EditText mEtAddress;

    /**
     * Address as received. Its values are the baseline isModify compares against, and its id
     * targets both update and delete.
     */
    private AddressListBean.AddressBean addressBean;

    public static final String BUNDLE_ADDRESS_BEAN = "ADDRESS_BEAN";

    private static final String TAG = ModifyAddressActivity.class.getSimpleName();

    //跳转到修改地址界面
    public static void start(Context context, AddressListBean.AddressBean addressBean) {

        // The bean travels as a Serializable extra under BUNDLE_ADDRESS_BEAN, which initViews
        // reads back.
        Intent intent = new Intent(context, ModifyAddressActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_ADDRESS_BEAN, addressBean);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_modify_address;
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
        setUpTitleBar(false, getString(R.string.title_modify_address));
        registerBackClickEvent();

        if (getIntent().getExtras() != null) {
            addressBean = (AddressListBean.AddressBean) getIntent().getExtras().getSerializable(BUNDLE_ADDRESS_BEAN);

            if (addressBean != null) {
                LogUtil.d(TAG, "[地址数据] addressBean=" + addressBean.toString());
                // The name field is set only when the stored name is non-empty. Phone and address
                // are always set, blank when missing.
                if (!ObjectUtils.isEmpty(addressBean.getAddressee()))
                    mEtName.setText(addressBean.getAddressee());
                mEtPhoneNumber.setText(ObjectUtils.isEmpty(addressBean.getAddresseePhone()) ? "" : addressBean.getAddresseePhone());
                mEtAddress.setText(!ObjectUtils.isEmpty(addressBean.getAddress()) ? addressBean.getAddress() : "");
            }

        }

    }

    @OnClick({R.id.btn_modify, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:

                // With no bean there is no id to delete, so the button does nothing.
                if (addressBean == null) return;
                new QMUIDialog.MessageDialogBuilder(mContext)
                        .setTitle(R.string.dialog_title_hint)
                        .setMessage(R.string.dialog_hint_sure_delete_address)
                        .addAction(R.string.hint_cancel, (dialog, index) -> dialog.dismiss())
                        .addAction(0, R.string.hint_sure, 0, (dialog, index) -> {
                            // Only the confirm action starts the delete; cancel just closes the
                            // dialog.
                            dialog.dismiss();
                            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                            mPresenter.deleteAddress(addressBean.getAddressId());
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            case R.id.btn_modify:

                // isModify returns false when addressBean is null, so this check also keeps
                // getAddressId below from running without a bean.
                if (!isModify()) {
                    showToast(R.string.toast_address_no_modify);
                    return;
                }

                // The trimmed inputs are sent as they are, because the change check is the only
                // check that runs first.
                String name = mEtName.getText().toString().trim();
                String phone = mEtPhoneNumber.getText().toString().trim();
                String address = mEtAddress.getText().toString().trim();

                ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.toast_hint_modify_ing), mContext, true);
                mPresenter.addOrModify(name, phone, address, addressBean.getAddressId());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onGetAddressListSuccess(AddressListBean addressListBean) {

    }

    @Override
    public void onDeleteAddressSuccess() {

        // The progress dialog was opened by the confirm action in onClick and is closed here
        // before leaving.
        ProgressDialogUtil.getInstance().closeProgressDialog();

        showToast(R.string.toast_address_deleted);
        sentEventByEventBus(1010);
        finish();
    }

    @Override
    public void onAddOrModifySuccess() {

        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(R.string.toast_already_modify);
        sentEventByEventBus(1010);
        finish();
    }

    //判断数据是否已发生改变
    private boolean isModify() {

        // Compares each trimmed field with the stored value as it was loaded (a missing value as
        // the blank field it loads into); any difference counts as a change. A stored "Li "
        // against the field text "Li" counts as changed.
        if (addressBean == null) return false;

        //原始数据
        String oldName = ObjectUtils.getOrDefault(addressBean.getAddressee(), "");
        String oldPhone = ObjectUtils.getOrDefault(addressBean.getAddresseePhone(), "");
        String oldAddress = ObjectUtils.getOrDefault(addressBean.getAddress(), "");

        if (!oldName.equals(mEtName.getText().toString().trim()))
            return true;
        if (!oldPhone.equals(mEtPhoneNumber.getText().toString().trim()))
            return true;
        if (!oldAddress.equals(mEtAddress.getText().toString().trim()))
            return true;


        // All three trimmed fields equal their stored values, so there is nothing to send.
        return false;
    }
}
