// Stand-in for the Qiyu (网易七鱼) customer-service SDK (not served): a plain stand-in, written from this app's calls.
package com.qiyukf.unicorn.api.helper;

import java.io.File;

/**
 * Receives the captured video from {@link UnicornVideoPickHelper#onCaptureVideoResult}.
 */
public interface VideoPickCallback {

    void onVideoPicked(File file, String name);
}
