// Stand-in for UTakePhoto 1.0.x (not served): a small working replacement written from this app's calls.
package com.sl.utakephoto.compress;

/**
 * Compression of a taken photo: a photo larger than {@link #getMaxSize()} bytes or
 * {@link #getMaxPixel()} pixels on its longer side is scaled down and saved again as JPEG.
 */
public class CompressConfig {

    private final int mMaxPixel;
    private final int mMaxSize;

    private CompressConfig(int maxPixel, int maxSize) {
        mMaxPixel = maxPixel;
        mMaxSize = maxSize;
    }

    public int getMaxPixel() {
        return mMaxPixel;
    }

    public int getMaxSize() {
        return mMaxSize;
    }

    public static class Builder {

        public Builder() {
        }

        public CompressConfig create() {
            return new CompressConfig(1200, 200 * 1024);
        }
    }
}
