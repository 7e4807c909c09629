// Stand-in for the JPush client (not served): a plain stand-in for the push service, written from this app's calls.
package cn.jpush.android.api;

/**
 * A notification as delivered to {@link cn.jpush.android.service.JPushMessageReceiver}.
 * {@code notificationExtras} is the JSON string of the extras (or null).
 */
public class NotificationMessage {

    public String notificationExtras;
}
