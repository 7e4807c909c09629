/*
 * Fills the invoice-type drop-down, drawing each BillTypeListBean with the status adapter's shared
 * row builder.
 */
package com.quarolin.jianshuibao.adapter.bill;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
        // Any item that is not a BillTypeListBean throws ClassCastException here.
        BillTypeListBean bean = (BillTypeListBean) data.get(position);
        return BillFilterStatusAdapter.getRowView(context, convertView, bean.getBillTypeName(), bean.isSelected());
    }
}
