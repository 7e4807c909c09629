// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The file pick screen that {@link UnicornPickFileHelper#goPickFileActivity} opens. It draws
 * nothing: it opens the system picker (ACTION_GET_CONTENT, any openable file) and hands the picked
 * file back to its caller as a path in the string-list extra "pickFileListTag", as the SDK's own
 * picker did. Cancelled (or unreadable): RESULT_CANCELED without data.
 */
public class UnicornPickFileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data != null ? data.getData() : null;
        String path = resultCode == RESULT_OK && uri != null ? toPath(this, uri, "unicorn_file") : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> files = new ArrayList<>();
            files.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("pickFileListTag", files));
        }
        finish();
    }

    /**
     * The path of a picked file: a file Uri gives its own path; a content Uri is copied into
     * {@code <cacheDir>/<dirName>/} under its display name and the copy's path is returned (null if unreadable).
     */
    static String toPath(Context context, Uri uri, String dirName) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        File dir = new File(context.getCacheDir(), dirName);
        dir.mkdirs();
        File out = new File(dir, name == null || name.isEmpty() ? "picked_" + System.currentTimeMillis() : name.replace('/', '_'));
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return null;
        }
        return out.getPath();
    }
}
