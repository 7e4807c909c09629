/*
 * Supplies a home screen with a paged list of companies and with the creation progress of one
 * company. Both methods subscribe to an API call through RxManager and register it with
 * addToRxLife. They check isViewAttached before every view callback, so late responses are dropped
 * once the view has detached.
 */
package com.quarolin.jianshuibao.presenter.com;

import com.quarolin.jianshuibao.contract.com.HomeComContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.com.CreateCompanyProgressBean;
import com.lorvorio.entity.com.HomeComListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

public class HomeComPresenter extends BasePresenter<HomeComContract.View>
        implements HomeComContract.Presenter {

    @Override
    public void getHomeCompanyList(int pageIndex, int pageSize) {

        // pageIndex and pageSize go to the API unchanged, and no range check is made here.
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getHomeComList(pageIndex, pageSize),
                new HttpResultSubscriber<HomeComListBean>() {
                    @Override
                    protected void _onNext(HomeComListBean homeComListBean) {

                        if (!isViewAttached()) return;

                        // A null list bean is dropped without a callback, so the view is told
                        // neither success nor failure for that page.
                        if (null != homeComListBean) {
                            getView().onGetComListSuccess(homeComListBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onGetComListFailed(message);
                    }
                }));

    }

    @Override
    public void getCompanyCreateProgress(String companyId) {

        // Only null is rejected here. An empty string is still sent, whereas
        // CompanyDetailPresenter uses ObjectUtils.isEmpty and rejects both.
        if (companyId == null) return;

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getCompanyCreateStatus(companyId),
                new HttpResultSubscriber<CreateCompanyProgressBean>() {
                    @Override
                    protected void _onNext(CreateCompanyProgressBean createComBean) {
                        if (!isViewAttached()) return;
                        getView().onGetCompanyCreateProgressSuccess(createComBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onGetCompanyCreateProgressFailed(message);
                    }
                }));

    }
}
