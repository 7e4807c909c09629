// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/**
 * Image loader the app hands to {@link Unicorn#init}; the SDK's screens load pictures through it.
 */
public interface UnicornImageLoader {

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);

    Bitmap loadImageSync(String uri, int width, int height);
}
