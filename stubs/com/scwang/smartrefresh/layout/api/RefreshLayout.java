// Stand-in for SmartRefreshLayout 1.x (not served): a small working replacement written from this app's calls.
package com.scwang.smartrefresh.layout.api;

/**
 * A refresh layout, handed to the listeners as the layout that called them (this app's listeners do not use it).
 */
public interface RefreshLayout {
}
