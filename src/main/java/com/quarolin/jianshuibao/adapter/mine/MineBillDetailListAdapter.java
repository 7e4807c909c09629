/*
 * Shows billing history as date sections in a RecyclerView. Each row prints the section's date and
 * total, then fills an embedded CustomListView with that section's account entries through a new
 * MineBillDetailChildAdapter. All rows share one layout, and the list passed to the constructor is
 * held by reference.
 */
package com.quarolin.jianshuibao.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.custom.CustomListView;
import com.lorvorio.entity.mine.MineBillListBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * T must be MineBillListBean.RowsBean at runtime, because onBindViewHolder casts each element to
 * it.
 */
public class MineBillDetailListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<T> mData;
    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public MineBillDetailListAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_bill_detail_time_section, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CustomListView lvChild = viewHolder.getView(R.id.lv_child);
        TextView tvLeftTime = viewHolder.getView(R.id.tv_left_time);
        TextView tvRightTotal = viewHolder.getView(R.id.tv_right_total);

        MineBillListBean.RowsBean bean = (MineBillListBean.RowsBean) mData.get(position);

        // An empty date or total is cleared, so a recycled row never keeps the previous section's.
        if (!ObjectUtils.isEmpty(bean.getAccountDate())) {
            tvLeftTime.setText(bean.getAccountDate());
        } else {
            tvLeftTime.setText("");
        }

        if (!ObjectUtils.isEmpty(bean.getExpenses())) {
            tvRightTotal.setText(bean.getExpenses());
        } else {
            tvRightTotal.setText("");
        }

        // The account entries go straight to the child adapter, and that adapter's rows handle
        // their own taps.
        List<MineBillListBean.RowsBean.AccountListBean> accountList = bean.getAccountList();
        // A new child adapter is built on every bind, so a recycled section row never shows
        // entries left from an earlier section.
        MineBillDetailChildAdapter adapter = new MineBillDetailChildAdapter(mContext);
        adapter.setData(accountList);
        lvChild.setAdapter(adapter);

        if (onItemClickListeners != null) {
            // The listener receives null instead of the bean, along with the bind-time position.
            holder.itemView.setOnClickListener(view -> onItemClickListeners.onItemClick(holder, null, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
