/*
 * Turns each CompanyTypeListBean in the list into one tag view for a FlowLayout, showing the
 * bean's name. The TagAdapter superclass keeps the list, and the context is kept only for
 * inflating.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quarolin.jianshuibao.R;
import com.lorvorio.entity.invoice.InvoiceFilterBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * 作用：发票筛选主体类型标签adapter
 */
public class BillTypeTagAdapter extends TagAdapter<InvoiceFilterBean.CompanyTypeListBean> {
    private Context mContext;

    public BillTypeTagAdapter(List<InvoiceFilterBean.CompanyTypeListBean> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, InvoiceFilterBean.CompanyTypeListBean bean) {
        // The cast holds only while item_bill_tag's root view is a TextView; inflating with a null
        // parent drops the root's layout_ attributes.
        TextView tv = (TextView) View.inflate(mContext, R.layout.item_bill_tag, null);
        tv.setText(bean.getName());
        return tv;
    }
}
