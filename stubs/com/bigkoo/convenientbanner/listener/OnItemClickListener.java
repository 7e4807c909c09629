// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner, not served): a small working replacement written from this app's calls.
package com.bigkoo.convenientbanner.listener;

/**
 * Called with the position (in the list given to setPages) of the page that was clicked.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
