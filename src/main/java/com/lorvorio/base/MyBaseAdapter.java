package com.lorvorio.base;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView适配器基类，getView由子类实现
 */
public abstract class MyBaseAdapter extends BaseAdapter {

    protected Context context;

    protected List data;

    public MyBaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept as given, not copied. Call notifyDataSetChanged afterwards when the adapter
     * is already showing.
     */
    public void setData(List data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
