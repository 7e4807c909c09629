package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BaseViewHolder;
import com.lorvorio.base.MyBaseAdapter;
import com.lorvorio.entity.invoice.BillTypeListBean;

/**
 * 作用：发票类型下拉菜单adapter；data must hold BillTypeListBean items.
 */
public class BillFilterTypeAdapter extends MyBaseAdapter {

    public BillFilterTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_bill_filter, null);
        }
        BillTypeListBean bean = (BillTypeListBean) data.get(position);
        TextView tvFilterName = BaseViewHolder.get(convertView, R.id.tv_filter_name);
        TextView tvFilterCheck = BaseViewHolder.get(convertView, R.id.tv_filter_check);

        tvFilterName.setText(bean.getBillTypeName());
        // The selected row shows the primary text colour and the check mark.
        tvFilterName.setSelected(bean.isSelected());
        tvFilterCheck.setVisibility(bean.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
