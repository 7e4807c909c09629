/*
 * Runs the face-recognition step of company verification for a chosen legal person. A click checks
 * the legal person's name and id number, then asks the presenter for a biz token.
 * onGetFaceIdSuccess hands that token to the liveness SDK's preDetect, whose callback starts
 * detection with this activity as the DetectCallback. onDetectFinish sends the detection data to
 * the presenter for verification, and a passing result opens CreateComVerifyActivity with the same
 * legal bean and company id. A progress dialog opens before each presenter call and closes in the
 * matching callback.
 */
package com.quarolin.jianshuibao.ui.company.create;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.megvii.meglive_sdk.listener.DetectCallback;
import com.megvii.meglive_sdk.listener.PreCallback;
import com.megvii.meglive_sdk.manager.MegLiveManager;
import com.quarolin.jianshuibao.R;
import com.quarolin.jianshuibao.contract.com.CreateCompanyContract;
import com.quarolin.jianshuibao.presenter.com.CreateCompanyPresenter;
import com.quarolin.jianshuibao.utils.FaceIdErrorCodeToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.ChooseLegalPeopleBean;
import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

/**
 * @描述 公司认证-人脸识别界面
 */
public class CreateComFaceActivity extends MvpBaseActivity<CreateCompanyPresenter> implements CreateCompanyContract.View,DetectCallback {

    /**
     * Extra keys read back in initViews; they must match the keys start writes.
     */
    private static final String BUNDLE_KEY_LEGAL_BEAN = "LEGAL_BEAN";
    private static final String BUNDLE_COMPANY_ID = "companyId";
    private ChooseLegalPeopleBean mLegalBean;
    private String companyId;
    private static final String TAG = CreateComFaceActivity.class.getSimpleName();

    /**
     * Sent as the string "1", the second argument of getBizToken.
     */
    private static final int FACE_ID_KYC = 1;

    /**
     * Packs the legal bean as a Serializable and the company id into the intent, under the keys
     * initViews reads.
     */
    public static void start(Context context, ChooseLegalPeopleBean bean,String companyId) {
        Intent starter = new Intent(context, CreateComFaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_KEY_LEGAL_BEAN, bean);
        bundle.putString(BUNDLE_COMPANY_ID, companyId);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_create_company_face;
    }

