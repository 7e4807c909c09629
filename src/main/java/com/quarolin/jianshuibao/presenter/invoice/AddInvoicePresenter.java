/*
 * Builds an add-invoice request from eleven values, including two string lists, and turns it into
 * a request body with getRequestBody2Json. It then reports success, or the error message, to the
 * view. The string returned by the server is ignored. Callbacks are skipped once the view is no
 * longer attached.
 */
package com.quarolin.jianshuibao.presenter.invoice;

import com.quarolin.jianshuibao.contract.invoice.AddInvoiceContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class AddInvoicePresenter extends BasePresenter<AddInvoiceContract.View> implements
    AddInvoiceContract.Presenter {

  @Override
  public void addInvoice(String companyId, String taxpayerType, String invoiceType,
      String invoiceMoney, String invoiceContent, String totalSurplus,
      List<String> voucherList, List<String> confirmationList, String addressId,
      String contractId, String billId) {

    // Capacity 11 gives a 16-slot table with threshold 12, so all eleven entries fit without
    // rehashing.
    HashMap<String, Object> params = new HashMap<>(11);
    params.put("companyId", companyId);
    params.put("taxpayerType", taxpayerType);
    params.put("invoiceType", invoiceType);
    params.put("invoiceMoney", invoiceMoney);
    params.put("invoiceContent", invoiceContent);
    params.put("totalSurplus", totalSurplus);
    // The lists are stored as List objects rather than joined strings, so their wire form depends
    // on getRequestBody2Json. A null list is stored as null.
    params.put("voucherList", voucherList);
    params.put("confirmationList", confirmationList);
    params.put("addressId", addressId);
    params.put("contractId", contractId);
    params.put("billId", billId);

    RequestBody body = getRequestBody2Json(params);

    addToRxLife(
        RxManager.getInstance().doSubscribe(
            RetrofitHelper.getInstance().getApiService().addInvoice(body),
            new HttpResultSubscriber<String>() {
              @Override
              protected void _onNext(String sub) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onAddInvoiceSuccess();
              }

              @Override
              protected void _onError(String message) {
                if (!isViewAttached()) {
                  return;
                }
                getView().onAddInvoiceFailed(message);
              }
            }));

  }

}
