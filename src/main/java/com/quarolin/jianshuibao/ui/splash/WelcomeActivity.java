/*
 * Startup screen that loads the saved user info into the App singleton, waits DELAY_TIME seconds,
 * and then decides where to go. On a first launch it shows an authorization dialog whose message
 * links to the agreement and privacy pages, and agreeing continues to the token check. That check
 * sends the user to LoginActivity when no ACCESS_TOKEN_KEY is stored. Otherwise it asks
 * WelcomePresenter to refresh the token, then moves to MainActivity on success or to LoginActivity
 * on failure.
 */
package com.quarolin.jianshuibao.ui.splash;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.quarolin.jianshuibao.App;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.WelcomeContract;
import com.quarolin.jianshuibao.presenter.WelcomePresenter;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.login.LoginActivity;
import com.quarolin.jianshuibao.ui.web.WebActivity;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.mine.UserInfoBean;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.ImmersionBarUtils;
import com.lorvorio.util.LogUtil;
import com.lorvorio.util.PreUtils;
import com.lorvorio.widgets.AppAuthDialog;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends MvpBaseActivity<WelcomePresenter> implements WelcomeContract.View {

    private final static String TAG = WelcomeActivity.class.getSimpleName();

    public static final int DELAY_TIME = 2;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        ImmersionBarUtils.initHideBar(this);
    }

    @Override
    protected void initData() {
        // A missing saved user is replaced by an empty UserInfoBean, so App is given a non-null
        // bean either way.
        UserInfoBean userBean = PreUtils.getObject(mContext,
                "LOGIN_USER_INFO_KEY", UserInfoBean.class);
        if (userBean != null) {
            App.getInstance().setUserInfoBean(userBean);
        } else {
            App.getInstance().setUserInfoBean(new UserInfoBean());
        }
        // Fires once after 2 seconds. rxSchedulerHelper chooses the threads, and AutoDispose ties
        // the subscription to the activity's lifecycle so it is disposed instead of navigating
        // after the screen has gone.
        addCompositeDisposable(Observable.timer(DELAY_TIME, TimeUnit.SECONDS)
                .compose(RxManager.rxSchedulerHelper())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
                .subscribe(t -> {
                    checkAuthFirstInto();
                }));
    }

    /**
     * 验证是否同意授权
     */
    private void checkAuthFirstInto() {
        // PreUtils.isFirstTime with the FIRST_TIME key selects the dialog path. Otherwise the
        // stored token is checked right away.
        if (PreUtils.isFirstTime(mContext, "FIRST_TIME")) {
            showAuthDialog();
        } else {
            jumpVerify();
        }
    }

    private void jumpVerify() {
        // An empty or missing token leads to login. Otherwise refreshToken is called with an empty
        // string, and the result comes back in onRefreshTokenSuccess or onRefreshTokenFailed.
        String accessToken = SPUtils.getInstance().getString("ACCESS_TOKEN_KEY");
        if (ObjectUtils.isEmpty(accessToken)) {
            readyGoThenKill(LoginActivity.class);
        } else {
            mPresenter.refreshToken("");
        }
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    public void onRefreshTokenSuccess(String token) {
        LogUtil.d(TAG, "[刷新token成功] token = " + token);
        // The new token overwrites the stored one under the same key that RegisterActivity writes
        // after sign-up.
        SPUtils.getInstance().put("ACCESS_TOKEN_KEY", token);
        readyGoThenKill(MainActivity.class);
    }

    @Override
    public void onRefreshTokenFailed(String msg) {
        LogUtil.d(TAG, "[刷新token失败] = " + msg);
        showToast(msg);
        readyGoThenKill(LoginActivity.class);
    }

    private void showAuthDialog() {
        // Disagreeing writes false to FIRST_TIME and closes the activity. Agreeing runs the same
        // token check as a later launch does.
        AppAuthDialog dialog = new AppAuthDialog(mContext);
        dialog.show();
        dialog.setMessage(getAuthMessage());
        dialog.setDisagreeClick(v -> {
            PreUtils.putBoolean(mContext, "FIRST_TIME",
                    false);
            finish();
        });
        dialog.setAgreeClick(v -> {
            jumpVerify();
        });
    }


    /**
     * Builds the dialog text from contract_tip and makes two ranges clickable, colored with
     * colorPrimary: characters 50 to 55 open the user agreement and 57 to 62 open the privacy
     * policy, since end offsets are exclusive. The offsets are fixed, so they must be updated
     * whenever that string's text changes. setSpan throws if the string is shorter than 63
     * characters.
     */
    public CharSequence getAuthMessage() {
        SpannableString spannable = new SpannableString(mContext.getString(R.string.contract_tip));
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startWebActivity(mContext, getString(R.string.user_agreement),
                        "https://app.taxapp.example/agreement/agreement.html", 2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Removes the underline that ClickableSpan draws by default, leaving the color
                // span as the only marker of each link.
                ds.setUnderlineText(false);
            }
        }, 50, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                R.color.colorPrimary)), 50, 56,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebActivity.startWebActivity(mContext, getString(R.string.tv_privacy),
                        "https://app.taxapp.example/agreement/privacyPolicy.html", 2);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 57, 63, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,
                R.color.colorPrimary)), 57, 63,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;

    }
}
