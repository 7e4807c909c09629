/*
 * Draws each invoice-amount filter choice as a tag in a FlowLayout, showing the MoneyListBean
 * label.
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
 * 作用：发票筛选开票金额标签adapter
 */
public class BillPriceTagAdapter extends TagAdapter<InvoiceFilterBean.MoneyListBean> {
    private Context mContext;

    public BillPriceTagAdapter(List<InvoiceFilterBean.MoneyListBean> datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, InvoiceFilterBean.MoneyListBean bean) {
        // This cast needs the layout root to be a TextView. Each call inflates a new view, since
        // TagAdapter offers no view to reuse.
        TextView tv = (TextView) View.inflate(mContext, R.layout.item_bill_tag, null);
        tv.setText(bean.getLabel());
        return tv;
    }
}
