/*
 * Defines both sides of the register screen: the presenter requests an SMS code for a phone number
 * or registers and logs in with a single call, and the view receives the code or a LoginTokenBean
 * on success and an error message on failure.
 */
package com.quarolin.jianshuibao.contract.login;

import com.lorvorio.entity.token.LoginTokenBean;

public interface RegisterContract {

    interface View {
        //获取验证码成功
        void onGetSmsCodeSuccess(String smsCode);

        //获取验证码失败
        void onGetSmsCodeFailed(String errMsg);

        //注册并登录成功
        void onRegisterSuccess(LoginTokenBean bean);

        //注册失败
        void onRegisterFailed(String errMsg);
    }

    interface Presenter {
        //获取注册验证码
        void getSmsCode(String phone);

        //注册并登录
        void registerAndLogin(String phone, String username, String msgCode, String deviceNum,
                              String deviceUUID, String client, String password, String appClient,
                              String address, String city, String coordinate);
    }
}
