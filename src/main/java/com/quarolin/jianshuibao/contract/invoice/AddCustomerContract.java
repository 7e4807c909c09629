package com.quarolin.jianshuibao.contract.invoice;

public interface AddCustomerContract {
    interface View {
        //添加成功
        void onAddCustomerSuccess();

        //添加失败
        void onAddCustomerFailed(String errMsg);
    }

    interface Presenter {
        //添加客户
        void addCustomer(String customerName, String taxNum, String address, String mobile,
                         String bankName, String bankAccount, String email, String contactName,
                         String remark);
    }
}
