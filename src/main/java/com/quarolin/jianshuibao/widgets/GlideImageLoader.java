/*
 * Serves the UnicornImageLoader interface by loading images through Glide. loadImage decodes the
 * uri as a Bitmap off the caller's path and passes the result, or the failure, to the given
 * listener.
 */
package com.quarolin.jianshuibao.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class GlideImageLoader implements UnicornImageLoader {
    private Context context;


    public GlideImageLoader(Context context) {
        // Keeps the application context, so requests are bound to the application's lifecycle
        // rather than an activity's, and this loader holds no activity.
        this.context = context.getApplicationContext();
    }


    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener listener) {
        // 未给出有效尺寸时使用原图尺寸
        int tWidth = Integer.MIN_VALUE;
        int tHeight = Integer.MIN_VALUE;
        // Both sides must be positive to be used. A zero or negative value in either one keeps
        // both at Integer.MIN_VALUE; for example, 200×0 loads at original size.
        if (width > 0 && height > 0) {
            tWidth = width;
            tHeight = height;
        }
        Glide.with(context).asBitmap().load(uri).into(new SimpleTarget<Bitmap>(tWidth, tHeight) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) {
                    listener.onLoadComplete(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The listener receives null rather than the error drawable or a cause. A null
                // listener is skipped on both paths.
                super.onLoadFailed(errorDrawable);
                if (listener != null) {
                    listener.onLoadFailed(null);
                }
            }
        });
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }
}
