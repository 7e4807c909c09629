// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Records a video with the system camera (MediaStore.ACTION_VIDEO_CAPTURE). The Activity passes
 * the result Intent to {@link #onCaptureVideoResult(Intent)}; a returned file Uri is used as it
 * is, a content Uri is copied into {@code <cacheDir>/unicorn_video/}, and the callback gets the
 * file and its name. No Uri (cancelled) or an unreadable one means no callback.
 */
public class UnicornVideoPickHelper {

    private final Activity mActivity;
    private final VideoPickCallback mCallback;

    public UnicornVideoPickHelper(Activity activity, VideoPickCallback callback) {
        mActivity = activity;
        mCallback = callback;
    }

    public void goCaptureVideo(int requestCode) {
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), requestCode);
    }

    public void onCaptureVideoResult(Intent data) {
        Uri uri = data != null ? data.getData() : null;
        String path = uri != null ? UnicornPickFileActivity.toPath(mActivity, uri, "unicorn_video") : null;
        if (path != null) {
            File file = new File(path);
            mCallback.onVideoPicked(file, file.getName());
        }
    }
}
