/*
 * Presenter for the address screen that loads a page of addresses, deletes one address by id, and
 * adds or edits one. Each method builds a request from the shared API service, subscribes to it
 * through RxManager and registers the subscription with addToRxLife. Every callback first checks
 * isViewAttached, so a view that has gone away is never called. Successes go to the matching view
 * method. Errors close the shared progress dialog and show the message as a short toast instead of
 * reaching the view.
 */
package com.quarolin.jianshuibao.presenter.mine;

import com.blankj.utilcode.util.ToastUtils;
import com.quarolin.jianshuibao.contract.mine.AddressContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.mine.AddressListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AddressPresenter extends BasePresenter<AddressContract.View> implements AddressContract.Presenter {


    @Override
    public void getMimeAddressList(String currentPage, String pageSize) {

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper
                .getInstance()
                .getApiService()
                .getAddressList(currentPage, pageSize), new HttpResultSubscriber<AddressListBean>() {
            @Override
            protected void _onNext(AddressListBean addressListBean) {
                if (!isViewAttached()) {
                    return;
                }
                // A null body is dropped quietly: the view gets neither a success nor a failure
                // call.
                if (addressListBean != null) {
                    getView().onGetAddressListSuccess(addressListBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Only the error path closes the progress dialog here; on success the view is left
                // to handle it.
                ProgressDialogUtil.getInstance().closeProgressDialog();
                ToastUtils.showShort(message);
            }
        }));
    }

    @Override
    public void deleteAddress(String deleteAddressId) {
        // Sent as a plain key/value map rather than a JSON body, with the id under "addressId".
        HashMap<String, String> params = new HashMap<>(1);
        params.put("addressId", deleteAddressId);

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper
                .getInstance()
                .getApiService()
                .deleteAddress(params), new HttpResultSubscriber<String>() {
            @Override
            protected void _onNext(String s) {
                if (!isViewAttached()) {
                    return;
                }
                // The response string is ignored; only the fact of success reaches the view.
                getView().onDeleteAddressSuccess();
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                ProgressDialogUtil.getInstance().closeProgressDialog();
                ToastUtils.showShort(message);
            }

        }));
    }

    @Override
    public void addOrModify(String addressee, String addresseePhone, String detailAddress, String addressId) {
        // All four fields go into one JSON body, with the detail address under the key "address".
        // The same call serves both add and edit.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("addressee", addressee);
        params.put("addresseePhone", addresseePhone);
        params.put("address", detailAddress);
        params.put("addressId", addressId);
        RequestBody body = getRequestBody2Json(params);

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper
                .getInstance()
                .getApiService()
                .addAddressOrModify(body), new HttpResultSubscriber<String>() {
            @Override
            protected void _onNext(String s) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onAddOrModifySuccess();
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                ProgressDialogUtil.getInstance().closeProgressDialog();
                ToastUtils.showShort(message);
            }
        }));
    }
}
