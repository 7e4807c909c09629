package com.quarolin.jianshuibao.presenter.com;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.contract.com.ProductPackageContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.com.ProductPackageBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.List;

/**
 * Loads the package list for one company type; each reply reaches the view only while it is attached.
 */
public class ProductPackagePresenter extends BasePresenter<ProductPackageContract.View> implements
    ProductPackageContract.Presenter {

  @Override
  public void getProductPackageList(String companyTypeId) {
    // A null or empty company type id sends nothing and fires no callback, so the view must not wait
    // for one.
    if(ObjectUtils.isEmpty(companyTypeId)) return;

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().getProductPackageList(companyTypeId),
            new HttpResultSubscriber<List<ProductPackageBean>>() {
              @Override
              protected void _onNext(List<ProductPackageBean> sub) {
                // Dropped if the view detached before the reply arrived.
                if (!isViewAttached()) {
                  return;
                }
                getView().onGetProductPackageListSuccess(sub);
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onGetProductPackageListFailed(message);
              }
            }));
  }

}
