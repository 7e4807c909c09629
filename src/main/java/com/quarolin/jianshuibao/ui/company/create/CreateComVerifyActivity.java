/*
 * Collects the legal person's verification code and email for company verification. The legal
 * name, id number and phone come from the intent's legal bean and are only displayed. The email
 * field is prefilled from an optional company bean. Get-code starts a countdown on its view and
 * asks the presenter for a code for the legal id. Next validates the code and email, then calls
 * comInfoVerify, and onVerifyEmailSuccess opens CreateComDockActivity with the company id and
 * company bean.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.com.CreateCompanyContract;
import com.quarolin.jianshuibao.presenter.com.CreateCompanyPresenter;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.ChooseLegalPeopleBean;
import com.lorvorio.entity.com.HomeComListBean;
import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;
import com.lorvorio.util.CodeTimer;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

/**
 * @描述 公司认证-信息校验
 */
public class CreateComVerifyActivity extends MvpBaseActivity<CreateCompanyPresenter> implements CreateCompanyContract.View {

    private static final String BUNDLE_KEY_LEGAL_BEAN = "LEGAL_BEAN";
    private static final String BUNDLE_COMPANY_ID = "companyId";

    /**
     * Null when the screen is opened through start rather than startWithCompanyInfo; then the
     * email field starts empty and the dock screen receives null.
     */
    private HomeComListBean.RowsBean mCurrentCompanyBean;
    /**
     * Countdown bound to mTvGetCode; created in initViews and stopped in onDestroy.
     */
    private CodeTimer mCodeTimer;

    private static final String BUNDLE_COMPANY_BEAN = "companyBean";
    @BindView(R.id.tv_legal_name)
    TextView mTvLegalName;
    @BindView(R.id.tv_legal_id_card)
    TextView mTvLegalIdCard;
    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_legal_email)
    EditText mEtLegalEmail;
    @BindView(R.id.tv_legal_phone)
    TextView mTvLegalPhone;

    private ChooseLegalPeopleBean mLegalBean;
    private String companyId;
    private static final String TAG = CreateComVerifyActivity.class.getSimpleName();

    public static void start(Context context, ChooseLegalPeopleBean bean, String companyId) {
        Intent starter = new Intent(context, CreateComVerifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_LEGAL_BEAN, bean);
        bundle.putString(BUNDLE_COMPANY_ID, companyId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    /**
     * Same extras as start, plus the company bean under BUNDLE_COMPANY_BEAN, which initData uses
     * to prefill the email.
     */
    public static void startWithCompanyInfo(Context context, ChooseLegalPeopleBean bean, String companyId,HomeComListBean.RowsBean currentCompanyInfo) {
        Intent starter = new Intent(context, CreateComVerifyActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_LEGAL_BEAN, bean);
        bundle.putString(BUNDLE_COMPANY_ID, companyId);
        bundle.putSerializable(BUNDLE_COMPANY_BEAN, currentCompanyInfo);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_company_info_verify;
    }

    @Override
    protected CreateCompanyPresenter createPresenter() {
        return new CreateCompanyPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_create_company));
        registerBackClickEvent();

        mCodeTimer = new CodeTimer(mTvGetCode);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mLegalBean = (ChooseLegalPeopleBean) bundle.getSerializable(BUNDLE_KEY_LEGAL_BEAN);
            mCurrentCompanyBean = (HomeComListBean.RowsBean) bundle.getSerializable(BUNDLE_COMPANY_BEAN);
            companyId = bundle.getString(BUNDLE_COMPANY_ID);
            LogUtil.d(TAG, "[选择的法人信息] bean = " + mLegalBean.toString() + "\ncompanyId=" + companyId);
            // Each shown value falls back to "" when empty, so a missing field shows blank instead
            // of "null".
            mTvLegalName.setText(ObjectUtils.isEmpty(mLegalBean.getName()) ? "" : mLegalBean.getName());
            mTvLegalIdCard.setText(ObjectUtils.isEmpty(mLegalBean.getLegalNum()) ? "" : mLegalBean.getLegalNum());
            mTvLegalPhone.setText(ObjectUtils.isEmpty(mLegalBean.getPhone()) ? "" : mLegalBean.getPhone());
        }

    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initData() {
        // Prefilled only when a company bean was passed; the user can still edit it before
        // pressing next.
        if (mCurrentCompanyBean != null){
            mEtLegalEmail.setText(ObjectUtils.isEmpty(mCurrentCompanyBean.getLegalEmail()) ? "" : mCurrentCompanyBean.getLegalEmail());
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped so it stops updating the get-code view of a destroyed screen;
        // the null check covers a destroy before initViews set the timer.
        if (mCodeTimer != null){
            mCodeTimer.stopTimer();
        }
        super.onDestroy();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1012) {
            finish();
        }
    }

    @OnClick({R.id.btn_next, R.id.tv_get_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Checks run in order: code present, email present, email format. For example, an
                // empty code with a valid email stops at the first check, and nothing is sent.
                String code = mEtCode.getText().toString().trim();
                if (ObjectUtils.isEmpty(code)) {
                    showToast(R.string.please_input_verify_code);
                    return;
                }

                String email = mEtLegalEmail.getText().toString().trim();
                if (ObjectUtils.isEmpty(email)) {
                    showToast(R.string.please_input_email);
                    return;
                }

                if (!RegexUtils.isEmail(email)){
                    showToast(R.string.toast_please_input_right_email);
                    return;
                }
                ProgressDialogUtil.getInstance().showProgressDialogMsg(getString(R.string.hint_progress_verify_ing), mContext, true);
                // Sends legal id, code, email and company id; the dialog opened above is closed in
                // onVerifyEmailSuccess.
                mPresenter.comInfoVerify(mLegalBean.getLegalId(), code, email, companyId);
                break;
            case R.id.tv_get_code:
                // Without a legal id no code can be requested, so neither the timer nor the
                // request starts.
                if (ObjectUtils.isEmpty(mLegalBean.getLegalId())) {
                    showToast(R.string.toast_legal_info_error);
                    return;
                }
                ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                // The countdown starts together with the request, not when a code arrives.
                mCodeTimer.startTimer();
                mPresenter.getCode(mLegalBean.getLegalId());
                break;
        }
    }


    /**
     * Face-id contract callbacks are empty because this screen never requests a token or a face
     * check.
     */
    @Override
    public void onGetFaceIdSuccess(FaceIdTokenBean result) {

    }

    @Override
    public void onGetFaceIdFailed(String errorMessage) {

    }

    @Override
    public void onFaceIdVerifySuccess(FaceIdVerifyBean result) {

    }

    @Override
    public void onFaceIdVerifyFailed(String errorMessage) {

    }

    @Override
    public void onGetCodeSuccess(String verifyCode) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // A non-empty returned code is written into the code field; an empty one leaves the field
        // as it is.
        if (!ObjectUtils.isEmpty(verifyCode)) {
            mEtCode.setText(verifyCode);
        }
    }

    @Override
    public void onVerifyEmailSuccess() {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(R.string.toast_verify_info_email_success);
        // mCurrentCompanyBean is passed on as is and may be null.
        CreateComDockActivity.startWithCompanyBean(mContext,companyId,mCurrentCompanyBean);
    }
}
