/*
 * Presenter for one order that loads its detail and can cancel it. Both calls go through the
 * shared API service, with the subscription registered through addToRxLife. Results and failure
 * messages are passed to the view only while it is attached.
 */
package com.quarolin.jianshuibao.presenter.mine;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.contract.mine.OrderDetailContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.mine.MineOrderDetailBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.HashMap;

import okhttp3.RequestBody;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View>
        implements OrderDetailContract.Presenter {

    @Override
    public void getOrderDetail(String orderId) {
        // An empty or null id makes no request, and the view gets no callback at all.
        if (ObjectUtils.isEmpty(orderId)) {
            return;
        }
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper
                .getInstance()
                .getApiService()
                .getOrderDetail(orderId), new HttpResultSubscriber<MineOrderDetailBean>() {
            @Override
            protected void _onNext(MineOrderDetailBean mineOrderDetailBean) {
                if (!isViewAttached()) {
                    return;
                }
                // A null detail is dropped without telling the view.
                if (mineOrderDetailBean != null) {
                    getView().onGetOrderDetailSuccess(mineOrderDetailBean);
                }
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onGetOrderDetailFailed(message);
            }
        }));

    }

    @Override
    public void cancelOrder(String orderId) {
        // The cancel request sends the id as a one-entry JSON body, {"orderId": id}, which differs
        // from the URL argument used by getOrderDetail.
        HashMap<String, Object> params = new HashMap<>(1);
        params.put("orderId", orderId);
        RequestBody body = getRequestBody2Json(params);

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper
                .getInstance()
                .getApiService()
                .cancelOrder(body), new HttpResultSubscriber<String>() {
            @Override
            protected void _onNext(String s) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onCancelOrderSuccess();
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                // Failure text goes to the view so it can show it or retry.
                getView().onCancelOrderFailed(message);
            }
        }));


    }
}
