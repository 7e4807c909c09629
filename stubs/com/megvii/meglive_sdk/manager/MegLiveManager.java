// Stand-in for the Megvii MegLive face-liveness SDK (not served): a plain stand-in for the device/service, written from this app's calls.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import org.json.JSONObject;

/**
 * Face-liveness manager. No camera screen and no service here: {@link #preDetect} accepts any
 * non-empty bizToken (1000) and refuses an empty one (1001); {@link #startDetect}, which the app
 * calls only after a 1000, reports a passed detection (1000) for the prepared token.
 * Callbacks run on the main thread; the host is never contacted.
 * Data of a passed detection: JSON {"biz_token", "result":"PASS"}.
 */
public class MegLiveManager {

    private static final MegLiveManager INSTANCE = new MegLiveManager();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mToken;

    public static MegLiveManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "MegLive stand-in 1.0";
    }

    public void preDetect(Context context, String bizToken, String language, String host, PreCallback callback) {
        mToken = bizToken;
        mHandler.post(() -> {
            callback.onPreStart();
            if (TextUtils.isEmpty(bizToken)) {
                callback.onPreFinish(bizToken, 1001, "bizToken is empty");
            } else {
                callback.onPreFinish(bizToken, 1000, "");
            }
        });
    }

    public void setVerticalDetectionType(int type) {
    }

    public void startDetect(DetectCallback callback) {
        String token = mToken;
        mHandler.post(() -> callback.onDetectFinish(token, 1000, "",
                "{\"biz_token\":" + JSONObject.quote(token) + ",\"result\":\"PASS\"}"));
    }
}
