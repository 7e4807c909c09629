// Stand-in for Matisse 0.5.x (not served): a small working replacement written from this app's calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Picks media through the system picker (see {@link SelectionCreator#forResult(int)}) and reads
 * its result. Paths: a file Uri gives its own path; a content Uri is copied into
 * {@code <cacheDir>/matisse/} and the copy's path is returned (the app uploads it as a file).
 */
public final class Matisse {

    /** Application context kept from {@link #from(Activity)}, used to resolve content Uris. */
    private static Context sAppContext;

    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
        sAppContext = activity.getApplicationContext();
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity, mimeTypes);
    }

    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                Uri uri = clipData.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        List<Uri> uris = obtainResult(data);
        for (int i = 0; i < uris.size(); i++) {
            paths.add(toPath(uris.get(i), i));
        }
        return paths;
    }

    private static String toPath(Uri uri, int index) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || sAppContext == null) {
            // Without a context (the process was restarted while picking) only the Uri's own path is known.
            return uri.getPath();
        }
        ContentResolver resolver = sAppContext.getContentResolver();
        File dir = new File(sAppContext.getCacheDir(), "matisse");
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + "_" + index + "_" + displayName(resolver, uri));
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return uri.getPath();
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
        } catch (Exception e) {
            return uri.getPath();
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
            name = "image";
        }
        name = name.replace('/', '_');
        if (name.indexOf('.') < 0) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            name = name + "." + (ext != null ? ext : "jpg");
        }
        return name;
    }
}
