/*
 * The presenter asks for a token refresh, and the view receives the new token or an error message.
 */
package com.quarolin.jianshuibao.contract;

public interface WelcomeContract {
    interface Presenter{
        //刷新token
        void refreshToken(String currentToken);
    }
    interface View{
        void onRefreshTokenSuccess(String newToken);

        void onRefreshTokenFailed(String errMsg);
    }
}
