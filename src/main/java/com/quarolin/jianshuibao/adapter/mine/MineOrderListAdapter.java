/*
 * Binds order summaries (OrderListBean.RowsBean) to RecyclerView rows. Each row shows the product
 * with its package, the status text, a coloured status dot, the name, the price, the order number
 * and the creation time. Every row uses one layout, and the only branching is on the status code,
 * which picks the dot's drawable. Row taps go to the optional OnItemClickListeners along with the
 * bean and its position.
 */
package com.quarolin.jianshuibao.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.mine.OrderListBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * T must be OrderListBean.RowsBean at runtime, because each element is cast to it.
 */
public class MineOrderListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<T> mData;
    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public MineOrderListAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_mine_order_list, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderListBean.RowsBean bean = (OrderListBean.RowsBean) mData.get(position);

        TextView tvComTypeProductName = viewHolder.getView(R.id.tv_com_type_product_name);
        TextView tvCircleStatus = viewHolder.getView(R.id.tv_circle_status);
        TextView tvStatus = viewHolder.getView(R.id.tv_status);
        TextView tvName = viewHolder.getView(R.id.tv_name);
        TextView tvPrice = viewHolder.getView(R.id.tv_price);
        TextView tvOrderNumber = viewHolder.getView(R.id.tv_order_number);
        TextView tvOrderTime = viewHolder.getView(R.id.tv_order_time);


        // The package name is added in parentheses after the company type: "A" with "B" gives "A
        // (B)", and an empty package gives "A ()". An empty company type blanks the whole text,
        // even when a package is set.
        tvComTypeProductName.setText(ObjectUtils.isEmpty(bean.getCompanyTypeName()) ? "" :
                bean.getCompanyTypeName() + (ObjectUtils.isEmpty(bean.getPackageName()) ? " ()" : " (" + bean.getPackageName() + ")"));

        tvStatus.setText(ObjectUtils.isEmpty(bean.getStatusName()) ? "" : bean.getStatusName());
        tvName.setText(ObjectUtils.isEmpty(bean.getName()) ? "" : bean.getName());
        // Adds the full-width yuan sign as a prefix, e.g. an amount "99" shows as "￥99".
        tvPrice.setText(ObjectUtils.isEmpty(bean.getAmount()) ? "" : "￥" + bean.getAmount());
        tvOrderNumber.setText(ObjectUtils.isEmpty(bean.getOrderNo()) ? "" : bean.getOrderNo());
        tvOrderTime.setText(ObjectUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());

        // Status dot colour; unknown statuses leave the background unchanged
        switch (bean.getStatus()) {
            case "1":
                tvCircleStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_red));
                break;

            case "2":
                tvCircleStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_green));
                break;

            case "4":
                tvCircleStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_orange));
                break;

            case "3":
            case "5":
                tvCircleStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_gray));
                break;

            default:
                break;
        }

        // The listener is attached only when one is present, and it receives the bean and the
        // position captured at bind time.
        if (onItemClickListeners != null) {
            holder.itemView.setOnClickListener(view -> onItemClickListeners.onItemClick(holder, bean, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
