/*
 * Shows company types as a list where each row's check mark follows its bean's selected flag and
 * taps go to an optional listener with the holder, bean and position. The adapter never changes
 * selection itself, so the listener must update the beans and refresh the list.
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
import com.lorvorio.entity.com.CompanyListBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * 作用：公司类型列表adapter
 */
public class ChooseComTypeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;

    private Context mContext;

    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public ChooseComTypeAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_create_company_type, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Every element must be a CompanyListBean.
        CompanyListBean companyListBean = (CompanyListBean) mData.get(position);
        ImageView ivChoose = viewHolder.getView(R.id.iv_choose);
        TextView tvComType = viewHolder.getView(R.id.tv_com_type);
        ivChoose.setSelected(companyListBean.isSelected());
        // The text is only set for a non-empty name; otherwise the view keeps whatever it last
        // showed.
        if (!ObjectUtils.isEmpty(companyListBean.getName())) {
            tvComType.setText(companyListBean.getName());
        }

        if (onItemClickListeners != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListeners.onItemClick(holder, companyListBean, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
