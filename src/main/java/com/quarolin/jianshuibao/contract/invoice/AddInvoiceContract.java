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
        void addInvoice(String customerId, String billType, String billTitle, String customerTaxNum,
                        String totalAmount, String remark, List<String> idList, List<String> urlList,
                        String contactEmail, String contactTel, String contactAddr);
    }
}
