/*
 * Writes a Bitmap as a JPEG, named by the current time in milliseconds, into the shared image
 * collection through MediaStore. When MediaStore returns no entry or no stream, it writes to the
 * app's external Pictures folder instead. Every IOException or RuntimeException is caught and
 * logged, so the caller gets no result back.
 */
package com.lorvorio.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片保存
 */
public class GetImagePath {

    private static final String TAG = GetImagePath.class.getSimpleName();

    /**
     * 保存图片到相册（JPEG）。Goes through MediaStore into Pictures; when MediaStore gives no
     * entry, the file goes to the app's own Pictures folder instead. Failures are only logged,
     * callers toast on their own.
     */
    public static void onSaveBitmap(Bitmap bitmap) {
        Context context = Utils.getApp();
        String fileName = "IMG_" + System.currentTimeMillis() + ".jpg";

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH exists only from Android Q; on older versions MediaStore places the entry
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // insert can return null, and then there is no stream to open; both cases fall through
            // to the file branch.
            OutputStream out = uri == null ? null : resolver.openOutputStream(uri);
            if (out == null) {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                out = new FileOutputStream(new File(dir, fileName));
            }
            try {
                // Quality 100 gives the largest JPEG for the bitmap.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                // Closing in finally releases the stream even when compress throws.
                out.close();
            }
            // The log shows the content Uri for a MediaStore save, or only the file name when the
            // fallback folder was used.
            LogUtil.d(TAG, "[图片已保存] " + (uri == null ? fileName : uri.toString()));
        } catch (IOException | RuntimeException e) {
            LogUtil.e(TAG, "[图片保存失败] " + e);
        }
    }
}
