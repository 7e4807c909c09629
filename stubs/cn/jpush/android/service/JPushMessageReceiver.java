// Stand-in for the JPush client (not served): a plain stand-in for the push service, written from this app's calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.helper.Logger;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Receiver an app extends to hear from the push client. onReceive turns a broadcast into a call
 * of the matching method (all names are constants of {@link JPushInterface}):
 * <ul>
 * <li>ACTION_REGISTRATION_ID ("cn.jpush.android.intent.REGISTRATION") → onRegister(context, EXTRA_REGISTRATION_ID)</li>
 * <li>ACTION_MESSAGE_RECEIVED ("cn.jpush.android.intent.MESSAGE_RECEIVED") → onMessage, CustomMessage from
 *     EXTRA_MSG_ID, EXTRA_TITLE, EXTRA_MESSAGE, EXTRA_EXTRA, EXTRA_CONTENT_TYPE</li>
 * <li>ACTION_NOTIFICATION_RECEIVED ("cn.jpush.android.intent.NOTIFICATION_RECEIVED") → onNotifyMessageArrived and
 *     ACTION_NOTIFICATION_OPENED ("cn.jpush.android.intent.NOTIFICATION_OPENED") → onNotifyMessageOpened, NotificationMessage
 *     from EXTRA_MSG_ID, EXTRA_NOTIFICATION_ID (int), EXTRA_NOTIFICATION_TITLE, EXTRA_NOTIFICATION_CONTENT and
 *     EXTRA_EXTRA ("cn.jpush.android.EXTRA", the JSON extras → notificationExtras)</li>
 * <li>ACTION_NOTIFICATION_CLICK_ACTION → onMultiActionClicked(context, intent)</li>
 * <li>ACTION_TAG_OPERATOR_RESULT, ACTION_CHECK_TAG_OPERATOR_RESULT, ACTION_ALIAS_OPERATOR_RESULT,
 *     ACTION_MOBILE_NUMBER_OPERATOR_RESULT → the matching on...OperatorResult, JPushMessage from EXTRA_SEQUENCE (int),
 *     EXTRA_ERROR_CODE (int), EXTRA_ALIAS, EXTRA_TAGS (String array list), EXTRA_MOBILE_NUMBER</li>
 * </ul>
 * A test delivers a notification by broadcasting such an Intent. The methods only log here.
 */
public class JPushMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case JPushInterface.ACTION_REGISTRATION_ID:
                onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
                break;
            case JPushInterface.ACTION_MESSAGE_RECEIVED:
                CustomMessage customMessage = new CustomMessage();
                customMessage.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
                customMessage.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
                customMessage.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
                customMessage.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                customMessage.contentType = intent.getStringExtra(JPushInterface.EXTRA_CONTENT_TYPE);
                onMessage(context, customMessage);
                break;
            case JPushInterface.ACTION_NOTIFICATION_RECEIVED:
                onNotifyMessageArrived(context, toNotificationMessage(intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_OPENED:
                onNotifyMessageOpened(context, toNotificationMessage(intent));
                break;
            case JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION:
                onMultiActionClicked(context, intent);
                break;
            case JPushInterface.ACTION_TAG_OPERATOR_RESULT:
                onTagOperatorResult(context, toJPushMessage(intent));
                break;
            case JPushInterface.ACTION_CHECK_TAG_OPERATOR_RESULT:
                onCheckTagOperatorResult(context, toJPushMessage(intent));
                break;
            case JPushInterface.ACTION_ALIAS_OPERATOR_RESULT:
                onAliasOperatorResult(context, toJPushMessage(intent));
                break;
            case JPushInterface.ACTION_MOBILE_NUMBER_OPERATOR_RESULT:
                onMobileNumberOperatorResult(context, toJPushMessage(intent));
                break;
            default:
                break;
        }
    }

    private static NotificationMessage toNotificationMessage(Intent intent) {
        NotificationMessage message = new NotificationMessage();
        message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        message.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_CONTENT);
        message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return message;
    }

    private static JPushMessage toJPushMessage(Intent intent) {
        JPushMessage message = new JPushMessage();
        message.setSequence(intent.getIntExtra(JPushInterface.EXTRA_SEQUENCE, 0));
        message.setErrorCode(intent.getIntExtra(JPushInterface.EXTRA_ERROR_CODE, 0));
        message.setAlias(intent.getStringExtra(JPushInterface.EXTRA_ALIAS));
        ArrayList<String> tags = intent.getStringArrayListExtra(JPushInterface.EXTRA_TAGS);
        if (tags != null) {
            message.setTags(new HashSet<>(tags));
        }
        message.setMobileNumber(intent.getStringExtra(JPushInterface.EXTRA_MOBILE_NUMBER));
        return message;
    }

    public void onRegister(Context context, String registrationId) {
        Logger.d(TAG, "onRegister " + registrationId);
    }

    public void onMessage(Context context, CustomMessage customMessage) {
        Logger.d(TAG, "onMessage " + customMessage);
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Logger.d(TAG, "onNotifyMessageArrived " + message);
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Logger.d(TAG, "onNotifyMessageOpened " + message);
    }

    public void onMultiActionClicked(Context context, Intent intent) {
        Logger.d(TAG, "onMultiActionClicked " + intent);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d(TAG, "onTagOperatorResult " + jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d(TAG, "onCheckTagOperatorResult " + jPushMessage);
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d(TAG, "onAliasOperatorResult " + jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.d(TAG, "onMobileNumberOperatorResult " + jPushMessage);
    }
}
