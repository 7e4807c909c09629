/*
 * Builds the fixed invoice type and status choices in memory and makes two API calls, one for
 * filter data and one for a page of invoices. Each API call is registered through addToRxLife and
 * relays its result to the view only while the view is attached. The in-memory lists are created
 * anew on every call, so callers may change the entries without affecting later calls.
 */
package com.quarolin.jianshuibao.presenter;

import com.quarolin.jianshuibao.contract.invoice.HomeInvoiceContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.invoice.BillStatusListBean;
import com.lorvorio.entity.invoice.BillTypeListBean;
import com.lorvorio.entity.invoice.InvoiceFilterBean;
import com.lorvorio.entity.invoice.InvoiceListBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;

import java.util.ArrayList;
import java.util.List;

public class InvoicePresenter extends BasePresenter<HomeInvoiceContract.View> implements HomeInvoiceContract.Presenter {
    @Override
    public List<BillTypeListBean> getBillTypeList() {
        List<BillTypeListBean> dataList = new ArrayList<>();
        // The first entry, 全部 (all), uses an empty value string and the constructor taking the
        // extra true flag; the other two entries use the values 1 and 2 without that flag.
        dataList.add(new BillTypeListBean("全部",true,""));
        dataList.add(new BillTypeListBean("增值税普通发票","1"));
        dataList.add(new BillTypeListBean("增值税专用发票","2"));
        return dataList;
    }

    @Override
    public List<BillStatusListBean> getBillStatusList() {
        List<BillStatusListBean> dataList = new ArrayList<>();
        // Argument order differs from the type list: the value string comes first and the label
        // second. 全部 again has an empty value and the true flag, followed by statuses with values
        // 1 through 6, seven entries in all.
        dataList.add(new BillStatusListBean("","全部",true));
        dataList.add(new BillStatusListBean("1","审核中"));
        dataList.add(new BillStatusListBean("2","开票中"));
        dataList.add(new BillStatusListBean("3","已开票"));
        dataList.add(new BillStatusListBean("4","已驳回"));
        dataList.add(new BillStatusListBean("5","已邮寄"));
        dataList.add(new BillStatusListBean("6","已签收"));

        return dataList;
    }

    @Override
    public void getFilterList() {
        // Unlike the two local lists, filter data comes from the server and reaches the view
        // asynchronously through onGetInvoiceFilterListSuccess.
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getInvoiceFilterList(), new HttpResultSubscriber<InvoiceFilterBean>() {
            @Override
            protected void _onNext(InvoiceFilterBean data) {
                if (!isViewAttached()) return;
                getView().onGetInvoiceFilterListSuccess(data);
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) return;
                getView().onGetInvoiceFilterFailed(message);
            }
        }));
    }

    @Override
    public void getBillInvoiceList(String pageNum, String pageSize, String invoiceType, String billStatus, String companyType,
                                   String invoiceMoney, String startDate,String endDate) {
        // All eight filter values are passed unchanged as strings to getMimeInvoiceList, in the
        // same order as this method's parameters.
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().getMimeInvoiceList(pageNum, pageSize, invoiceType, billStatus, companyType, invoiceMoney, startDate, endDate), new HttpResultSubscriber<InvoiceListBean>() {
            @Override
            protected void _onNext(InvoiceListBean data) {
                if (!isViewAttached()) return;
                getView().onGetInvoiceListSuccess(data);
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) return;
                getView().onGetInvoiceListFailed(message);
            }
        }));
    }
}
