package com.quarolin.jianshuibao.adapter.com;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quarolin.jianshuibao.R;
import com.lorvorio.entity.com.BusinessRangeListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Renders each child business-range item as an inflated tag TextView for a flow layout, with two
 * looks chosen by withClose. With withClose the name gains a " ×" suffix and the filter-tab
 * selector background; otherwise the plain name gets the business-range selector.
 */
public class BusinessRangeTagAdapter extends TagAdapter<BusinessRangeListBean.BusinessBean.ChildrenBean> {
    private Context mContext;
    private boolean withClose = false;

    public void setWithClose(boolean withClose) {
        this.withClose = withClose;
    }

    /**
     * The list is raw-typed, but each element is used as a ChildrenBean in getView.
     */
    public BusinessRangeTagAdapter(List datas, Context context) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, BusinessRangeListBean.BusinessBean.ChildrenBean child) {
        TextView tv = (TextView) View.inflate(mContext, R.layout.layout_tag_business_range, null);
        String name = child.getName();
        // With a null name neither text nor background is set, so the tag keeps the inflated
        // layout's defaults.
        if (name != null) {
            if (withClose) {
                tv.setText(name + " ×");
                tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_filter_tab));
            } else {
                tv.setText(name);
                tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_business_range));
            }
        }
        return tv;
    }
}
