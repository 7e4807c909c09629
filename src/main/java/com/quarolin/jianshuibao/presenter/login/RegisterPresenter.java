/*
 * Handles sign-up. getSmsCode requests a registration SMS code, and registerAndLogin posts the
 * phone, code, password and device details in one call. That call's reply is a LoginTokenBean, so
 * a successful registration also yields a login token. Each method first writes an empty string
 * under ACCESS_TOKEN_KEY. It then forwards the reply, or the error message, to the view, dropping
 * it if the view has detached.
 */
package com.quarolin.jianshuibao.presenter.login;

import com.blankj.utilcode.util.SPUtils;
import com.quarolin.jianshuibao.contract.login.RegisterContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.token.LoginTokenBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements
    RegisterContract.Presenter {

  @Override
  public void getSmsCode(String phone) {
    // The token is blanked even before the code request, so starting registration discards any
    // stored token whether or not later steps succeed.
    SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "");

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().getCodeWithRegister(phone),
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
  public void registerAndLogin(String phone, String username, String msgCode, String deviceNum,
      String deviceUUID, String client, String password, String appClient, String address,
      String city, String coordinate) {
    SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "");

    // Capacity 11 yields 16 buckets with threshold 12, enough for the eleven fields.
    HashMap<String, Object> params = new HashMap<>(11);
    // Both phone and username are sent. Nothing here checks that they match or that either is
    // non-empty.
    params.put("phone", phone);
    params.put("username", username);
    params.put("msgCode", msgCode);
    params.put("deviceNum", deviceNum);
    params.put("deviceUUID", deviceUUID);
    params.put("client", client);
    params.put("password", password);
    params.put("appClient", appClient);
    params.put("address", address);
    params.put("city", city);
    params.put("coordinate", coordinate);


    RequestBody body = getRequestBody2Json(params);

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().registerWithLogin(body),
            new HttpResultSubscriber<LoginTokenBean>() {
              @Override
              protected void _onNext(LoginTokenBean token) {
                if (!isViewAttached()) {
                  return;
                }
                // The token goes to onRegisterSuccess rather than onLoginSuccess, even though the
                // server has already logged the user in.
                getView().onRegisterSuccess(token);
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onRegisterFailed(message);
              }
            }));
  }
}
