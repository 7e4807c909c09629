/*
 * Loads a notice for a dialog and marks a message read, using the shared API service with each
 * request registered through addToRxLife. Both requests report to the view only while it is
 * attached, as a success or a failure callback.
 */
package com.quarolin.jianshuibao.presenter;

import com.quarolin.jianshuibao.contract.MainActivityContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.common.CommonDialogMessageBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainActivityContract.View> implements MainActivityContract.Presenter {
    @Override
    public void getNoticeContent() {
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getNotice(), new HttpResultSubscriber<CommonDialogMessageBean>() {
            @Override
            protected void _onNext(CommonDialogMessageBean data) {
                if (!isViewAttached()) return;
                getView().onShowDialog(data);
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) return;
                getView().onShowDialogFailed(message);
            }
        }));
    }

    @Override
    public void read(String messageId) {
        // The map is sized for its one key. It is turned into a JSON request body by
        // getRequestBody2Json from BasePresenter before markRead is called.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("messageId", messageId);
        RequestBody body = getRequestBody2Json(params);
        // The result type is String, but the body is not used: only the fact of success is passed
        // on.
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().markRead(body), new HttpResultSubscriber<String>() {
            @Override
            protected void _onNext(String data) {
                if (!isViewAttached()) return;
                // onReadSuccess takes no argument, so whatever string the server returned is
                // dropped here.
                getView().onReadSuccess();
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) return;
                getView().onReadFailed(message);
            }
        }));
    }
}
