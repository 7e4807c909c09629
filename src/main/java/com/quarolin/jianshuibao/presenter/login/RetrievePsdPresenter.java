/*
 * Resets a forgotten password in two requests. getSmsCode asks for a password-reset SMS code, and
 * retrievePsd sends the phone, that code and the new password. Both methods blank the stored
 * access token first and report to the view only while it is attached. The reset reply carries no
 * data the view needs, so success is signalled without arguments.
 */
package com.quarolin.jianshuibao.presenter.login;

import com.blankj.utilcode.util.SPUtils;
import com.quarolin.jianshuibao.contract.login.RetrievePsdContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class RetrievePsdPresenter extends BasePresenter<RetrievePsdContract.View> implements
    RetrievePsdContract.Presenter {

  @Override
  public void getSmsCode(String phone) {
    // Blanking ACCESS_TOKEN_KEY here clears a stored session token as soon as the reset flow
    // begins, even if the code request then fails.
    SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "");

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().getCodeWithRetrievePsd(phone),
            new HttpResultSubscriber<String>() {
              @Override
              protected void _onNext(String smsCode) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onGetSmsCodeSuccess(smsCode);
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onGetSmsCodeFailed(message);
              }
            }));
  }

  @Override
  public void retrievePsd(String phone, String msgCode, String password) {
    SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "");

    // Capacity 3 is rounded up to a 4-slot table with threshold 3, which the three puts do not
    // exceed, so no resize occurs.
    HashMap<String, Object> params = new HashMap<>(3);
    params.put("phone", phone);
    params.put("msgCode", msgCode);
    params.put("password", password);

    RequestBody body = getRequestBody2Json(params);

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().retrievePsd(body),
            new HttpResultSubscriber<Object>() {
              // The reply is typed as Object because its content is never read.
              @Override
              protected void _onNext(Object data) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onRetrievePsdSuccess();
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onRetrievePsdFailed(message);
              }
            }));
  }

}
