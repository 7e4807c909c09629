/*
 * Drives the login screen in two modes, SMS code and username/password, with the active one held
 * in mCurrentLoginType. Every click arrives in onClick, wired up by the generated view binding,
 * which routes it to mode switching, input checks, SMS code requests or navigation. A valid form
 * goes to login, which opens a progress dialog and passes the fields, a push registration id and a
 * device id to the presenter. The presenter answers through the LoginContract.View callbacks, and
 * each of them closes that dialog. A login with a token stores it under ACCESS_TOKEN_KEY and
 * replaces this screen with MainActivity; an event with code 1003 does the same.
 */
package com.quarolin.jianshuibao.ui.login;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.login.LoginContract;
import com.quarolin.jianshuibao.presenter.login.LoginPresenter;
import com.quarolin.jianshuibao.ui.MainActivity;
import com.quarolin.jianshuibao.ui.register.RegisterActivity;
import com.quarolin.jianshuibao.ui.web.WebActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorvorio.Constant;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.token.LoginTokenBean;
import com.lorvorio.util.CodeTimer;
import com.lorvorio.util.UuidUtils;
import com.lorvorio.widgets.ProgressDialogUtil;

public class LoginActivity extends MvpBaseActivity<LoginPresenter> implements LoginContract.View {
    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Mode codes. login also sends the current mode to the server as a string, so these values are
     * part of the request as well as local state.
     */
    public static final int LOGIN_TYPE_PASSWORD = 1;
    public static final int LOGIN_TYPE_CODE = 2;
    /**
     * Starts in code mode. changeLoginTypeWithUi returns early when the mode already matches, so
     * the starting hints and input types come from the layout alone.
     */
    private int mCurrentLoginType = LOGIN_TYPE_CODE;
    /**
     * True while the password shows as plain text; changeLoginTypeWithUi sets it back to false on
     * each switch into password mode, where the field is masked again.
     */
    private boolean isPsdVisible = false;

    @BindView(R.id.tv_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.tv_privacy)
    TextView mTvPrivacy;
    @BindView(R.id.tv_choose_login_code)
    TextView mTvChooseLoginCode;
    @BindView(R.id.tv_choose_login_account)
    TextView mTvChooseLoginAccount;
    /**
     * Phone number in code mode, username in password mode; it is cleared on every mode switch.
     */
    @BindView(R.id.et_top)
    EditText mEtTop;
    /**
     * SMS code in code mode, password in password mode; it is cleared on every mode switch.
     */
    @BindView(R.id.et_bottom)
    EditText mEtBottom;
    /**
     * Serves as the get-code button, counted down by mCodeTimer, in code mode and as the
     * retrieve-password link in password mode.
     */
    @BindView(R.id.tv_get_code_psd)
    TextView mTvGetCodeAndPsd;
    @BindView(R.id.iv_eyes)
    ImageView mIvEyes;
    @BindView(R.id.view_change_host)
    View viewChangeHost;

    /**
     * Countdown on mTvGetCodeAndPsd: started on each code request, stopped on a switch to password
     * mode and in onDestroy.
     */
    private CodeTimer mCodeTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initViews() {
        mCodeTimer = new CodeTimer(mTvGetCodeAndPsd);
    }

    // Test dialog that switches the API base URL
    private boolean onChangeHostLongClick(View view) {
        String[] hosts = new String[]{"https://app.taxhelper.example",
                "http://192.168.0.212:8870"};
        new AlertDialog.Builder(mContext)
                .setTitle("测试用切换ip\n\n依次顺序 公网 / 张三")
                .setItems(hosts, (dialog, which) -> Constant.BASE_URL = hosts[which])
                .create().show();
        return false;
    }

