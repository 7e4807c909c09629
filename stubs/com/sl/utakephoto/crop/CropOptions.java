// Stand-in for UTakePhoto 1.0.x (not served): a small working replacement written from this app's calls.
package com.sl.utakephoto.crop;

/**
 * Crop wishes of a request (aspect ratio, output size, own cropper). The stand-in has no cropper:
 * the photo is returned uncropped and the skipped crop is logged.
 */
public class CropOptions {

    private int mAspectX;
    private int mAspectY;
    private int mOutputX;
    private int mOutputY;
    private boolean mUseOwnCrop;

    private CropOptions() {
    }

    public void setAspectX(int aspectX) {
        mAspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        mAspectY = aspectY;
    }

    public void setOutputX(int outputX) {
        mOutputX = outputX;
    }

    public void setOutputY(int outputY) {
        mOutputY = outputY;
    }

    public void setUseOwnCrop(boolean useOwnCrop) {
        mUseOwnCrop = useOwnCrop;
    }

    @Override
    public String toString() {
        return "CropOptions{aspect=" + mAspectX + ":" + mAspectY + ", output=" + mOutputX + "x" + mOutputY
                + ", useOwnCrop=" + mUseOwnCrop + "}";
    }

    public static class Builder {

        public Builder() {
        }

        public CropOptions create() {
            return new CropOptions();
        }
    }
}
