// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records a video with the system camera (MediaStore.ACTION_VIDEO_CAPTURE). The Activity passes
 * the result Intent to {@link #onCaptureVideoResult(Intent)}; a returned file Uri is used as it
 * is, a content Uri is copied into {@code <cacheDir>/unicorn_video/}, and the callback gets the
 * file and its name. No Uri (cancelled) means no callback.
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
        if (uri == null) {
            return;
        }
        File file;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            file = new File(uri.getPath());
        } else {
            ContentResolver resolver = mActivity.getContentResolver();
            File dir = new File(mActivity.getCacheDir(), "unicorn_video");
            dir.mkdirs();
            file = new File(dir, displayName(resolver, uri));
            try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    os.write(buffer, 0, read);
                }
            } catch (Exception e) {
                return;
            }
        }
        mCallback.onVideoPicked(file, file.getName());
    }

    private static String displayName(ContentResolver resolver, Uri uri) {
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = "VID_" + System.currentTimeMillis() + ".mp4";
        }
        return name.replace('/', '_');
    }
}
