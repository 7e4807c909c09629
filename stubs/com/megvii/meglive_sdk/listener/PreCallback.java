// Stand-in for the Megvii MegLive face-liveness SDK (not served): a plain stand-in for the device/service, written from this app's calls.
package com.megvii.meglive_sdk.listener;

/**
 * Progress of {@link com.megvii.meglive_sdk.manager.MegLiveManager#preDetect}; errorCode 1000 is success.
 */
public interface PreCallback {

    void onPreStart();

    void onPreFinish(String token, int errorCode, String errorMessage);
}
