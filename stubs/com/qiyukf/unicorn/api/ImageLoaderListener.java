// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Answer of {@link UnicornImageLoader#loadImage}.
 */
public interface ImageLoaderListener {

    void onLoadComplete(Bitmap bitmap);

    void onLoadFailed(Throwable e);
}
