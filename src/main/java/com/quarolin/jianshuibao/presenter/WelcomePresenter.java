/*
 * Asks the API service for a refreshed token. A non-empty result goes to the view as the new
 * token, and on failure the view gets the error message; both are skipped if the view is detached.
 */
package com.quarolin.jianshuibao.presenter;

import android.text.TextUtils;

import com.quarolin.jianshuibao.contract.WelcomeContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View> implements WelcomeContract.Presenter {
    @Override
    public void refreshToken(String currentToken) {
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().refreshToken(), new HttpResultSubscriber<String>() {

            @Override
            protected void _onNext(String data) {
                if (!isViewAttached()) return;
                // A null or empty token string triggers neither callback, so in that case the view
                // receives no response at all to its refresh request.
                if (!TextUtils.isEmpty(data)) {
                    getView().onRefreshTokenSuccess(data);
                }
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) return;
                getView().onRefreshTokenFailed(message);
            }
        }));
    }
}
