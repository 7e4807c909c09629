/*
 * Each stage starts from the callback of the one before. A tap requests a biz token through
 * LegalPresenter, and onGetFaceIdSuccess passes it to MegLiveManager.preDetect, whose finish
 * starts detection with this activity as the DetectCallback. onDetectFinish sends the result to
 * faceIdVerify, a success code there uploads the two card paths, and the returned addresses go
 * into addLegalPeople. onAddLegalSuccess then sends event 1011, opens the finish page and closes.
 * The LegalCommitBean from the first step is the state read throughout, and a progress dialog is
 * shown before each request and closed by a callback that follows it.
 */
package com.quarolin.jianshuibao.ui.company.legal;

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
import com.quarolin.jianshuibao.contract.com.LegalContract;
import com.quarolin.jianshuibao.presenter.com.LegalPresenter;
import com.quarolin.jianshuibao.utils.FaceIdErrorCodeToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorvorio.base.MvpBaseActivity;
import com.lorvorio.entity.EventCenter;
import com.lorvorio.entity.com.LegalCommitBean;
import com.lorvorio.entity.com.LegalListBean;
import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;
import com.lorvorio.util.LogUtil;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Second step of adding a legal person. It runs liveness detection for the name and ID number,
 * has the server check its result, uploads both card photos, then sends the add request.
 */
