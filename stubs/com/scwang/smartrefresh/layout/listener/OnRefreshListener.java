// Stand-in for SmartRefreshLayout 1.x (not served): a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a refresh starts (pulled down and released, or autoRefresh()); it runs until finishRefresh().
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
