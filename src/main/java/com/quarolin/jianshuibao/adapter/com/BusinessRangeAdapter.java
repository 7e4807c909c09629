/*
 * Lists business-range categories, each expandable to either a selectable tag flow of its children
 * or, for the "other" category, a free-text field. Chosen tags and typed text are written straight
 * back into each row's bean, so the list itself holds the state and survives scrolling and
 * rebinding. businessLimit must be set before any tag row binds, because it is parsed as an int to
 * cap how many tags one row may select. Row clicks go to the optional listener with the holder,
 * bean and position.
 */
package com.quarolin.jianshuibao.adapter.com;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.quarolin.jianshuibao.R;
import com.lorvorio.base.ViewHolder;
import com.lorvorio.entity.com.BusinessRangeListBean;
import com.lorvorio.event.OnItemClickListeners;
import com.lorvorio.event.SimpleTextWatcher;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 作用：经营范围adapter
 */
public class BusinessRangeAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<T> mData;

    private Context mContext;

    /**
     * Kept as text and parsed with Integer.parseInt on every tag-row bind; e.g. "3" lets at most
     * three tags be chosen in one row.
     */
    private String businessLimit;

    public void setBusinessLimit(String businessLimit) {
        this.businessLimit = businessLimit;
    }

    private OnItemClickListeners onItemClickListeners;

    public void setOnItemClickListeners(OnItemClickListeners onItemClickListeners) {
        this.onItemClickListeners = onItemClickListeners;
    }

    public BusinessRangeAdapter(Context context, List<T> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(mContext, R.layout.item_business_range, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        TextView tvRangeName = viewHolder.getView(R.id.tv_range_name);
        TextView tvChooseCount = viewHolder.getView(R.id.tv_choose_count);
        ImageView ivArrow = viewHolder.getView(R.id.iv_arrow);
        EditText etOther = viewHolder.getView(R.id.et_other);
        TagFlowLayout idFlowType = viewHolder.getView(R.id.id_flow_type);
        LinearLayout llInnerContent = viewHolder.getView(R.id.ll_inner_content);

        // Every element must be a BusinessRangeListBean.BusinessBean.
        BusinessRangeListBean.BusinessBean businessBean = (BusinessRangeListBean.BusinessBean) mData.get(position);
        String name = businessBean.getName();
        tvRangeName.setText(ObjectUtils.isEmpty(name) ? "" : name);
        // The expanded state lives in the bean and is only read here, so whatever flips isOpen
        // must also refresh the row.
        llInnerContent.setVisibility(businessBean.isOpen() ? View.VISIBLE : View.GONE);
        ivArrow.setImageDrawable(businessBean.isOpen() ? ContextCompat.getDrawable(mContext, R.mipmap.icon_big_up_arrow) : ContextCompat.getDrawable(mContext, R.mipmap.icon_big_down_arrow));

        //经营类别是其他类需要填写其它 并且不能 TagFlowLayout
        if (!businessBean.isOther()) {
            idFlowType.setVisibility(View.VISIBLE);
            etOther.setVisibility(View.GONE);

            // A new tag adapter is built on each bind over this bean's children, so a recycled
            // flow layout never shows another row's tags.
            BusinessRangeTagAdapter businessRangeTagAdapter = new BusinessRangeTagAdapter(businessBean.getChildren(), mContext);
            idFlowType.setAdapter(businessRangeTagAdapter);
            idFlowType.setMaxSelectCount(Integer.parseInt(businessLimit));
            // Reapplies the choices stored in the bean so a rebound row shows what was picked
            // before.
            businessRangeTagAdapter.setSelectedList(businessBean.getChoosePositionList());
            // The badge shows the stored count too, so a rebound or reused row shows its own.
            int chosenCount = businessBean.getChoosePositionList() == null ? 0 : businessBean.getChoosePositionList().size();
            tvChooseCount.setVisibility(chosenCount == 0 ? View.GONE : View.VISIBLE);
            tvChooseCount.setText(String.valueOf(chosenCount));
            idFlowType.setOnSelectListener(selectPosSet -> {
                // The selected set is stored in the bean as given, and the badge follows its size;
                // e.g. picking two tags shows "2", clearing them all hides the badge.
                businessBean.setChoosePositionList(selectPosSet);
                if (selectPosSet.size() == 0) {
                    tvChooseCount.setVisibility(View.GONE);
                } else {
                    tvChooseCount.setVisibility(View.VISIBLE);
                    tvChooseCount.setText(String.valueOf(selectPosSet.size()));
                }
            });
        } else {
            //其他类
            tvChooseCount.setVisibility(View.GONE);
            idFlowType.setVisibility(View.GONE);
            etOther.setVisibility(View.VISIBLE);

            // The watcher of the row this field was bound to before is removed first, so the field
            // only ever writes into this row's bean. An empty extra empties the field.
            etOther.removeTextChangedListener((TextWatcher) etOther.getTag());
            // The text is restored before the new watcher is added, so this setText does not write
            // back into the bean.
            etOther.setText(ObjectUtils.isEmpty(businessBean.getExtra()) ? "" : businessBean.getExtra());

            // Each bind makes a new watcher bound to this row's bean. It is kept in the view's tag
            // so the next bind can find and remove it.
            TextWatcher watcher = new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    businessBean.setExtra(editable.toString());
                }
            };
            etOther.setTag(watcher);
            etOther.addTextChangedListener(watcher);
        }

        if (onItemClickListeners != null) {
            // Attached on each bind; rows bound before a listener is set get no click handler
            // until they are bound again.
            holder.itemView.setOnClickListener(v -> onItemClickListeners.onItemClick(holder, businessBean, position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