public class AddLegalPeopleFaceActivity extends MvpBaseActivity<LegalPresenter>
        implements LegalContract.View, DetectCallback {
    /**
     * Extra key shared by start and initViews; the bean travels under it as a Serializable.
     */
    private static final String BUNDLE_LEGAL_COMMIT_BEAN = "LEGAL_COMMIT_BEAN";
    private static final String TAG = AddLegalPeopleFaceActivity.class.getSimpleName();

    /**
     * Bean from the first step, read by the token request, the upload and the add request.
     */
    private LegalCommitBean mLegalCommitBean;
    /**
     * Detection manager singleton taken in initViews; the preparation and detection callbacks use
     * it.
     */
    private MegLiveManager megLiveManager;

    private static final int IMG_MIN_SIZE = 2;// 图像上传成功服务器返回的数组大小
    /**
     * Passed to getBizToken as the string "1".
     */
    private static final int FACE_ID_KYC = 1;

    /**
     * 进入当前Activity
     *
     * @param context         上下文
     * @param legalCommitBean 要传递给当前页面的对象
     */
    public static void start(Context context, LegalCommitBean legalCommitBean) {
        Intent intent = new Intent(context, AddLegalPeopleFaceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_LEGAL_COMMIT_BEAN, legalCommitBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected LegalPresenter createPresenter() {
        return new LegalPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_legal_people_face;
    }

    @Override
    protected void initViews() {
        setUpTitleBar(false, getString(R.string.title_add_legal));
        registerBackClickEvent();

        // Missing extras, or extras without the bean, leave mLegalCommitBean null.
        if (getIntent().getExtras() != null) {
            mLegalCommitBean = (LegalCommitBean) getIntent().getExtras().getSerializable(BUNDLE_LEGAL_COMMIT_BEAN);
            if (mLegalCommitBean != null) {
                LogUtil.d(TAG, "[新建法人对象commit数据] = " + mLegalCommitBean.toString());
            }
        }
        // Permissions are requested from API 23 up. A refusal only shows a toast, and the
        // flow carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }
        megLiveManager = MegLiveManager.getInstance();
        if (!ObjectUtils.isEmpty(megLiveManager.getVersion())) {
            LogUtil.d(TAG, "[活体检测SDK Version] = " + megLiveManager.getVersion());
        }
    }

    /**
     * 申请存储和相机权限
     */
    private void requestPermissions() {
        // RxPermissions is built from mContext cast to an Activity, and the subscription is
        // tracked through addCompositeDisposable.
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        addCompositeDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    // With several permissions, RxPermissions emits one combined result, which is
                    // true only if all three are granted.
                    if (granted) {
                        // 已经获取权限
                        LogUtil.d(TAG, "[权限没有问题]");
                    } else {
                        // 未获取权限
                        showToast(R.string.permission_failed);
                    }
                }));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @OnClick({R.id.btn_to_face, R.id.iv_click})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_face:
            case R.id.iv_click:
                // The button and the image start the same flow. The dialog opened here is closed
                // in onPreStart, or in onGetFaceIdFailed when the token request fails or the token
                // is empty.
                ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
                mPresenter.getBizToken("still", String.valueOf(FACE_ID_KYC),
                        mLegalCommitBean.getName(), mLegalCommitBean.getIdCard(), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onChooseLegalPeopleFailed(String message) {

    }

    @Override
    public void onChooseLegalPeopleSuccess() {

    }

    @Override
    public void onGetLegalListSuccess(LegalListBean legalListBean) {

    }


    @Override
    public void onGetFaceIdSuccess(FaceIdTokenBean bean) {
        LogUtil.d(TAG, "[获取BizToken成功]");
        // An empty token is routed through onGetFaceIdFailed, so the dialog opened by the tap is
        // closed and a toast is shown.
        if (!ObjectUtils.isEmpty(bean.getBiz_token())) {
            megLiveManager.preDetect(mContext, bean.getBiz_token(),
                    "zh", "https://api.megvii.com", new PreCallback() {
                        @Override
                        public void onPreStart() {
                            // The dialog from the tap closes once preparation begins.
                            ProgressDialogUtil.getInstance().closeProgressDialog();
                        }

                        @Override
                        public void onPreFinish(String token, int errorCode, String msg) {
                            LogUtil.e(TAG, "[errorCode] = " + errorCode);
                            // Only 1000 starts detection; any other code shows its message. Results
                            // come back to onDetectFinish because this activity is the
                            // DetectCallback.
                            if (errorCode == 1000) {
                                megLiveManager.setVerticalDetectionType(0);
                                megLiveManager.startDetect(AddLegalPeopleFaceActivity.this);
                            } else {
                                showToast(msg);
                            }
                        }
                    });
        } else {
            onGetFaceIdFailed(getString(R.string.toast_return_input_name_and_id_card));
        }
    }

    @Override
    public void onGetFaceIdFailed(String message) {
        // Also reached from onGetFaceIdSuccess when the token is empty, which is why this method
        // closes the dialog.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        LogUtil.e(TAG, "[bizToken获取失败 无法调sdk] message=" + message);
        showToast(message);
    }


    /**
     * 活体检测回调
     *
     * @param token     本次检测的标识
     * @param errorCode 表示检测结果
     * @param message   是错误提示
     * @param data      数据
     */
    @Override
    public void onDetectFinish(String token, int errorCode, String message, String data) {
        LogUtil.d(TAG, "[当检测完成] errorCode=" + errorCode + ", data = " + data);
        // Only 1000 goes on to the server's check of the detection data. Any other code ends the
        // attempt here.
        if (errorCode == 1000) {
            // This dialog is closed in onFaceIdVerifySuccess or onFaceIdVerifyFailed.
            ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
            mPresenter.faceIdVerify(token, data);
        }
    }

    @Override
    public void onFaceIdVerifySuccess(FaceIdVerifyBean bean) {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        LogUtil.d(TAG, "[效验接口成功] bean=" + bean.getResult_code());
        // Result code 1000 starts the card upload; any other code is handed to
        // FaceIdErrorCodeToastUtils.verifyErrorCode.
        if (bean.getResult_code() == 1000) {
            addLegalProcess();
        } else {
            FaceIdErrorCodeToastUtils.verifyErrorCode(bean.getResult_code());
        }
    }

    @Override
    public void onFaceIdVerifyFailed(String message) {
        LogUtil.e(TAG, "[onFaceIdVerifyFailed 效验接口失败] message=" + message);
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(message);
    }

    /**
     * 开始新建法人流程
     */
    private void addLegalProcess() {
        // Both card paths are needed. If either is null, nothing is uploaded and no dialog is
        // shown.
        if (mLegalCommitBean.getCardZ() == null || mLegalCommitBean.getCardF() == null) {
            return;
        }
        ProgressDialogUtil.getInstance().showProgressDialog(mContext, true);
        // Order matters: the front goes first and the back second, because onUpLoadImgMoreSuccess
        // reads index 0 as the front and index 1 as the back.
        List<String> images = new ArrayList<>();
        // 添加正反面原地址
        images.add(mLegalCommitBean.getCardZ());
        images.add(mLegalCommitBean.getCardF());
        // 上传正反面图片
        mPresenter.upLoadImgMore(images);
    }


    @Override
    public void onUpLoadImgMoreSuccess(List<String> imageList) {
        // Fewer than two returned addresses stop the flow before the add request. The bean holds
        // the remote addresses only while the request is built, so a retry uploads the local paths.
        if (imageList.size() < IMG_MIN_SIZE) {
            return;
        }
        String cardZ = mLegalCommitBean.getCardZ();
        String cardF = mLegalCommitBean.getCardF();
        // 正反面上传成功后，将远程地址进行赋值
        mLegalCommitBean.setCardZ(imageList.get(0));
        mLegalCommitBean.setCardF(imageList.get(1));
        // 发起add的网络请求
        mPresenter.addLegalPeople(mLegalCommitBean);
        mLegalCommitBean.setCardZ(cardZ);
        mLegalCommitBean.setCardF(cardF);
    }

    @Override
    public void onAddLegalSuccess() {
        ProgressDialogUtil.getInstance().closeProgressDialog();
        // 通知上个页面关闭页面
        sentEventByEventBus(1011);
        // Only the name travels to the finish page, and it is read before this activity finishes.
        AddLegalPeopleFinishActivity.start(mContext, mLegalCommitBean.getName());
        finish();
    }


    @Override
    public void onAddLegalFailed(String message) {
        // Failure keeps the activity open with its bean, so a new tap reruns the whole chain from
        // the token request.
        ProgressDialogUtil.getInstance().closeProgressDialog();
        showToast(message);
    }

}
