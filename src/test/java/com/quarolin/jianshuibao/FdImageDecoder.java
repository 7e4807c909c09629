package com.quarolin.jianshuibao;

import android.graphics.ImageDecoder;
import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;

/**
 * Robolectric's legacy ImageDecoder has no file-descriptor entry for SDK 31+ (ImageView.setImageURI of a file Uri
 * goes there): it reads the file as a stream, which it does decode. Registered in robolectric.properties.
 */
@Implements(value = ImageDecoder.class, isInAndroidSdk = false)
public class FdImageDecoder extends ShadowImageDecoder {

    @Implementation(minSdk = Build.VERSION_CODES.S)
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
        return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
    }
}
