/*
 * Lists the tracking steps of a shipment, one item_express row per element with the step's text
 * and its time. Rows are display only, with no click listener. Each element is cast to
 * ExpressListBean.DataBean when its row is bound, so the list must hold only that type.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.invoice.ExpressListBean;

import java.util.List;

/**
 * 作用：物流轨迹列表adapter；every element must be an ExpressListBean.DataBean.
 */
public class ExpressListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;

    private Context mContext;

    public ExpressListAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_express, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExpressListBean.DataBean bean = (ExpressListBean.DataBean) mData.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvExpressContext = viewHolder.getView(R.id.tv_express_context);
        TextView tvExpressTime = viewHolder.getView(R.id.tv_express_time);

        // Rows appear in the list's own order; nothing here sorts by time, and a null or empty
        // text or time shows as an empty field.
        tvExpressContext.setText(ObjectUtils.isEmpty(bean.getContext()) ? "" : bean.getContext());
        tvExpressTime.setText(ObjectUtils.isEmpty(bean.getTime()) ? "" : bean.getTime());
    }

    @Override
    public int getItemCount() {
        // Throws if the constructor received a null list.
        return mData.size();
    }
}
