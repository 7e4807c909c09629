/*
 * Drives the two login steps. getSmsCode asks the server for a login SMS code, and login posts the
 * credentials and device details and passes a LoginTokenBean to the view. Both methods first
 * overwrite the value stored under ACCESS_TOKEN_KEY with an empty string. They then send their
 * request and forward the result, or the error message, to the view only while it is attached.
 * Nothing here enforces calling getSmsCode before login.
 */
package com.quarolin.jianshuibao.presenter.login;

import com.blankj.utilcode.util.SPUtils;
import com.quarolin.jianshuibao.contract.login.LoginContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.token.LoginTokenBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{

  @Override
  public void getSmsCode(String phone) {
    // Blanking the saved token before the code request means a token from an earlier session is no
    // longer held in preferences when this call goes out.
    SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "");

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().getCodeWithLogin(phone),
            new HttpResultSubscriber<String>() {
              @Override
              protected void _onNext(String smsCode) {
                if (!isViewAttached()) {
                  return;
                }
                // The string the server returns is forwarded to the view unchanged as smsCode.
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
  public void login(String username, String deviceNum, String deviceUUID,
      String client, String loginType, String password,
      String msgCode, String appClient, String address,
      String city, String coordinate) {
    // The token is blanked again because login may be called without a preceding getSmsCode, for
    // example with loginType for a password login.
    SPUtils.getInstance().put("ACCESS_TOKEN_KEY", "");

    // Eleven entries fit a capacity-11 map (16 slots, threshold 12) without a resize.
    HashMap<String, Object> params = new HashMap<>(11);
    params.put("username", username);
    params.put("deviceNum", deviceNum);
    params.put("deviceUUID", deviceUUID);
    params.put("client", client);
    params.put("loginType", loginType);
    params.put("password", password);
    params.put("msgCode", msgCode);
    params.put("appClient", appClient);
    params.put("address", address);
    params.put("city", city);
    params.put("coordinate", coordinate);

    // Every field, including password and msgCode, goes into the same body. Unused ones are sent
    // as null rather than left out.
    RequestBody body = getRequestBody2Json(params);


    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().login(body),
            new HttpResultSubscriber<LoginTokenBean>() {
              @Override
              protected void _onNext(LoginTokenBean token) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onLoginSuccess(token);
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onLoginFailed(message);
              }
            }));

  }
}
