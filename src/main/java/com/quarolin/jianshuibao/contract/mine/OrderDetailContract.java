package com.quarolin.jianshuibao.contract.mine;

import com.lorvorio.entity.mine.MineOrderDetailBean;

public interface OrderDetailContract {
    interface View{
        //获取详情成功
        void onGetOrderDetailSuccess(MineOrderDetailBean data);

        //获取详情失败
        void onGetOrderDetailFailed(String errMsg);

        //取消订单成功
        void onCancelOrderSuccess();

        //取消订单失败
        void onCancelOrderFailed(String errMsg);
    }
    /**
     * Detail and cancel are both keyed by order id.
     */
    interface Presenter{
        //获取详情
        void getOrderDetail(String orderId);

        //取消订单
        void cancelOrder(String orderId);
    }
}
