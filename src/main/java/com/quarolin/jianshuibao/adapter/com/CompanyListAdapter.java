/*
 * Fills each home-page company card from a HomeComListBean.RowsBean: name, number, type, status
 * text, service end time, remaining amount and invoice amount. setComStatusCircle turns the status
 * code into a coloured dot and an optional action button. Taps on the card go to the optional
 * listener with the holder, bean and position.
 */
package com.quarolin.jianshuibao.adapter.com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.com.HomeComListBean;
import com.lorvorio.event.OnItemClickListeners;

import java.util.List;

/**
 * 作用：首页公司列表adapter
 */
public class CompanyListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;

    private Context mContext;

    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public CompanyListAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_company_list, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HomeComListBean.RowsBean rowsBean = (HomeComListBean.RowsBean) mData.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvComName = viewHolder.getView(R.id.tv_com_name);
        TextView tvCircleStatus = viewHolder.getView(R.id.tv_circle_status);
        TextView tvComStatus = viewHolder.getView(R.id.tv_com_status);
        TextView tvComId = viewHolder.getView(R.id.tv_com_id);
        TextView tvComType = viewHolder.getView(R.id.tv_com_type);
        TextView tvGoBtn = viewHolder.getView(R.id.tv_go_btn);
        TextView tvServiceEndTime = viewHolder.getView(R.id.tv_service_end_time);
        TextView tvRemain = viewHolder.getView(R.id.tv_remain);
        TextView tvTaxPrepayRate = viewHolder.getView(R.id.tv_tax_prepay_rate);

        tvComName.setText(rowsBean.getCompanyName());
        tvComStatus.setText(rowsBean.getCompanyStatusName());
        setComStatusCircle(rowsBean, tvCircleStatus, tvGoBtn);
        tvComId.setText(rowsBean.getCompanyNo());
        tvComType.setText(rowsBean.getCompanyType());
        // An empty end time shows only the suffix 到期; any other value is shown with 到期 appended.
        tvServiceEndTime.setText(ObjectUtils.isEmpty(rowsBean.getServiceEndTime()) ? "到期" : rowsBean.getServiceEndTime() + "到期");
        // Empty remaining and invoice amounts show "--" as a placeholder.
        tvRemain.setText(ObjectUtils.isEmpty(rowsBean.getTotalSurplus()) ? "--" : rowsBean.getTotalSurplus());
        tvTaxPrepayRate.setText(ObjectUtils.isEmpty(rowsBean.getInvoiceMoney()) ? "--" : rowsBean.getInvoiceMoney());

        if (onItemClickListeners != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListeners.onItemClick(holder, rowsBean, position));
        }
    }

    /**
     * 设置Com状态
     *
     * @param rowsBean
     */
    private void setComStatusCircle(HomeComListBean.RowsBean rowsBean, TextView tvCircle, TextView tvGoBtn) {
        // Statuses "1" and "4" show the go button with their own text and colour. "2", "2-1" and
        // "3" hide it. Any other value, or none, hides it and shows no dot.
        switch (String.valueOf(rowsBean.getCompanyStatus())) {
            // Matching is on the text form of the status, so "2-1" is matched exactly as a string,
            // not as a number.
            case "1":
                tvGoBtn.setText(R.string.hint_com_status_go_set);
                tvGoBtn.setVisibility(View.VISIBLE);
                // The text colour is set only where the button is shown, so each visible state
                // brings its own colour.
                tvGoBtn.setTextColor(ContextCompat.getColor(mContext, R.color.error_red));
                tvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_red));
                break;
            case "2":
            case "2-1":
                tvGoBtn.setVisibility(View.GONE);
                tvGoBtn.setText("");
                tvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_orange));
                break;
            case "3":
                tvGoBtn.setVisibility(View.GONE);
                tvGoBtn.setText("");
                tvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_blue));
                break;
            case "4":
                tvGoBtn.setText(R.string.hint_com_status_look_set_up);
                tvGoBtn.setVisibility(View.VISIBLE);
                tvGoBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_already_green));
                tvCircle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_green));
                break;
            default:
                tvGoBtn.setVisibility(View.GONE);
                tvGoBtn.setText("");
                // Clearing the background removes any dot left on a recycled card.
                tvCircle.setBackground(null);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
