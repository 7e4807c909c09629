package com.quarolin.jianshuibao;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.quarolin.jianshuibao.ui.login.LoginActivity;
import com.quarolin.jianshuibao.widgets.GlideImageLoader;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.util.BaseAppManager;
import com.lorvorio.util.PreUtils;

/**
 * Application：初始化工具库、推送和客服，保存屏幕尺寸和当前登录用户
 */
public class App extends Application {

    private static App instance;

    /**
     * App key of the Qiyu customer service. Left empty: the service is not reachable here.
     */
    private static final String QIYU_APP_KEY = "";

    /**
     * Screen size in pixels, read once at start (LayoutUtil scales the 750x1334 design to it).
     */
    public static int screenWidth;
    public static int screenHeight;

    /**
     * The logged-in user's profile; WelcomeActivity loads the saved copy at start.
     */
    private UserInfoBean userInfoBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // 极光推送
        JPushInterface.init(this);
        // 七鱼客服 (CommonAppUtils checks Unicorn.isInit before opening it)
        Unicorn.init(this, QIYU_APP_KEY, new YSFOptions(), new GlideImageLoader(this));
    }

    public static App getInstance() {
        return instance;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    /**
     * 退出登录：清除token和保存的用户信息，关闭所有页面并打开登录页
     */
    public static void logOut(Context context) {
        SPUtils.getInstance().remove("ACCESS_TOKEN_KEY");
        PreUtils.remove(context, "LOGIN_USER_INFO_KEY");
        // An empty bean, as WelcomeActivity leaves when nothing is saved.
        instance.setUserInfoBean(new UserInfoBean());
        BaseAppManager.getInstance().clear();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
