/*
 * Shows ContractListBean rows in a RecyclerView, one item_contract row per bean with the contract
 * name and the customer name, and reports row taps to an optional listener. The list is kept by
 * reference, not copied, so the caller changes it in place and then calls a notify method to
 * redraw.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.invoice.ContractListBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * 作用：选择合同列表adapter
 */
public class ContractListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ContractListBean> mData;

    private Context mContext;

    /**
     * Optional; while it is null, rows are bound without a click handler.
     */
    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public ContractListAdapter(Context context, List<ContractListBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_contract, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ContractListBean bean = mData.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvContractName = viewHolder.getView(R.id.tv_contract_name);
        TextView tvContractCustomer = viewHolder.getView(R.id.tv_contract_customer);

        // Both fields are rewritten on every bind, with an empty string for a null or empty value,
        // so a recycled row keeps no text from an earlier contract.
        tvContractName.setText(ObjectUtils.isEmpty(bean.getContractName()) ? "" : bean.getContractName());
        tvContractCustomer.setText(ObjectUtils.isEmpty(bean.getCustomerName()) ? "" : bean.getCustomerName());

        // The row passes its ContractListBean as the item.
        if (onItemClickListeners != null) {
            // bean and position are captured when the row is bound, so a click reports the values
            // from that row's last bind.
            holder.itemView.setOnClickListener(v -> onItemClickListeners.onItemClick(holder, bean, position));
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list passed to the constructor throws here.
        return mData.size();
    }
}
