package com.lorvorio.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CustomGridView extends GridView {
    public CustomGridView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public CustomGridView(Context context) {
        super(context);
    }

    public CustomGridView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    /**
     * 按全部内容高度测量，不滚动
     */
    @Override

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is a size beyond any content that stays clear of the top two
        // bits, which carry the mode. With AT_MOST the grid is measured at the height of every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,

                MeasureSpec.AT_MOST);
        try {
            super.onMeasure(widthMeasureSpec, expandSpec);
        } catch (Exception e) {
            // Thrown on, since without a measured size the framework would fail later with no cause.
            throw e;
        }

    }
}
