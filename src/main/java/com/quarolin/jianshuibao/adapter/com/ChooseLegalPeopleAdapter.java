/*
 * Lists legal-person candidates by name and phone with a tick on the selected one, passing taps to
 * an optional listener with the holder, bean and position. Selection is read from each bean on
 * bind and the adapter keeps none of its own, so the listener must update the beans and refresh
 * the list.
 */
package com.quarolin.jianshuibao.adapter.com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.com.ChooseLegalPeopleBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * 作用：选择法人hint列表adapter
 */
public class ChooseLegalPeopleAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;

    private Context mContext;

    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public ChooseLegalPeopleAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_choose_legal_people, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageView ivChoose = viewHolder.getView(R.id.iv_choose);
        // Every element must be a ChooseLegalPeopleBean.
        ChooseLegalPeopleBean chooseLegalPeopleBean = (ChooseLegalPeopleBean) mData.get(position);
        TextView tvLegalName = viewHolder.getView(R.id.tv_legal_name);
        TextView tvLegalPhone = viewHolder.getView(R.id.tv_legal_phone);

        // Empty values become "", so a reused row never keeps a previous person's name or phone.
        tvLegalName.setText(ObjectUtils.isEmpty(chooseLegalPeopleBean.getName()) ? "" : chooseLegalPeopleBean.getName());
        tvLegalPhone.setText(ObjectUtils.isEmpty(chooseLegalPeopleBean.getPhone()) ? "" : chooseLegalPeopleBean.getPhone());
        
        if (chooseLegalPeopleBean.isSelected()) {
            ivChoose.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tick's space, so names stay aligned whether a
            // row is selected or not.
            ivChoose.setVisibility(View.INVISIBLE);
        }

        if (onItemClickListeners != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListeners.onItemClick(holder, chooseLegalPeopleBean, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
