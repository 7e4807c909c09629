/*
 * Loads the customer list for one company id and hands the view either the list or an error
 * message.
 */
package com.quarolin.jianshuibao.contract.invoice;

import com.lorvorio.entity.invoice.CustomerListBean;

import java.util.List;

public interface ChooseCustomerListContract {
    interface View{
        //获取客户列表成功
        void onGetCustomerListSuccess(List<CustomerListBean> data);

        //获取客户列表失败
        void onGetCustomerListFailed(String errMsg);
    }

    interface Presenter{
        //获取客户列表
        void getCustomerList(String companyId);
    }
}
