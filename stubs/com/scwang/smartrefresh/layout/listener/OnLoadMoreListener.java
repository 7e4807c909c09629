// Stand-in for SmartRefreshLayout 1.x (not served): a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when a load more starts (content pulled up or scrolled to its end); it runs until finishLoadMore().
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
