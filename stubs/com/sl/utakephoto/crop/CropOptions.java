// Stand-in for UTakePhoto 1.0.x (not served): a small working replacement written from this app's calls.
package com.sl.utakephoto.crop;

/**
 * Crop wishes of a request (aspect ratio, output size, own cropper). The stand-in has no cropper:
 * the photo is returned uncropped, so the wishes are not kept.
 */
public class CropOptions {

    public void setAspectX(int aspectX) {
    }

    public void setAspectY(int aspectY) {
    }

    public void setOutputX(int outputX) {
    }

    public void setOutputY(int outputY) {
    }

    public void setUseOwnCrop(boolean useOwnCrop) {
    }

    public static class Builder {

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
