/*
 * Submits an invoice request for a company with amounts and ids as strings and two string lists
 * for vouchers and confirmations. The view gets a bare success or an error message.
 */
package com.quarolin.jianshuibao.contract.invoice;

import java.util.List;

public interface AddInvoiceContract {
    interface View{
        //添加成功
        void onAddInvoiceSuccess();

        //添加失败
        void onAddInvoiceFailed(String errMsg);
    }
    interface Presenter{
        //添加发票
        void addInvoice(String companyId, String taxpayerType, String invoiceType, String invoiceMoney,
                        String invoiceContent, String totalSurplus, List<String> voucherList, List<String> confirmationList,
                        String addressId, String contractId, String billId);
    }
}
