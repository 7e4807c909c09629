/*
 * Carries the result of a photo pick or capture in up to three forms: Base64 text, a Uri and a
 * File. Each is set independently, and any of them may be null.
 */
package com.lorvorio.entity;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

/**
 * APP 选择拍照等时返回数据功能实体类
 */
public class TakePhotoReturnBean implements Serializable {
    /**
     * 图片转base64
     */
    private String mSelectedBase64;
    /**
     * Uri
     */
    private Uri mSelectedUri;
    /**
     * File
     */
    private File mSelectedFile;

    /**
     * All three fields start null until their setters are called.
     */
    public TakePhotoReturnBean() {
    }
    public String getSelectedBase64() {
        return mSelectedBase64;
    }

    public void setSelectedBase64(String selectedBase64) {
        this.mSelectedBase64 = selectedBase64;
    }

    public Uri getSelectedUri() {
        return mSelectedUri;
    }

    public void setSelectedUri(Uri selectedUri) {
        this.mSelectedUri = selectedUri;
    }

    public File getSelectedFile() {
        return mSelectedFile;
    }

    public void setSelectedFile(File selectedFile) {
        this.mSelectedFile = selectedFile;
    }

    @Override
    public String toString() {
        // Prints the Uri and File first and the Base64 string last, in full, so the output can be
        // long.
        return "TakePhotoReturnBean{" +
                "mSelectedUri=" + mSelectedUri +
                ", mSelectedFile=" + mSelectedFile +
                ", mSelectedBase64='" + mSelectedBase64 + '\'' +
                '}';
    }
}
