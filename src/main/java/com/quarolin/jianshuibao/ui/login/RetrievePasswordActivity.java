/*
 * Resets a password using a phone number, an SMS code and a new password typed twice. The get-code
 * button checks the phone, starts a countdown and asks the presenter for a code. The submit button
 * runs retrieve, which stops at the first failed check with a toast and calls the presenter only
 * when every check passes. Results come back through the RetrievePsdContract.View callbacks, each
 * of which closes the progress dialog; success also closes the screen.
 */
package com.quarolin.jianshuibao.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.login.RetrievePsdContract;
import com.quarolin.jianshuibao.presenter.login.RetrievePsdPresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.util.CodeTimer;
import com.lorvorio.widgets.ProgressDialogUtil;

public class RetrievePasswordActivity extends MvpBaseActivity<RetrievePsdPresenter> implements RetrievePsdContract.View {

    public static final String BUNDLE_KEY_PHONE = "BUNDLE_KEY_PHONE";
    /**
     * Puts the phone into the intent extras under BUNDLE_KEY_PHONE; LoginActivity passes an empty
     * string here.
     */
    public static void start(Context context, String phone) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_PHONE, phone);
        Intent intent = new Intent(context, RetrievePasswordActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Together with the fields below, these are the four inputs read by retrieve; the SMS code
     * field can also be filled in automatically by onGetSmsCodeSuccess.
     */
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_get_code)
    EditText mEtSmsCode;
    @BindView(R.id.et_new_psd)
    EditText mEtPsd;
    @BindView(R.id.et_new_psd_again)
    EditText mEtPsdAgain;
    @BindView(R.id.tv_get_code_psd)
    TextView mTvGetCode;

    private CodeTimer mCodeTimer;

    /**
     * Inclusive length bounds checked in retrieve: lengths 6 and 18 pass, while 5 and 19 fail.
     */
    public static int PSD_MAX_LENGTH = 18;
    public static int PSD_MIN_LENGTH = 6;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected RetrievePsdPresenter createPresenter() {
        return new RetrievePsdPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_retrieve_psd));
        registerBackClickEvent();
        // The timer is created only when the view was bound, and onDestroy checks it for null for
        // the same reason.
        if (mTvGetCode != null) mCodeTimer = new CodeTimer(mTvGetCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        // No bus events are handled here, which leaves onEventComing empty.
        return false;
    }

    @OnClick({R.id.btn_modify, R.id.tv_get_code_psd})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_modify) {
            retrieve();
        } else if (id == R.id.tv_get_code_psd) {
            String phone = mEtPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.please_input_phone_first);
                return;
            }
            // Uses the same phone checks as retrieve, so a code is never requested for an empty or
            // malformed number.
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShort(R.string.please_input_real_regex_phone);
                return;
            }
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
            // The countdown starts before the request and does not depend on its result.
            mCodeTimer.startTimer();
            // 获取验证码
            mPresenter.getSmsCode(phone);

        }
    }

    private void retrieve() {
        // Check order: phone present, phone format, code present, password present, password
        // length, then a match with the second entry. For example, "abc123" against "abc124"
        // passes the length check (6) but fails the match.
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.please_input_phone_first);
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.please_input_real_regex_phone);
            return;
        }
        String smsCode = mEtSmsCode.getText().toString().trim();
        if (ObjectUtils.isEmpty(smsCode)) {
            showToast(R.string.please_input_verify_code);
            return;
        }
        // Both entries are trimmed, so spaces at either end count neither toward the length nor
        // against the match.
        String psd1 = mEtPsd.getText().toString().trim();
        if (ObjectUtils.isEmpty(psd1)) {
            showToast(R.string.please_input_psd);
            return;
        }
        if (psd1.length() < PSD_MIN_LENGTH || psd1.length() > PSD_MAX_LENGTH) {
            showToast(R.string.hint_psd_length_six);
            return;
        }
        String psd2 = mEtPsdAgain.getText().toString().trim();
        if (!ObjectUtils.equals(psd1, psd2)) {
            showToast(R.string.toast_2_pwd_must_equal);
            return;
        }
        ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.toast_find_psd_ing), mContext, true);
        // Only the first password is sent; the second entry exists just for the match check.
        mPresenter.retrievePsd(phone, smsCode, psd1);
    }

    @Override
    protected void onDestroy() {
        if (mCodeTimer != null){
            mCodeTimer.stopTimer();
        }
        super.onDestroy();
    }

    @Override
    public void onGetSmsCodeSuccess(String code) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // A non-empty returned code is filled into the code field automatically.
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
    public void onRetrievePsdSuccess() {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(R.string.toast_retrieve_psd_success);
        // Closes the screen only on success. onRetrievePsdFailed keeps it open with the inputs
        // intact.
        finish();
    }

    @Override
    public void onRetrievePsdFailed(String errInfo) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(errInfo);
    }
}
