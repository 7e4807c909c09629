/*
 * Lists product packages as a side menu. The selected row gets a white background,
 * primary-coloured text and a visible left marker; the others get the page colour, grey text and a
 * hidden marker. Selection comes from each bean, and taps go to an optional listener with the
 * holder, bean and position. The adapter itself never changes which package is selected.
 */
package com.quarolin.jianshuibao.adapter.com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.com.ProductPackageBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * 作用：选择权益产品套餐adapter
 */
public class ChooseProductAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;

    private Context mContext;

    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public ChooseProductAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_choose_product_package, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        LinearLayout llBack = viewHolder.getView(R.id.ll_back);
        View ivLeft = viewHolder.getView(R.id.iv_left);
        TextView tvPackageName = viewHolder.getView(R.id.tv_package_name);
        // Every element must be a ProductPackageBean.
        ProductPackageBean productPackageBean = (ProductPackageBean) mData.get(position);

        // The name is only set when non-empty; otherwise the view keeps the text it last showed.
        if (!ObjectUtils.isEmpty(productPackageBean.getName())) {
            tvPackageName.setText(productPackageBean.getName());
        }
        if (productPackageBean.isSelected()) {
            // Both branches set background, text colour and marker, so a reused row never keeps
            // the other state's look. A colour resource passed to getDrawable yields a plain
            // colour fill.
            llBack.setBackground(ContextCompat.getDrawable(mContext, R.color.white));
            tvPackageName.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            llBack.setBackground(ContextCompat.getDrawable(mContext, R.color.page_color));
            tvPackageName.setTextColor(ContextCompat.getColor(mContext, R.color.base_gray));
            // INVISIBLE keeps the marker's width, so package names line up in both states.
            ivLeft.setVisibility(View.INVISIBLE);
        }

        if (onItemClickListeners != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListeners.onItemClick(holder, productPackageBean, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
