/*
 * Shows customers in a RecyclerView, each item_customer row filled with a customer's name, type
 * name and taxpayer number, and forwards row taps to an optional listener. Though the class is
 * generic in T, binding casts every element to CustomerListBean, so another element type fails
 * with a ClassCastException only when its row is bound, not when the list is passed in.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.invoice.CustomerListBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * 作用：选择客户列表adapter；every element must be a CustomerListBean.
 */
public class CustomerListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller by reference; its size is read on each getItemCount, so changes show
     * after the caller calls a notify method.
     */
    private List<T> mData;

    private Context mContext;

    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public CustomerListAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_customer, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CustomerListBean bean = (CustomerListBean) mData.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvCustomerName = viewHolder.getView(R.id.tv_customer_name);
        TextView tvCustomerType = viewHolder.getView(R.id.tv_customer_type);
        TextView tvTxpayerNumber = viewHolder.getView(R.id.tv_customer_txpayer_number);

        // All three fields are rewritten on every bind, with an empty string for a null or empty
        // value, so recycled rows never show an earlier customer's data.
        tvCustomerName.setText(ObjectUtils.isEmpty(bean.getCustomerName()) ? "" : bean.getCustomerName());
        tvCustomerType.setText(ObjectUtils.isEmpty(bean.getCustomerTypeName()) ? "" : bean.getCustomerTypeName());
        tvTxpayerNumber.setText(ObjectUtils.isEmpty(bean.getTxpayerNumber()) ? "" : bean.getTxpayerNumber());

        // The row passes its CustomerListBean as the item.
        if (onItemClickListeners != null) {
            // The click reports the bean and position captured at this bind; a listener set after
            // rows were bound reaches them only when they are bound again.
            holder.itemView.setOnClickListener(v -> onItemClickListeners.onItemClick(holder, bean, position));
        }
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor received a null list.
        return mData.size();
    }
}