    @Override
    protected void initData() {
        // Runtime permission requests exist only from API 23 (M); on older versions the
        // permissions are granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Code 1003 leaves for MainActivity the same way onLoginSuccess does. isBindEventBusHere
        // returning true is what delivers these events here.
        switch (eventCenter.getEventCode()) {
            case 1003:
                readyGoThenKill(MainActivity.class);
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(((Activity) mContext));
        // request emits one combined boolean that is true only when all five permissions are
        // granted, so a single denial shows the failure toast.
        addCompositeDisposable(rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (!granted) {
                        showToast(R.string.permission_failed);
                    }
                }));
    }

    @OnClick({R.id.tv_get_code_psd, R.id.tv_privacy, R.id.tv_register, R.id.btn_login,
            R.id.tv_choose_login_account, R.id.tv_choose_login_code, R.id.iv_eyes, R.id.tv_agreement})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eyes:
                // The eye toggle acts only in password mode, because code mode hides the icon. A
                // selected icon means plain text (HideReturnsTransformationMethod), and an
                // unselected icon means masked.
                if (mCurrentLoginType == LOGIN_TYPE_PASSWORD) {
                    if (isPsdVisible) {
                        mIvEyes.setSelected(false);
                        mEtBottom.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        mIvEyes.setSelected(true);
                        mEtBottom.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    isPsdVisible = !isPsdVisible;
                }
                break;
            case R.id.tv_agreement:
                WebActivity.startWebActivity(mContext, getString(R.string.user_agreement), "https://app.taxhelper.example/agreement/agreement.html", 2);
                break;
            case R.id.tv_privacy:
                WebActivity.startWebActivity(mContext, getString(R.string.tv_privacy), "https://app.taxhelper.example/agreement/privacyPolicy.html", 2);
                break;
            case R.id.btn_login:
                loginCheckVerify();
                break;
            case R.id.tv_choose_login_account:
            case R.id.tv_choose_login_code:
                changeLoginTypeWithUi(v.getId());
                break;
            case R.id.tv_register:
                readyGo(RegisterActivity.class);
                break;
            case R.id.tv_get_code_psd:
                getCodeAndRetrieve();
                break;
        }
    }

    /**
     * Validates the input of the current login type and logs in.
     */
    private void loginCheckVerify() {
        // Code mode checks run in order: the phone is non-empty, the phone passes isMobileSimple,
        // then the code is non-empty. The first failure shows a toast and stops.
        if (mCurrentLoginType == LOGIN_TYPE_CODE) {
            String strPhone = mEtTop.getText().toString().trim();
            if (TextUtils.isEmpty(strPhone)) {
                ToastUtils.showShort(R.string.please_input_phone_first);
                return;
            }
            if (!RegexUtils.isMobileSimple(strPhone)) {
                ToastUtils.showShort(R.string.please_input_real_regex_phone);
                return;
            }
            String strVerifyCode = mEtBottom.getText().toString().trim();
            if (ObjectUtils.isEmpty(strVerifyCode)) {
                showToast(R.string.please_input_verify_code);
                return;
            }
            // The password is null in code mode, so the presenter gets exactly one credential.
            login(strPhone, null, strVerifyCode);

        } else if (mCurrentLoginType == LOGIN_TYPE_PASSWORD) {
            // Password mode checks the username with the app's own RegexUtils, the one written
            // with its full package name and not the imported one, and then checks the password.
            String strName = mEtTop.getText().toString().trim();
            if (ObjectUtils.isEmpty(strName)) {
                showToast(R.string.please_input_nick_name);
                return;
            }
            if (!com.lorvorio.util.RegexUtils.isUsername(strName)) {
                showToast(R.string.hint_user_name_regex);
                return;
            }
            String strPsd = mEtBottom.getText().toString().trim();
            if (ObjectUtils.isEmpty(strPsd)) {
                showToast(R.string.please_input_psd);
                return;
            }
            // Length bounds are inclusive and come from RegisterActivity. A password whose length
            // equals either bound passes.
            if (strPsd.length() < RegisterActivity.PSD_MIN_LENGTH ||
                    strPsd.length() > RegisterActivity.PSD_MAX_LENGTH) {
                showToast(R.string.hint_psd_length_six);
                return;
            }

            // The verify code is null in password mode.
            login(strName, strPsd, null);
        }

    }

    /**
     * The dialog opened here is closed by whichever of onLoginSuccess or onLoginFailed the
     * presenter calls back.
     */
    private void login(String username, String password, String verifyCode) {
        ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.login_ing), mContext, true);
        String registerId = JPushInterface.getRegistrationID(mContext);
        String onlyUUid = UuidUtils.getOnlyUUid();
        // Arguments in order: account, push registration id, device id, two fixed client strings,
        // the mode as "1" or "2", password, code, a second fixed string, and three nulls.
        mPresenter.login(username, registerId , onlyUUid, "app", String.valueOf(mCurrentLoginType),
                password, verifyCode, "SimpleTaxApp", null, null, null);
    }


    /**
     * Requests an SMS code, or opens password retrieval in password mode.
     */
    private void getCodeAndRetrieve() {
        // Uses the same phone checks as code-mode login. The countdown starts before the request,
        // so it keeps running even when onGetSmsCodeFailed reports a failure.
        if (mCurrentLoginType == LOGIN_TYPE_CODE) {
            String phone = mEtTop.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.please_input_phone_first);
                return;
            }

            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort(R.string.please_input_real_regex_phone);
                return;
            }
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
            mCodeTimer.startTimer();
            mPresenter.getSmsCode(phone);
        } else if (mCurrentLoginType == LOGIN_TYPE_PASSWORD) {
            // Password mode goes to retrieval instead, passing an empty phone string.
            RetrievePasswordActivity.start(mContext, "");
        }
    }

    /**
     * Switches the login type and updates the UI.
     *
     * @param id id of the clicked view
     */
    private void changeLoginTypeWithUi(int id) {
        // Each case returns early when its mode is already active, so a repeated tap keeps the
        // typed input. Otherwise it enlarges and colours the chosen tab (21sp, primary) over the
        // other (16sp, gray), changes hints and input types, and clears both fields so text from
        // one mode never carries into the other.
        switch (id) {
            case R.id.tv_choose_login_account:
                if (mCurrentLoginType == LOGIN_TYPE_PASSWORD) return;
                mCurrentLoginType = LOGIN_TYPE_PASSWORD;
                // A running countdown is stopped before the same view is relabelled as the
                // retrieve link.
                if (mCodeTimer != null) mCodeTimer.stopTimer();

                mTvChooseLoginCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvChooseLoginAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                mTvChooseLoginCode.setTextColor(ContextCompat.getColor(mContext, R.color.base_gray));
                mTvChooseLoginAccount.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mEtTop.setHint(R.string.login_et_hint_account);
                mEtTop.setInputType(InputType.TYPE_CLASS_TEXT);
                mEtBottom.setHint(R.string.login_et_hint_psd);
                // The input type alone does not hide the characters; the transformation set on the
                // next line does the masking.
                mEtBottom.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                mEtBottom.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mEtTop.setText("");
                mEtBottom.setText("");

                mTvGetCodeAndPsd.setText(R.string.login_retrieve_psd);
                // Resets the toggle so the first eye tap reveals the masked password.
                isPsdVisible = false;
                mIvEyes.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_choose_login_code:
                if (mCurrentLoginType == LOGIN_TYPE_CODE) return;
                mCurrentLoginType = LOGIN_TYPE_CODE;

                mTvChooseLoginCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
                mTvChooseLoginAccount.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                mTvChooseLoginCode.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
                mTvChooseLoginAccount.setTextColor(ContextCompat.getColor(mContext, R.color.base_gray));

                mEtTop.setHint(R.string.login_et_hint_phone);
                mEtTop.setInputType(InputType.TYPE_CLASS_NUMBER);
                mEtBottom.setHint(R.string.login_hint_login_code);
                mEtBottom.setInputType(InputType.TYPE_CLASS_NUMBER);
                // Shows the numeric code unmasked.
                mEtBottom.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mEtTop.setText("");
                mEtBottom.setText("");

                mTvGetCodeAndPsd.setText(R.string.login_register_get_code);
                mIvEyes.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mCodeTimer != null){
            // Stops any running countdown before the activity is torn down.
            mCodeTimer.stopTimer();
        }
        super.onDestroy();
    }

    @Override
    public void onGetSmsCodeSuccess(String code) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // A non-empty returned code is filled into the bottom field. An empty one leaves the field
        // for the user to type into.
        if (!ObjectUtils.isEmpty(code)) {
            mEtBottom.setText(code);
        }
    }

    @Override
    public void onGetSmsCodeFailed(String msg) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(msg);
    }

    @Override
    public void onLoginSuccess(LoginTokenBean bean) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        LogUtils.dTag(TAG, "[登录成功] ：" + bean.toString());
        // Only a non-null token counts as logged in. With a null token the dialog still closes,
        // but no toast appears and the screen stays.
        if (bean.getToken() != null) {
            SPUtils.getInstance().put("ACCESS_TOKEN_KEY", bean.getToken());
            showToast(R.string.toast_login_success);
            readyGoThenKill(MainActivity.class);
        }
    }

    @Override
    public void onLoginFailed(String errMsg) {
        // Failure keeps the screen and the typed input so the user can retry.
        showToast(errMsg);
        ProgressDialogUtil.getInstance().closeProgressDialog();
    }
}
