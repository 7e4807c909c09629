// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The file pick screen that {@link UnicornPickFileHelper#goPickFileActivity} opens. It draws
 * nothing: it opens the system picker (ACTION_GET_CONTENT, any openable file) and hands the picked
 * file back to its caller as a path in the string-list extra "pickFileListTag", as the SDK's own
 * picker did. A file Uri gives its own path; a content Uri is copied into
 * {@code <cacheDir>/unicorn_file/} under its display name and the copy's path is returned.
 * Cancelled (or unreadable): RESULT_CANCELED without data.
 */
public class UnicornPickFileActivity extends Activity {

    public static final String EXTRA_PICKED_FILES = "pickFileListTag";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = data != null ? data.getData() : null;
        String path = resultCode == RESULT_OK && uri != null ? toPath(uri) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> files = new ArrayList<>();
            files.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PICKED_FILES, files));
        }
        finish();
    }

    private String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = getContentResolver();
        File dir = new File(getCacheDir(), "unicorn_file");
        dir.mkdirs();
        File out = new File(dir, displayName(resolver, uri));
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

    private static String displayName(ContentResolver resolver, Uri uri) {
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "FILE_" + System.currentTimeMillis();
        }
        return name.replace('/', '_');
    }
}
