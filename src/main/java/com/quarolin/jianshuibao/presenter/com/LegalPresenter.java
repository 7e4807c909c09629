/*
 * Backs a screen for legal persons. It pages and searches existing legal persons, runs face
 * verification in two calls, uploads ID images, adds a new legal person and links a chosen one to
 * a company. Each method builds its request, subscribes through RxManager, registers via
 * addToRxLife and drops responses once the view has detached. Unlike InvoiceMoreImgPresenter, the
 * image upload here compresses every file synchronously inside the calling method before it sends
 * one multipart request. For the list and the image upload, errors close the shared progress
 * dialog and show a toast instead of calling the view.
 */
package com.quarolin.jianshuibao.presenter.com;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.quarolin.jianshuibao.contract.com.LegalContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.com.LegalCommitBean;
import com.lorvorio.entity.com.LegalListBean;
import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.widgets.ProgressDialogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class LegalPresenter extends BasePresenter<LegalContract.View>
        implements LegalContract.Presenter {

    @Override
    public void getLegalList(String page, String limit, String search) {

        // page, limit and search are passed through unchanged. Nothing here checks them.
        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().getLegalList(page, limit, search),
                new HttpResultSubscriber<LegalListBean>() {
                    @Override
                    protected void _onNext(LegalListBean legalListBean) {
                        if (!isViewAttached()) return;
                        // A null list bean produces no callback, so the view is neither updated
                        // nor told of an error.
                        if (null != legalListBean) {
                            getView().onGetLegalListSuccess(legalListBean);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors close the shared progress dialog and show a toast with the message.
                        // The view has no failure callback for the list.
                        if (!isViewAttached()) return;
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }

    @Override
    public void getBizToken(String livenessType, String comparisonType, String idcardName, String idcardNumber, String imageRef1) {

        // The request has the same shape as getBizToken in CreateCompanyPresenter: five unchecked
        // values under snake_case keys, serialized by GsonUtils into an application/json body.
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("liveness_type", livenessType);
        params.put("comparison_type", comparisonType);
        params.put("idcard_name", idcardName);
        params.put("idcard_number", idcardNumber);
        params.put("image_ref1", imageRef1);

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

        // The token and the captured data go in unchecked, and the body is produced by the
        // inherited getRequestBody2Json.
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
    public void upLoadImgMore(List<String> imgPathList) {

        List<MultipartBody.Part> parts = new ArrayList<>();

        // Luban.get compresses on the calling thread, so this loop returns only after every image
        // has been processed.
        if (imgPathList.size() > 0) {

            for (int i = 0; i < imgPathList.size(); i++) {

                File file = new File(imgPathList.get(i));

                try {

                    // ignoreBy and the filter keep small files and empty or .gif paths out of
                    // compression, as in InvoiceMoreImgPresenter.
                    file = Luban.with(Utils.getApp())
                            .ignoreBy(100)
                            .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                            .get(file.getPath());

                } catch (IOException e) {
                    // The assignment above never ran, so file still refers to the original path
                    // and the uncompressed image is uploaded in its place.
                    e.printStackTrace();
                }

                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part uses the same form field name, file, and carries its own file name.
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
            }
        }

        // The request is sent even when imgPathList is empty, and in that case parts is an empty
        // list.
        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper.getInstance().getApiService().uploadImgMore(parts),
                new HttpResultSubscriber<ArrayList<String>>() {
                    @Override
                    protected void _onNext(ArrayList<String> urls) {
                        if (!isViewAttached()) return;
                        getView().onUpLoadImgMoreSuccess(urls);
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;

                        // As in getLegalList, a failure closes the shared progress dialog and
                        // shows a toast instead of calling the view.
                        ProgressDialogUtil.getInstance().closeProgressDialog();
                        ToastUtils.showShort(message);
                    }
                }));
    }

    @Override
    public void addLegalPeople(LegalCommitBean legalCommitBean) {

        // Values are read from the bean without checking the bean itself. A null legalCommitBean
        // throws a NullPointerException here before any request is made.
        HashMap<String, Object> params = new HashMap<>(5);
        params.put("name", legalCommitBean.getName());
        params.put("phone", legalCommitBean.getPhone());
        params.put("idCard", legalCommitBean.getIdCard());
        params.put("cardZ", legalCommitBean.getCardZ());
        params.put("cardF", legalCommitBean.getCardF());

        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().addLegalPeople(getRequestBody2Json(params)),
                new HttpResultSubscriber<String>() {
                    @Override
                    protected void _onNext(String result) {
                        if (!isViewAttached()) return;
                        // The response string is not used, and the view is told only that the call
                        // succeeded.
                        getView().onAddLegalSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onAddLegalFailed(message);
                    }
                }));
    }

    @Override
    public void chooseLegal(String legalId, String companyId) {

        // Links the legal person to the company by id. Both ids are sent unchecked under camelCase
        // keys.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("legalId", legalId);
        params.put("companyId", companyId);

        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().chooseLegal(getRequestBody2Json(params)),
                new HttpResultSubscriber<String>() {
                    @Override
                    protected void _onNext(String result) {
                        if (!isViewAttached()) return;
                        getView().onChooseLegalPeopleSuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onChooseLegalPeopleFailed(message);
                    }
                }));
    }
}
