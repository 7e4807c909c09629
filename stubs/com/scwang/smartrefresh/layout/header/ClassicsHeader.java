// Stand-in for SmartRefreshLayout 1.x (not served): a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The header shown above the content while it is pulled down or refreshing; the layout sets its text
 * ("下拉可以刷新", "释放立即刷新", "正在刷新...").
 */
public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
    }
}
