/*
 * Presenter that requests one page of the user's orders and hands the result to the view. Unlike
 * the address presenter, it sends failures to the view as a message instead of showing a toast
 * itself. Both callbacks do nothing once the view is detached.
 */
package com.quarolin.jianshuibao.presenter.mine;

import com.quarolin.jianshuibao.contract.mine.MineOrderContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.mine.OrderListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

public class MineOrderPresenter extends BasePresenter<MineOrderContract.View> implements MineOrderContract.Presenter {

    @Override
    public void getOrderList(String currentPage, String pageSize) {
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper
                .getInstance()
                .getApiService()
                .getOrderList(currentPage, pageSize), new HttpResultSubscriber<OrderListBean>() {
            @Override
            protected void _onNext(OrderListBean orderListBean) {
                if (!isViewAttached()) {
                    return;
                }
                // The bean is passed on without a null check, so the view must accept null.
                getView().onGetOrderListSuccess(orderListBean);
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                // The error text goes to the view unchanged, so the view chooses how to show it.
                getView().onGetOrderListFailed(message);
            }
        }));
    }
}
