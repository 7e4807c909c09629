// Stand-in for UTakePhoto 1.0.x (not served): its headless fragment, written from this app's calls.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.exception.TakeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

/**
 * Headless fragment of {@link UTakePhoto}: starts the camera or album intent and turns its result
 * into takeSuccess / takeCancel / takeFailure.
 */
public class TakePhotoFragment extends Fragment {

    private static final int REQUEST_CAMERA = 0x3A1;
    private static final int REQUEST_ALBUM = 0x3A2;

    private ITakePhotoResult mResult;
    private CompressConfig mCompressConfig;
    private File mCameraFile;

    void take(int type, CompressConfig compressConfig, ITakePhotoResult result) {
        mResult = result;
        mCompressConfig = compressConfig;
        Context context = requireContext();
        try {
            if (type == UTakePhoto.TYPE_CAMERA) {
                mCameraFile = new File(workDir(context), "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mCameraFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        } catch (Exception e) {
            // No camera/gallery app, or the FileProvider is not declared.
            mResult = null;
            result.takeFailure(new TakeException("cannot start the " + (type == UTakePhoto.TYPE_CAMERA ? "camera" : "album") + ": " + e));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) || mResult == null) {
            return;
        }
        ITakePhotoResult result = mResult;
        mResult = null;
        if (resultCode != Activity.RESULT_OK) {
            result.takeCancel();
            return;
        }
        File photo;
        if (requestCode == REQUEST_CAMERA) {
            photo = mCameraFile;
            if (photo == null || !photo.exists() || photo.length() == 0) {
                result.takeFailure(new TakeException("the camera returned no photo"));
                return;
            }
        } else {
            Uri uri = data != null ? data.getData() : null;
            if (uri == null) {
                result.takeFailure(new TakeException("the album returned no photo"));
                return;
            }
            try {
                photo = toFile(requireContext(), uri);
            } catch (Exception e) {
                result.takeFailure(new TakeException("cannot read " + uri + ": " + e));
                return;
            }
        }
        result.takeSuccess(Collections.singletonList(Uri.fromFile(compress(photo))));
    }

    private static File workDir(Context context) {
        File dir = new File(context.getCacheDir(), "utakephoto");
        dir.mkdirs();
        return dir;
    }

    private static File toFile(Context context, Uri uri) throws Exception {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File out = new File(workDir(context), "PICK_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        }
        return out;
    }

    /** Scales down and re-saves as JPEG when the photo exceeds the config; otherwise returns it as it is. */
    private File compress(File photo) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), options);
        int longer = Math.max(options.outWidth, options.outHeight);
        if (longer <= 0 || (photo.length() <= mCompressConfig.getMaxSize() && longer <= mCompressConfig.getMaxPixel())) {
            return photo;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / options.inSampleSize > mCompressConfig.getMaxPixel()) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(photo.getPath(), options);
        if (bitmap == null) {
            return photo;
        }
        File out = new File(photo.getParentFile(), "C_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return photo;
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