    @Override
    protected CreateCompanyPresenter createPresenter() {
        return new CreateCompanyPresenter();
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_create_company));
        registerBackClickEvent();
        Bundle bundle = getIntent().getExtras();
        // Without extras, mLegalBean stays null and onClick stops with a toast instead of
        // requesting a token.
        if (bundle != null){
            mLegalBean = (ChooseLegalPeopleBean) bundle.getSerializable(BUNDLE_KEY_LEGAL_BEAN);
            companyId = bundle.getString(BUNDLE_COMPANY_ID);
            LogUtil.d(TAG,"[选择的法人信息] bean = " + mLegalBean.toString() + "\n公司id="+companyId);
        }

        // Runtime permission requests exist only from API 23 (Android 6.0), so older versions skip
        // this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }

        // The singleton is kept in a field because onGetFaceIdSuccess and its PreCallback call
        // preDetect and startDetect on it.
        megLiveManager = MegLiveManager.getInstance();
        if (!ObjectUtils.isEmpty(megLiveManager.getVersion())){
            LogUtil.d(TAG,"[活体检测SDK Version] = "+megLiveManager.getVersion());
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initData() {

    }

    private void requestPermissions() {
        // The subscription goes through addCompositeDisposable so the base activity can dispose
        // it. A denial only shows a toast and does not block the face flow.
        addCompositeDisposable(new RxPermissions((Activity) mContext)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) { // 在android 6.0之前会默认返回true
                        // 已经获取权限
                        LogUtil.d(TAG,"[权限没有问题]");
                    } else {
                        showToast(R.string.permission_failed);
                    }
                }));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // An event-bus event with code 1012 closes this screen; the subscription exists because
        // isBindEventBusHere returns true.
        if (eventCenter.getEventCode() == 1012){
            finish();
        }
    }

    //活体检测sdk
    private MegLiveManager megLiveManager;


    @OnClick({R.id.btn_to_face,R.id.iv_img_click})
    public void onClick(View v) {
        switch (v.getId()) {
            //点击去人脸认证按钮
            case R.id.btn_to_face:
            // The button and the image fall through to one case and start the same flow.
            case R.id.iv_img_click:
                if (mLegalBean == null){
                    showToast(R.string.toast_legal_info_error_please_contact_service);
                    return;
                }

                // The name and id number are the identity sent with the token request, so if
                // either is missing the flow stops here before any network call.
                if (ObjectUtils.isEmpty(mLegalBean.getName()) || ObjectUtils.isEmpty(mLegalBean.getLegalNum())){
                    showToast(R.string.toast_legal_info_error_please_contact_service);
                    return;
                }

                ProgressDialogUtil.getInstance().showProgressDialog(mContext,true);
                // Requests the token with "still", "1", the name and the id number; the last
                // argument is null.
                mPresenter.getBizToken("still",String.valueOf(FACE_ID_KYC),mLegalBean.getName(),mLegalBean.getLegalNum(),null);
                break;
        }
    }

    @Override
    public void onGetFaceIdSuccess(FaceIdTokenBean result) {
        LogUtil.d(TAG,"[获取BizToken成功] token="+result.getBiz_token());
        // An empty token is routed through onGetFaceIdFailed, which closes the dialog opened in
        // onClick and shows a toast.
        if (ObjectUtils.isEmpty(result.getBiz_token())){
            onGetFaceIdFailed(getString(R.string.toast_return_input_name_and_id_card));
            return;
        }

        megLiveManager.preDetect(mContext, result.getBiz_token(), "zh", "https://api.megvii.com", new PreCallback() {
            @Override
            public void onPreStart() {
                // The dialog opened in onClick closes once the SDK begins preparing, so it is
                // already gone when onPreFinish runs.
                ProgressDialogUtil.getInstance().closeProgressDialog();
            }

            @Override
            public void onPreFinish(String token , int errorCode, String errorMsg) {
                LogUtil.e(TAG,"[errorCode] = "+errorCode);
                // Only errorCode 1000 starts detection: the vertical detection type is set to 0,
                // then this activity is passed so onDetectFinish gets the result. Any other code
                // only shows errorMsg.
                if (errorCode == 1000){
                    megLiveManager.setVerticalDetectionType(0);
                    megLiveManager.startDetect(CreateComFaceActivity.this);
                } else {
                    showToast(errorMsg);
                }
            }
        });
    }

    @Override
    public void onDetectFinish(String bizToken, int errorCode, String errorMsg, String data) {
        LogUtil.d(TAG,"[当检测完成] errorCode="+errorCode+", data = "+data);
        // Any other code ends quietly, with no dialog open and no message shown.
        if (errorCode == 1000){
            ProgressDialogUtil.getInstance().showProgressDialog(mContext,true);
            mPresenter.faceIdVerify(bizToken,data);
        }
    }

    @Override
    public void onGetFaceIdFailed(String errorMessage) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        LogUtil.e(TAG,"[bizToken获取失败 无法调sdk] message="+errorMessage);
        showToast(errorMessage);
    }

    @Override
    public void onFaceIdVerifySuccess(FaceIdVerifyBean result) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        LogUtil.d(TAG,"[效验接口成功] bean="+result.getResult_code());

        // Result code 1000 moves on to the info-verify screen. Any other code goes to
        // FaceIdErrorCodeToastUtils.verifyErrorCode, and the user stays here and can click again.
        if (result.getResult_code() == 1000){
            CreateComVerifyActivity.start(mContext,mLegalBean,companyId);
        }else {
            FaceIdErrorCodeToastUtils.verifyErrorCode(result.getResult_code());
        }

    }

    @Override
    public void onFaceIdVerifyFailed(String errorMessage) {
        LogUtil.e(TAG,"[onFaceIdVerifyFailed 效验接口失败] message="+errorMessage);
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(errorMessage);
    }

    /**
     * Contract callbacks left empty; nothing in this screen requests a code or an email check.
     */
    @Override
    public void onGetCodeSuccess(String verifyCode) {

    }

    @Override
    public void onVerifyEmailSuccess() {

    }
}
