/*
 * Defines both sides of the login screen in a model-view-presenter split: the presenter requests
 * an SMS code for a phone number or submits a login, and the view receives the code or a
 * LoginTokenBean on success and an error message on failure.
 */
package com.quarolin.jianshuibao.contract.login;

import com.lorvorio.entity.token.LoginTokenBean;

public interface LoginContract {

    interface View {
        //获取验证码成功
        void onGetSmsCodeSuccess(String smsCode);

        //获取验证码失败
        void onGetSmsCodeFailed(String errMsg);

        //登录成功
        void onLoginSuccess(LoginTokenBean bean);

        //登录失败
        void onLoginFailed(String errMsg);
    }

    interface Presenter {
        //获取登录验证码
        void getSmsCode(String phone);

        //登录（loginType "1" 账号密码，"2" 手机验证码）
        void login(String username, String deviceNum, String deviceUUID,
                   String client, String loginType, String password,
                   String msgCode, String appClient, String address,
                   String city, String coordinate);
    }
}
