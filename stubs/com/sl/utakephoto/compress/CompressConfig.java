// Stand-in for UTakePhoto 1.0.x (not served): a small working replacement written from this app's calls.
package com.sl.utakephoto.compress;

/**
 * Compression of a taken photo: a photo larger than {@link #getMaxSize()} bytes or
 * {@link #getMaxPixel()} pixels on its longer side is scaled down and saved again as JPEG.
 * The app only uses the Builder's defaults.
 */
public class CompressConfig {

    public int getMaxPixel() {
        return 1200;
    }

    public int getMaxSize() {
        return 200 * 1024;
    }

    public static class Builder {

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
