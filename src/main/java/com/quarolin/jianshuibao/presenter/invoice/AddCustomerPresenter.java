/*
 * Sends one add-customer request built from nine form values and reports success, or the server's
 * error message, to the view. The map is turned into the request body by getRequestBody2Json. The
 * string in the reply is not used; only its arrival matters. Results that arrive after the view
 * detaches are dropped.
 */
package com.quarolin.jianshuibao.presenter.invoice;

import com.quarolin.jianshuibao.contract.invoice.AddCustomerContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AddCustomerPresenter extends BasePresenter<AddCustomerContract.View> implements
    AddCustomerContract.Presenter {

  @Override
  public void addCustomer(String companyId, String customerName, String customerType,
      String taxpayerNumber, String unitAddress, String officeTel,
      String bankAccount, String openingBank, String customerId) {

    // Capacity 9 becomes a 16-slot table with threshold 12 at the default load factor, so the nine
    // puts never trigger a resize.
    HashMap<String, Object> params = new HashMap<>(9);
    // Values are put as given. Nulls and empty strings are not filtered here, so they go to
    // getRequestBody2Json unchanged.
    params.put("companyId", companyId);
    params.put("customerName", customerName);
    params.put("customerType", customerType);
    params.put("txpayerNumber", taxpayerNumber);
    params.put("unitAddress", unitAddress);
    params.put("officeTel", officeTel);
    params.put("bankAccount", bankAccount);
    params.put("openingBank", openingBank);
    params.put("customerId", customerId);

    RequestBody body = getRequestBody2Json(params);

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().addCustomer(body),
            new HttpResultSubscriber<String>() {
              @Override
              protected void _onNext(String sub) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onAddCustomerSuccess();
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onAddCustomerFailed(message);
              }
            }));
  }

}
