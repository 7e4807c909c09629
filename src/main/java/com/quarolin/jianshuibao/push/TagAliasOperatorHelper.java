/*
 * Receives the results of JPush tag, tag-check, alias and mobile-number operations and writes each
 * JPushMessage to the debug log, one method per kind of operation. A single instance, created
 * eagerly, is shared through getInstance, and none of the methods reads its Context argument.
 */
package com.quarolin.jianshuibao.push;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.lorvorio.util.LogUtil;

/**
 * 极光推送 tag、别名、手机号操作结果的处理：只记录日志
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    /**
     * Created when the class is initialized, so getInstance needs no locking and always returns
     * this same object.
     */
    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    /**
     * Private, so no second instance can be made outside the class.
     */
    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    //tag增删改查的结果
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The concatenation calls the message's toString, and a null message is logged as the text
        // null.
        LogUtil.d(TAG, "[onTagOperatorResult] jPushMessage = " + jPushMessage);
    }

    //tag检查的结果
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.d(TAG, "[onCheckTagOperatorResult] jPushMessage = " + jPushMessage);
    }

    //别名增删改查的结果
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.d(TAG, "[onAliasOperatorResult] jPushMessage = " + jPushMessage);
    }

    //设置手机号的结果
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        LogUtil.d(TAG, "[onMobileNumberOperatorResult] jPushMessage = " + jPushMessage);
    }
}
