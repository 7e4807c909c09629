/*
 * Fetches the customer list for one company and hands the list, or the error message, to the view.
 * Either is skipped when no view is attached.
 */
package com.quarolin.jianshuibao.presenter.invoice;

import com.quarolin.jianshuibao.contract.invoice.ChooseCustomerListContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.invoice.CustomerListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.List;

public class CustomerListPresenter extends BasePresenter<ChooseCustomerListContract.View> implements
    ChooseCustomerListContract.Presenter {

  @Override
  public void getCustomerList(String companyId) {
    // There is no empty-id check here. companyId is passed to customerList as given, and every
    // call sends a request.
    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().customerList(companyId),
            new HttpResultSubscriber<List<CustomerListBean>>() {
              @Override
              protected void _onNext(List<CustomerListBean> sub) {
                if (!isViewAttached()) {
                  return;
                }
                // The list is passed on exactly as received, without filtering.
                getView().onGetCustomerListSuccess(sub);
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onGetCustomerListFailed(message);
              }
            }));
  }

}
