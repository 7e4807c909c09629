/*
 * Loads a company's detail record and its data summary by company id and reports each outcome to
 * the attached view. Both methods follow the same path. They skip the call when the id is empty,
 * hand the API observable and a result subscriber to RxManager, and register the subscription
 * through addToRxLife from the base presenter. Each callback checks isViewAttached first, so a
 * response that arrives after the view has detached is dropped instead of delivered.
 */
package com.quarolin.jianshuibao.presenter.com;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.contract.com.CompanyDetailContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.com.CompanyDataInfoBean;
import com.lorvorio.entity.com.CompanyDetailBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

public class CompanyDetailPresenter extends BasePresenter<CompanyDetailContract.View>
        implements CompanyDetailContract.Presenter {

    @Override
    public void getCompanyDetail(String companyId) {

        // ObjectUtils.isEmpty counts both null and an empty string as empty, so in either case no
        // request is made and the view gets no callback at all.
        if (ObjectUtils.isEmpty(companyId))
            return;

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getCompanyDetail(companyId),
                new HttpResultSubscriber<CompanyDetailBean>() {
                    @Override
                    protected void _onNext(CompanyDetailBean companyDetailBean) {
                        if (!isViewAttached()) return;
                        getView().onGetComDetailSuccess(companyDetailBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onGetComDetailFailed(message);
                    }
                }));
    }

    @Override
    public void getComDataInfo(String companyId) {

        // Same guard as getCompanyDetail: a null or empty id returns silently, and the view hears
        // nothing.
        if (ObjectUtils.isEmpty(companyId))
            return;

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().companyDataInfo(companyId),
                new HttpResultSubscriber<CompanyDataInfoBean>() {
                    @Override
                    protected void _onNext(CompanyDataInfoBean companyDataInfoBean) {
                        if (!isViewAttached()) return;
                        getView().onGetComDataInfoSuccess(companyDataInfoBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onGetComDataInfoFailed(message);
                    }
                }));
    }
}
