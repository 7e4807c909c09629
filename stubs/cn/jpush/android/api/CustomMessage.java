// Stand-in for the JPush client (not served): a plain stand-in for the push service, written from this app's calls.
package cn.jpush.android.api;

/**
 * A custom (pass-through) message as delivered to
 * {@link cn.jpush.android.service.JPushMessageReceiver#onMessage}.
 */
public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    public String extra;
    public String contentType;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "', contentType='" + contentType + "'}";
    }
}
