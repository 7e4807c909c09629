/*
 * Fetches the banner list and the user info through the shared API service, each call subscribed
 * by RxManager and registered with addToRxLife from BasePresenter. Results are relayed to the
 * attached view as success or failure callbacks.
 */
package com.quarolin.jianshuibao.presenter;

import com.quarolin.jianshuibao.contract.HomeContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.home.BannerListData;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    @Override
    public void getBannerList() {
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getHomeBanner(), new HttpResultSubscriber<List<BannerListData>>() {
            @Override
            protected void _onNext(List<BannerListData> data) {
                // A response can arrive after the view is detached, so each callback checks
                // isViewAttached first and drops the result rather than calling getView.
                if (!isViewAttached()) return;
                getView().onGetBannerListSuccess(data);
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) return;
                // The view receives only the message string that HttpResultSubscriber hands to
                // _onError, not the underlying exception.
                getView().onGetBannerListFailed(message);
            }
        }));
    }

    @Override
    public void getUserInfo() {
        // Follows the same pattern as getBannerList, with a UserInfoBean instead of a list as the
        // success payload.
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getUserInfo(), new HttpResultSubscriber<UserInfoBean>() {
            @Override
            protected void _onNext(UserInfoBean data) {
                if (!isViewAttached()) return;
                getView().onGetUserInfoSuccess(data);
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) return;
                getView().onGetUserInfoFailed(message);
            }
        }));
    }
}
