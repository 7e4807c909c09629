/*
 * Binds AddressListBean.AddressBean items to RecyclerView rows that show the addressee, phone and
 * address. Each row has an edit link that opens ModifyAddressActivity for that address. Every row
 * uses one layout, and the list given to the constructor is kept by reference and read on each
 * bind.
 */
package com.quarolin.jianshuibao.adapter.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.ui.mine.address.ModifyAddressActivity;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.mine.AddressListBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * T must be AddressListBean.AddressBean at runtime, since onBindViewHolder casts each element to
 * it.
 */
public class MineAddressListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<T> mData;
    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public MineAddressListAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_mine_address_list, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AddressListBean.AddressBean bean = (AddressListBean.AddressBean) mData.get(position);
        TextView tvName = viewHolder.getView(R.id.tv_name);
        TextView tvPhone = viewHolder.getView(R.id.tv_phone);
        TextView tvAddress = viewHolder.getView(R.id.tv_address);
        TextView tvEdit = viewHolder.getView(R.id.tv_edit);


        // Empty fields are set to an empty string, so a recycled row never keeps the previous
        // address's text.
        tvName.setText(ObjectUtils.isEmpty(bean.getAddressee()) ? "" : bean.getAddressee());
        tvPhone.setText(ObjectUtils.isEmpty(bean.getAddresseePhone()) ? "" : bean.getAddresseePhone());
        tvAddress.setText(ObjectUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());

        tvEdit.setOnClickListener(v -> {
            // Opens the edit screen straight from the adapter's context; this works whether or not
            // an item click listener is set.
            ModifyAddressActivity.start(mContext, bean);
        });

        if (onItemClickListeners != null) {
            // Unlike the edit link, the row click passes the bean and its bind-time position to
            // the listener.
            holder.itemView.setOnClickListener(view -> onItemClickListeners.onItemClick(holder, bean, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
