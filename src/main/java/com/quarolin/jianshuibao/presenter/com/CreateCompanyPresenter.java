/*
 * Drives the steps of creating a company. It requests a face-verification token, submits captured
 * face data for verification, asks for a verification code for a legal person, and confirms that
 * code with an email address and company id. Each method packs its arguments into a map, sends it
 * as a request body, subscribes through RxManager and registers the subscription with addToRxLife.
 * Failure goes to a view callback for the two face calls, but to a toast after closing the shared
 * progress dialog for the code and email calls.
 */
package com.quarolin.jianshuibao.presenter.com;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quarolin.jianshuibao.contract.com.CreateCompanyContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CreateCompanyPresenter extends BasePresenter<CreateCompanyContract.View>
        implements CreateCompanyContract.Presenter {

    @Override
    public void getBizToken(String livenessType, String comparisonType, String idcardName, String idcardNumber, String imageRef1) {

        // The five arguments are sent as they are under snake_case keys, with no null or empty
        // checks, unlike getCode.
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("liveness_type", livenessType);
        params.put("comparison_type", comparisonType);
        params.put("idcard_name", idcardName);
        params.put("idcard_number", idcardNumber);
        params.put("image_ref1", imageRef1);

        // The JSON body is built here directly from the Gson string with an application/json media
        // type. faceIdVerify and comInfoVerify instead pass their map to the inherited
        // getRequestBody2Json.
        String json = GsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().getBizToken(requestBody),
                new HttpResultSubscriber<FaceIdTokenBean>() {
                    @Override
                    protected void _onNext(FaceIdTokenBean faceIdTokenBean) {
                        if (!isViewAttached()) return;
                        getView().onGetFaceIdSuccess(faceIdTokenBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onGetFaceIdFailed(message);
                    }
                }));
    }

    @Override
    public void faceIdVerify(String bizToken, String megliveData) {

        // Both values go in unchecked, and the request body comes from the inherited
        // getRequestBody2Json applied to this map.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("biz_token", bizToken);
        params.put("meglive_data", megliveData);

        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().faceIdVerify(getRequestBody2Json(params)),
                new HttpResultSubscriber<FaceIdVerifyBean>() {
                    @Override
                    protected void _onNext(FaceIdVerifyBean faceIdVerifyBean) {
                        if (!isViewAttached()) return;
                        getView().onFaceIdVerifySuccess(faceIdVerifyBean);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onFaceIdVerifyFailed(message);
                    }
                }));
    }

    @Override
    public void getCode(String legalId) {

        // A null or empty legalId returns before any request, so neither a view callback nor a
        // toast follows.
        if (ObjectUtils.isEmpty(legalId))
            return;

        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().getCodeWithCreateCom(legalId),
                new HttpResultSubscriber<String>() {
                    @Override
                    protected void _onNext(String verifyCode) {
                        if (!isViewAttached()) return;
                        // The code string from the response is passed to the view unchanged.
                        getView().onGetCodeSuccess(verifyCode);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;

                        // Failures here bypass the view. The shared progress dialog is closed and
                        // the error message is shown as a toast, so the view has no failure callback
                        // for this call.
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }

    @Override
    public void comInfoVerify(String legalId, String code, String email, String companyId) {

        // These four values use camelCase keys, unlike the snake_case keys of the face calls, and
        // none of them is checked before sending.
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("legalId", legalId);
        params.put("code", code);
        params.put("email", email);
        params.put("companyId", companyId);

        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().emailVerify(getRequestBody2Json(params)),
                new HttpResultSubscriber<String>() {
                    // The response string is ignored, and success reaches the view without any
                    // data.
                    @Override
                    protected void _onNext(String result) {
                        if (!isViewAttached()) return;
                        getView().onVerifyEmailSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;

                        // As in getCode, an error closes the shared dialog and shows a toast with
                        // the message instead of calling the view.
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }
}
