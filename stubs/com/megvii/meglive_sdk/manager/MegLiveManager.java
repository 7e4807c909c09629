// Stand-in for the Megvii MegLive face-liveness SDK (not served): a plain stand-in for the device/service, written from this app's calls.
package com.megvii.meglive_sdk.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Face-liveness manager. No camera screen and no service here: {@link #preDetect} accepts any
 * non-empty bizToken (1000) and refuses an empty one (1001), {@link #startDetect} reports a
 * passed detection (1000) for the prepared token, or 1002 when no preDetect succeeded. A token
 * serves one detection. Callbacks run on the main thread; the host is never contacted.
 * Data of a passed detection: JSON {"biz_token", "result":"PASS", "vertical_detection_type", "language", "time"}.
 */
public class MegLiveManager {

    private static final int CODE_SUCCESS = 1000;
    private static final int CODE_EMPTY_TOKEN = 1001;
    private static final int CODE_NOT_PREPARED = 1002;

    private static MegLiveManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mToken;
    private String mLanguage;
    private int mVerticalDetectionType;

    private MegLiveManager() {
    }

    public static synchronized MegLiveManager getInstance() {
        if (sInstance == null) {
            sInstance = new MegLiveManager();
        }
        return sInstance;
    }

    public String getVersion() {
        return "MegLive stand-in 1.0";
    }

    public void preDetect(Context context, final String bizToken, String language, String host, final PreCallback callback) {
        mToken = TextUtils.isEmpty(bizToken) ? null : bizToken;
        mLanguage = language;
        mHandler.post(() -> {
            callback.onPreStart();
            if (mToken != null) {
                callback.onPreFinish(bizToken, CODE_SUCCESS, "");
            } else {
                callback.onPreFinish(bizToken, CODE_EMPTY_TOKEN, "bizToken is empty");
            }
        });
    }

    public void setVerticalDetectionType(int type) {
        mVerticalDetectionType = type;
    }

    public void startDetect(final DetectCallback callback) {
        final String token = mToken;
        mToken = null;
        mHandler.post(() -> {
            if (token == null) {
                callback.onDetectFinish("", CODE_NOT_PREPARED, "preDetect has not succeeded", "");
                return;
            }
            JSONObject data = new JSONObject();
            try {
                data.put("biz_token", token);
                data.put("result", "PASS");
                data.put("vertical_detection_type", mVerticalDetectionType);
                data.put("language", mLanguage);
                data.put("time", System.currentTimeMillis());
            } catch (JSONException ignored) {
            }
            callback.onDetectFinish(token, CODE_SUCCESS, "", data.toString());
        });
    }
}
