/*
 * Drives the invoice list screen. Two methods return type and status choices directly, a server
 * call fetches further filter data, and a paged, filtered request loads the invoices. Only the two
 * server requests report through view callbacks.
 */
package com.quarolin.jianshuibao.contract.invoice;

import com.lorvorio.entity.invoice.BillStatusListBean;
import com.lorvorio.entity.invoice.BillTypeListBean;
import com.lorvorio.entity.invoice.InvoiceFilterBean;
import com.lorvorio.entity.invoice.InvoiceListBean;

import java.util.List;

public interface HomeInvoiceContract {

    interface View{
        //获取筛选条件列表成功
        void onGetInvoiceFilterListSuccess(InvoiceFilterBean data);

        //获取筛选条件列表失败
        void onGetInvoiceFilterFailed(String errMsg);

        //获取发票列表成功
        void onGetInvoiceListSuccess(InvoiceListBean data);

        //获取发票列表失败
        void onGetInvoiceListFailed(String errMsg);
    }
    /**
     * getBillTypeList and getBillStatusList return their lists to the caller, so they need no view
     * callback and can be read right away.
     */
    interface Presenter{
        //获取发票类型
        List<BillTypeListBean> getBillTypeList();

        //获取发票状态
        List<BillStatusListBean> getBillStatusList();

        //获取筛选条件列表
        void getFilterList();

        //获取发票列表
        void getBillInvoiceList(String pageNum, String pageSize, String invoiceType, String billStatus,
                                String companyType, String invoiceMoney, String startDate, String endDate);
    }
}
