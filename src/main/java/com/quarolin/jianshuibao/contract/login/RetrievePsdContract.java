/*
 * Handles a password reset in two requests: an SMS code for a phone number, and then the number,
 * the code and the new password, each reported as success or failure.
 */
package com.quarolin.jianshuibao.contract.login;

public interface RetrievePsdContract {

    interface View {
        //获取验证码成功
        void onGetSmsCodeSuccess(String smsCode);

        //获取验证码失败
        void onGetSmsCodeFailed(String errMsg);

        //找回密码成功
        void onRetrievePsdSuccess();

        //找回密码失败
        void onRetrievePsdFailed(String errMsg);
    }

    interface Presenter {
        //获取验证码
        void getSmsCode(String telNum);

        //找回密码
        void retrievePsd(String telNum, String smsCode, String newPsd);
    }
}
