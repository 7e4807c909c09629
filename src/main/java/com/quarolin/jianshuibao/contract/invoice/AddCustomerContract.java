/*
 * Sends one customer record for a company, including tax number, address, phone and bank details
 * plus a customer id, and tells the view of success or the failure message.
 */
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
        void addCustomer(String companyId, String customerName, String customerType, String taxpayerNumber,
                         String unitAddress, String officeTel, String bankAccount, String openingBank,
                         String customerId);
    }
}
