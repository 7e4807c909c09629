/*
 * Registration screen: validates nickname, phone, SMS code and password from the bound fields,
 * then asks RegisterPresenter to register and log in, and reacts to the presenter through the
 * RegisterContract.View callbacks. The get-code button checks the phone, shows a progress dialog,
 * starts mCodeTimer on that button and requests a code. The dialog is closed by whichever success
 * or failure callback arrives. When the registration result carries a token, it is stored under
 * ACCESS_TOKEN_KEY, event 1003 is sent and the screen finishes.
 */
package com.quarolin.jianshuibao.ui.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.login.RegisterContract;
import com.quarolin.jianshuibao.presenter.login.RegisterPresenter;
import com.quarolin.jianshuibao.ui.web.WebActivity;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.token.LoginTokenBean;
import com.lorvorio.util.CodeTimer;
import com.lorvorio.util.UuidUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

public class RegisterActivity extends MvpBaseActivity<RegisterPresenter> implements RegisterContract.View {

    private static final String TAG = RegisterActivity.class.getSimpleName();

    //最少密码长度
    public static int PSD_MIN_LENGTH = 6;
    //最大密码长度
    public static int PSD_MAX_LENGTH = 18;

    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_code_psd)
    TextView mTvGetSmsCode;
    @BindView(R.id.et_get_code)
    EditText mEtSmsCode;
    @BindView(R.id.et_new_psd)
    EditText mEtPsd;

    /**
     * Runs the countdown on mTvGetSmsCode. It is created in initViews and stopped in onDestroy.
     */
    private CodeTimer mCodeTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // The timer is built only when the text view is bound, and onDestroy checks for null
        // before stopping it.
        if (mTvGetSmsCode != null) {
            mCodeTimer = new CodeTimer(mTvGetSmsCode);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    /**
     * One handler serves all four clickable views and switches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.btn_register, R.id.tv_agreement, R.id.tv_get_code_psd, R.id.tv_privacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register://注册
                register();
                break;
            case R.id.tv_agreement://用户协议
                // Opens the user agreement in WebActivity. The trailing 2 is passed to
                // startWebActivity unchanged.
                WebActivity.startWebActivity(mContext, getString(R.string.user_agreement),
                        "https://app.taxapp.example/agreement/agreement.html", 2);
                break;
            case R.id.tv_get_code_psd://获取验证码
                // These are the same phone checks that register() uses. An empty number or one
                // that fails the simple mobile regex stops with a toast before any dialog or timer
                // starts.
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(R.string.please_input_phone_first);
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShort(R.string.please_input_real_regex_phone);
                    return;
                }
                // The dialog and the countdown start before the request is sent, so
                // onGetSmsCodeSuccess or onGetSmsCodeFailed must close the dialog.
                ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                mCodeTimer.startTimer();
                mPresenter.getSmsCode(phone);
                break;
            case R.id.tv_privacy://隐私政策
                WebActivity.startWebActivity(mContext, getString(R.string.tv_privacy),
                        "https://app.taxapp.example/agreement/privacyPolicy.html", 2);
                break;
            default:
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // Fields are checked in screen order, and the first failure shows a toast and stops:
        // nickname (non-empty, passes isUsername), phone, SMS code, then password (non-empty,
        // length in range). Each value is trimmed first, so a field holding only spaces counts as
        // empty.
        String nickName = mEtUserName.getText().toString().trim();
        if (ObjectUtils.isEmpty(nickName)) {
            showToast(R.string.please_input_nick_name);
            return;
        }
        if (!com.lorvorio.util.RegexUtils.isUsername(nickName)) {
            showToast(R.string.hint_user_name_regex);
            return;
        }
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.please_input_phone_first);
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.please_input_real_regex_phone);
            return;
        }
        String code = mEtSmsCode.getText().toString().trim();
        if (ObjectUtils.isEmpty(code)) {
            showToast(R.string.please_input_verify_code);
            return;
        }
        String psd = mEtPsd.getText().toString().trim();
        if (ObjectUtils.isEmpty(psd)) {
            showToast(R.string.please_input_psd);
            return;
        }
        // Example: a password typed as "  abc12  " trims to 5 characters and is rejected, while
        // "abc123" (6 characters) passes.
        if (psd.length() < PSD_MIN_LENGTH || psd.length() > PSD_MAX_LENGTH) {
            showToast(R.string.hint_psd_length_six);
            return;
        }
        // The device UUID and the JPush registration ID for this context go to registerAndLogin
        // along with the form values.
        String clientUUID = UuidUtils.getOnlyUUid();
        String registerId = JPushInterface.getRegistrationID(mContext);

        LogUtils.dTag(TAG, "[注册所需参数] ： " + "registerId=" + registerId + ", uuid=" + clientUUID);
        ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.register_ing),
                mContext, true);
        // The arguments are positional: phone, nickname, code, registerId, UUID, a fixed literal,
        // the password, another fixed literal, and then three nulls.
        mPresenter.registerAndLogin(phone, nickName, code, registerId, clientUUID,
                "app",
                psd, "SimpleTaxApp", null, null, null);
    }

    @Override
    protected void onDestroy() {
        if (mCodeTimer != null) mCodeTimer.stopTimer();
        super.onDestroy();
    }

    /**
     * If the presenter returns the code, it is filled into the code field. An empty code leaves
     * the field as the user typed it.
     */
    @Override
    public void onGetSmsCodeSuccess(String code) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        if (!ObjectUtils.isEmpty(code)) {
            mEtSmsCode.setText(code);
        }
    }

    @Override
    public void onGetSmsCodeFailed(String msg) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }

    @Override
    public void onRegisterSuccess(LoginTokenBean bean) {
        // The dialog closes before the token check, so a result without a token only gets logged
        // and the screen stays open. A non-null token is saved under the same key that
        // WelcomeActivity reads at startup.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        LogUtils.dTag(TAG, "[注册成功] ：" + bean.toString());
        if (bean.getToken() != null) {
            SPUtils.getInstance().put("ACCESS_TOKEN_KEY", bean.getToken());
            showToast(R.string.toast_register_login_success);
            sentEventByEventBus(1003);
            finish();
        }
    }

    @Override
    public void onRegisterFailed(String msg) {
        showToast(msg);
        ProgressDialogUtil.getInstance().closeProgressDialog();
    }
}
