// Stand-in for the JPush client (not served): a plain stand-in for the push service, written from this app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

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
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * Registers this device: on the first run the id is made and announced to the app's receivers
     * with {@link #ACTION_REGISTRATION_ID}.
     */
    public static void init(Context context) {
        boolean first = !prefs(context).contains(KEY_REGISTRATION_ID);
        String registrationId = getRegistrationID(context);
        if (first) {
            Intent intent = new Intent(ACTION_REGISTRATION_ID);
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
            context.sendBroadcast(intent);
        }
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String registrationId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
        }
        return registrationId;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
