/*
 * Requests the detail of one product package by id and passes the result, or the error message, to
 * the view. Either callback is dropped when no view is attached. The subscription is handed to
 * addToRxLife.
 */
package com.quarolin.jianshuibao.presenter.com;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.contract.com.ProductBuyDetailContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.com.ProductPackageBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

public class ProductDetailPresenter extends BasePresenter<ProductBuyDetailContract.View> implements
    ProductBuyDetailContract.Presenter {

  @Override
  public void getPackageDetail(String packageId) {
    // A null or empty id returns at once. No request is sent and neither view callback fires, so
    // the view must not wait for one.
    if (ObjectUtils.isEmpty(packageId)) return;

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().getProductDetailList(packageId),
            new HttpResultSubscriber<ProductPackageBean>() {
              @Override
              protected void _onNext(ProductPackageBean sub) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onGetPackageDetailSuccess(sub);
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onGetPackageDetailFailed(message);
              }
            }));
  }

}
