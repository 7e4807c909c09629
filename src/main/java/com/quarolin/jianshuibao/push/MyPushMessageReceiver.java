/*
 * Receives push SDK callbacks for this app. Tag, alias and mobile-number results are forwarded to
 * TagAliasOperatorHelper before the default handling runs. Registration and custom messages are
 * only logged. An arriving notification's extras JSON is parsed into a CommonPushBean and posted
 * on the default EventBus with code 1026. Opening a notification starts MainActivity. A private
 * helper also picks a launch screen based on whether the app's task is in front or exists at all.
 */
package com.quarolin.jianshuibao.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.GsonUtils;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.splash.WelcomeActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.common.CommonPushBean;
import com.lorvorio.util.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPushMessageReceiver extends JPushMessageReceiver {

    /**
     * Fixed log tag used by every log call in this receiver.
     */
    private static final String TAG = "MyPushMessageReceiver";

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //tag增删改查的回调
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //tag检查操作的回调
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        //别名的增删改查
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        // Alias results are also logged, after the helper has processed them.
        LogUtil.d(TAG, "[onAliasOperatorResult] jPushMessage = " +jPushMessage.toString());
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        //设置手机号回调
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        // The registration id is only logged here.
        super.onRegister(context, s);
        LogUtil.d(TAG, "[onRegister] s = " + s);
    }

    /**
     * CustomMessage 自定义消息，极光推送接收参数。
     * 包含 唯一标识、内容、标题、接收时间等
     * */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        LogUtil.d(TAG, "[onMessage] :" + customMessage.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        LogUtil.d(TAG, "[onNotifyMessageArrived] :" + notificationMessage.toString());
        // Parsing is tried only when extras exist; a null bean from the parse posts nothing.
        if (notificationMessage.notificationExtras != null) {
            CommonPushBean commonPushBean = GsonUtils.fromJson(notificationMessage.notificationExtras, CommonPushBean.class);
            if (commonPushBean != null){
                // Subscribers tell this event apart from others by the code 1026 and receive the
                // parsed bean as its payload.
                EventCenter<CommonPushBean> eventCenter = new EventCenter<>(1026, commonPushBean);
                EventBus.getDefault().post(eventCenter);
            }
        }
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageOpened(context, notificationMessage);
        LogUtil.d(TAG, "[onNotifyMessageOpened] ");
        // NEW_TASK is needed because a receiver's context is not an activity. CLEAR_TOP removes
        // any activities above an existing MainActivity, so the user lands on it.
        Intent i = new Intent(context, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        LogUtil.d(TAG, "[onMultiActionClicked]");
    }

    /**
     * 用来检查Activity 是否在前台
     */
    private void toActivity(Context context){
        // The app counts as in front only if the package of the top activity in the first running
        // task matches this app's package.
        boolean isOnForeground = false;
        String packageName = context.getPackageName();
        boolean hasAppTask = false;
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Takes the first entry of a one-task list and reads the package of its top activity.
        String topPackageName = activityManager.getRunningTasks(1).get(0).topActivity.getPackageName();
        if (!TextUtils.isEmpty(topPackageName) && topPackageName.equals(context.getPackageName())) {
            isOnForeground = true;
        }

        // Scans up to 100 tasks for one whose top and base activities both belong to this app.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(100);

        for (ActivityManager.RunningTaskInfo rt:list) {
            if (rt.topActivity.getPackageName().equals(packageName) && rt.baseActivity.getPackageName().equals(packageName)) {
                hasAppTask = true;
                break;
            }
        }

        // In the background, a missing task opens WelcomeActivity and an existing one opens
        // MainActivity. In the foreground nothing starts.
        if (!isOnForeground) {
            //后台点击
            LogUtil.d(TAG, "[不在前台 后台点击]");
            Intent intent;
            if (!hasAppTask) {
                intent = new Intent(context, WelcomeActivity.class);
            } else {
                LogUtil.d(TAG, "[不在前台 后台存在]");
                intent = new Intent(context, MainActivity.class);
            }
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        } else {
            LogUtil.d(TAG, "[在前台 不需要处理]");
        }
    }

}
