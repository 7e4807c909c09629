// Stand-in for the JPush client (not served): a plain stand-in for the push service, written from this app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Entry point of the push client. There is no push server here: "registering" makes a random id
 * on this device once and keeps it in SharedPreferences ("jpush_stand_in"), so
 * {@link #getRegistrationID(Context)} is stable across calls and restarts. Pushes reach the app
 * only as local broadcasts with the ACTION_ and EXTRA_ names below (see
 * {@link cn.jpush.android.service.JPushMessageReceiver}).
 */
public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String ACTION_TAG_OPERATOR_RESULT = "cn.jpush.android.intent.TAG_OPERATOR_RESULT";
    public static final String ACTION_CHECK_TAG_OPERATOR_RESULT = "cn.jpush.android.intent.CHECK_TAG_OPERATOR_RESULT";
    public static final String ACTION_ALIAS_OPERATOR_RESULT = "cn.jpush.android.intent.ALIAS_OPERATOR_RESULT";
    public static final String ACTION_MOBILE_NUMBER_OPERATOR_RESULT = "cn.jpush.android.intent.MOBILE_NUMBER_OPERATOR_RESULT";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_TITLE";
    public static final String EXTRA_NOTIFICATION_CONTENT = "cn.jpush.android.NOTIFICATION_CONTENT";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_CONTENT_TYPE = "cn.jpush.android.CONTENT_TYPE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_SEQUENCE = "cn.jpush.android.SEQUENCE";
    public static final String EXTRA_ERROR_CODE = "cn.jpush.android.ERROR_CODE";
    public static final String EXTRA_ALIAS = "cn.jpush.android.ALIAS";
    public static final String EXTRA_TAGS = "cn.jpush.android.TAGS";
    public static final String EXTRA_MOBILE_NUMBER = "cn.jpush.android.MOBILE_NUMBER";

    private static final String TAG = "JPushStandIn";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean sDebug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    /**
     * Registers this device: on the first run the id is made and announced to the app's receivers
     * with {@link #ACTION_REGISTRATION_ID}.
     */
    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        boolean first = !prefs.contains(KEY_REGISTRATION_ID);
        String registrationId = getRegistrationID(context);
        if (sDebug) {
            Log.d(TAG, "init, registrationId = " + registrationId);
        }
        if (first) {
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
            context.sendBroadcast(intent);
        }
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        return registrationId;
    }
}
