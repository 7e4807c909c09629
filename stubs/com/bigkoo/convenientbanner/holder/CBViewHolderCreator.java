// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner, not served): a small working replacement written from this app's calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Gives the banner the layout of a page and the holder that fills it.
 */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    int getLayoutId();
}
