// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner, not served): a small working replacement written from this app's calls.
package com.bigkoo.convenientbanner.holder;

import android.view.View;

/**
 * Fills one banner page: initView finds the page's views (called from the constructor), updateUI
 * shows one item on them.
 */
public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
