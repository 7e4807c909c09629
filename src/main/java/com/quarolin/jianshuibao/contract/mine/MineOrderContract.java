/*
 * Requests one page of orders with a string page number and size, answered by an order list bean
 * or an error message.
 */
package com.quarolin.jianshuibao.contract.mine;

import com.lorvorio.entity.mine.OrderListBean;

public interface MineOrderContract {
    interface View{
        //获取列表成功
        void onGetOrderListSuccess(OrderListBean data);

        //获取列表失败
        void onGetOrderListFailed(String errMsg);
    }

    interface Presenter{
        //获取列表
        void getOrderList(String pageNum,String pageSize);
    }
}
