// Stand-in for Luban 1.1.x (not served): a small working replacement written from this app's calls.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Image compression: the image is decoded with a power-of-two inSampleSize (longer side kept at
 * or under {@value #MAX_SIDE} px), turned upright by its EXIF orientation and saved as JPEG
 * (quality {@value #QUALITY}) into {@code <cacheDir>/luban_disk_cache/}. Files of at most
 * ignoreBy KB, files the filter rejects and files that do not decode are returned as they are.
 * {@link Builder#launch()} works on a background thread and calls back on the main thread;
 * {@link Builder#get(String)} works on the calling thread.
 */
public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban-stand-in");
        thread.setDaemon(true);
        return thread;
    });

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context mContext;
        private final List<String> mPaths = new ArrayList<>();
        private int mIgnoreBy = 100;
        private CompressionPredicate mPredicate;
        private OnCompressListener mListener;

        Builder(Context context) {
            mContext = context.getApplicationContext();
        }

        public Builder load(File file) {
            mPaths.add(file.getPath());
            return this;
        }

        public Builder ignoreBy(int size) {
            mIgnoreBy = size;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            mPredicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            final Handler handler = new Handler(Looper.getMainLooper());
            final OnCompressListener listener = mListener;
            for (final String path : mPaths) {
                // A listener that was never set makes this method reference throw a
                // NullPointerException on the calling thread in this stub, unlike Luban, which
                // skips the callbacks when no listener is set.
                handler.post(listener::onStart);
                EXECUTOR.execute(() -> {
                    try {
                        final File result = compress(path);
                        handler.post(() -> listener.onSuccess(result));
                    } catch (final Exception e) {
                        handler.post(() -> listener.onError(e));
                    }
                });
            }
        }

        public File get(String path) throws IOException {
            return compress(path);
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (!source.exists()) {
                throw new IOException("no such file: " + path);
            }
            // A filter that was never set makes this line throw a NullPointerException in this
            // stub, unlike Luban, which decides by size alone when no filter is given.
            if (source.length() <= mIgnoreBy * 1024L || !mPredicate.apply(path)) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longer = Math.max(options.outWidth, options.outHeight);
            if (longer <= 0) {
                return source;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (longer / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return source;
            }
            int degrees = rotation(path);
            if (degrees != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(degrees);
                Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (rotated != bitmap) {
                    bitmap.recycle();
                    bitmap = rotated;
                }
            }
            File dir = new File(mContext.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = File.createTempFile("luban_", ".jpg", dir);
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        private static int rotation(String path) {
            try {
                switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
