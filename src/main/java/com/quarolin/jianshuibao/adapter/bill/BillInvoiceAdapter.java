/*
 * Binds each invoice application row to a card showing company name, status, amount and submit
 * time. A field that is null or empty shows as blank text rather than leftover text. Only when a
 * listener was set before binding does a tap report the holder, its RowsBean and its position.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.invoice.InvoiceListBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * 作用：首页发票申请列表adapter
 */
public class BillInvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, held without a copy. Changes to it show only after the caller
     * calls a notify method.
     */
    private List<InvoiceListBean.RowsBean> mData;

    private Context mContext;

    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public BillInvoiceAdapter(Context context, List<InvoiceListBean.RowsBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_bill_invoice, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        InvoiceListBean.RowsBean rowsBean = mData.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvComName = viewHolder.getView(R.id.tv_bill_com_name);
        TextView tvStatusName = viewHolder.getView(R.id.tv_bill_status_name);
        TextView tvMoney = viewHolder.getView(R.id.tv_bill_money);
        TextView tvSubmitTime = viewHolder.getView(R.id.tv_bill_submit_time);

        // ObjectUtils.isEmpty is true for null and for "", and both become "". Setting text on
        // every bind clears whatever a recycled holder showed before.
        tvComName.setText(ObjectUtils.isEmpty(rowsBean.getCompanyName()) ? "" : rowsBean.getCompanyName());
        tvStatusName.setText(ObjectUtils.isEmpty(rowsBean.getBillStatusName()) ? "" : rowsBean.getBillStatusName());
        // The amount gets a yen-sign prefix, e.g. "99" becomes "￥99".
        tvMoney.setText(ObjectUtils.isEmpty(rowsBean.getInvoiceMoney()) ? "" : "￥" + rowsBean.getInvoiceMoney());
        // The time string is shown as received, with no formatting.
        tvSubmitTime.setText(ObjectUtils.isEmpty(rowsBean.getSubmitTime()) ? "" : rowsBean.getSubmitTime());

        // The row passes its RowsBean as the item.
        if (onItemClickListeners != null) {
            // The position is captured at bind time. A row bound before setOnItemClickListeners
            // was called gets no click until it is bound again.
            holder.itemView.setOnClickListener(v -> onItemClickListeners.onItemClick(holder, rowsBean, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
