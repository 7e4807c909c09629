/*
 * Shows a fixed list of six tax-rate rows from one layout, highlighting the third row (position 2)
 * with green text on the page colour. A new view is inflated on every call instead of reusing
 * convertView, so no row carries another's highlight. No row text is set here.
 */
package com.quarolin.jianshuibao.adapter.com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarolin.jianshuibao.R;
import com.lorvorio.base.BaseViewHolder;
import com.lorvorio.base.MyBaseAdapter;

/**
 * 作用：选择发票首选税率列表adapter
 */
public class InvoiceFirstTaxListAdapter extends MyBaseAdapter {

    public InvoiceFirstTaxListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_invoice_first_tax, null);
        FrameLayout flBack = BaseViewHolder.get(view, R.id.fl_back);
        TextView tvLeftPriceRange = BaseViewHolder.get(view, R.id.tv_left_price_range);
        TextView tvRightTax = BaseViewHolder.get(view, R.id.tv_right_tax);

        // Only position 2 is styled; because each view is fresh, the other rows need no reset.
        if (position == 2) {
            tvLeftPriceRange.setTextColor(ContextCompat.getColor(context, R.color.color_already_green));
            tvRightTax.setTextColor(ContextCompat.getColor(context, R.color.color_already_green));
            flBack.setBackgroundColor(ContextCompat.getColor(context, R.color.page_color));
        }
        return view;
    }

    @Override
    public int getCount() {
        // The count is always 6, whatever data the base adapter holds.
        return 6;
    }
}
