/*
 * Fills the invoice-status drop-down with one row per BillStatusListBean, highlighting and ticking
 * the selected one. getView casts the item and hands its name and selected flag to the static
 * getRowView. BillFilterTypeAdapter calls the same getRowView, so both menus draw identical rows.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BaseViewHolder;
import com.lorvorio.base.MyBaseAdapter;
import com.lorvorio.entity.invoice.BillStatusListBean;

/**
 * 作用：发票状态下拉菜单adapter；data must hold BillStatusListBean items.
 */
public class BillFilterStatusAdapter extends MyBaseAdapter {

    public BillFilterStatusAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any item that is not a BillStatusListBean throws ClassCastException here.
        BillStatusListBean bean = (BillStatusListBean) data.get(position);
        return getRowView(context, convertView, bean.getBillStatusName(), bean.isSelected());
    }

    /**
     * One row of item_bill_filter; BillFilterTypeAdapter's rows are made here too.
     */
    static View getRowView(Context context, View convertView, String name, boolean selected) {
        // A recycled row is reused as is; only a null convertView inflates a new row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bill_filter, null);
        }
        TextView tvFilterName = BaseViewHolder.get(convertView, R.id.tv_filter_name);
        TextView tvFilterCheck = BaseViewHolder.get(convertView, R.id.tv_filter_check);

        // Every field is set on every call, so a recycled row never keeps an earlier row's name or
        // tick.
        tvFilterName.setText(name);
        // The selected row shows the primary text colour and the check mark.
        tvFilterName.setSelected(selected);
        // INVISIBLE rather than GONE keeps the tick's space, so the name does not shift when the
        // selection changes.
        tvFilterCheck.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
