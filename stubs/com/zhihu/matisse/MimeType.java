// Stand-in for Matisse 0.5.x (not served): a small working replacement written from this app's calls.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/**
 * Media types the picker may return; {@link #ofImage()} is the set the app chooses.
 */
public enum MimeType {
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/x-ms-bmp"),
    WEBP("image/webp");

    private final String mMimeTypeName;

    MimeType(String mimeTypeName) {
        mMimeTypeName = mimeTypeName;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    @Override
    public String toString() {
        return mMimeTypeName;
    }
}
