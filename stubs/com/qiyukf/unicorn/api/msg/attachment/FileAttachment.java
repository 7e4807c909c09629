// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api.msg.attachment;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * A file to send. {@link #getThumbPath()} makes a JPEG thumbnail of a video beside it
 * ({@code <path>.thumb.jpg}) and returns its path, or null when no frame can be read.
 */
public class FileAttachment {

    private String mPath;

    public void setPath(String path) {
        mPath = path;
    }

    public String getThumbPath() {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(mPath, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            return null;
        }
        File thumb = new File(mPath + ".thumb.jpg");
        try (OutputStream os = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
        return thumb.getPath();
    }
}
