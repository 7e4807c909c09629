// Stand-in for the Megvii MegLive face-liveness SDK (not served): a plain stand-in for the device/service, written from this app's calls.
package com.megvii.meglive_sdk.listener;

/**
 * Result of {@link com.megvii.meglive_sdk.manager.MegLiveManager#startDetect}; errorCode 1000 is
 * success and data carries the detection record.
 */
public interface DetectCallback {

    void onDetectFinish(String token, int errorCode, String errorMessage, String data);
}
