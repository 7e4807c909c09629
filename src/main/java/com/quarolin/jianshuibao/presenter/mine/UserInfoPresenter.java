/*
 * Presenter for the profile screen that uploads a new head image and saves the edited profile
 * fields. The upload posts a multipart request, and its response string is handed to the view. The
 * save posts the fields as a JSON body. Both report success or failure to the view only while it
 * is attached.
 */
package com.quarolin.jianshuibao.presenter.mine;

import android.net.Uri;

import com.quarolin.jianshuibao.contract.mine.UserInfoContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<UserInfoContract.View> implements UserInfoContract.Presenter {

    /**
     * Log tag taken from the class's simple name.
     */
    private static final String TAG = UserInfoPresenter.class.getSimpleName();

    @Override
    public void uploadImg(Uri uri) {

        // A null URI returns at once, with no request and no view callback.
        if (uri == null) {
            return;
        }

        LogUtil.d(TAG, "[上传图片 path] = " + uri.getPath() + ",\n toString = " + uri.toString());

        // The URI's path is used as a local file path. OkHttp reads the file only when it writes
        // the request body, so a missing file shows up as a request error.
        File file = new File(uri.getPath());
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file goes in the multipart form field "headSculpture" and keeps its own file name.
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("headSculpture",
                file.getName(),
                imgBody);

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper
                .getInstance()
                .getApiService()
                .uploadUserHeadImg(imgPart), new HttpResultSubscriber<String>() {

            @Override
            protected void _onNext(String s) {
                if (!isViewAttached()) {
                    return;
                }
                LogUtil.d(TAG, "[上传图片成功] ： " + s);
                // The raw response string is passed on, and the view is expected to use it in the
                // later modifyUserInfo call.
                getView().onUploadImgSuccess(s);
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onUploadImgFailed(message);
            }
        }));
    }

    @Override
    public void modifyUserInfo(String headIcon, String userName, String nickName, String emailNum, String wechatNum, String address) {
        // The JSON keys differ from the parameter names: headIcon is sent as "photo", userName as
        // "username", nickName as "name", emailNum as "email", wechatNum as "wechat" and address
        // as "contactAddress".
        HashMap<String, Object> params = new HashMap<>(6);
        params.put("photo", headIcon);
        params.put("username", userName);
        params.put("name", nickName);
        params.put("email", emailNum);
        params.put("wechat", wechatNum);
        params.put("contactAddress", address);

        // Null values stay in the map, so how they are sent depends on getRequestBody2Json.
        RequestBody body = getRequestBody2Json(params);

        addToRxLife(RxManager.getInstance().doSubscribe(RetrofitHelper
                .getInstance()
                .getApiService()
                .updateUserInfo(body), new HttpResultSubscriber<String>() {
            @Override
            protected void _onNext(String s) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onModifyUserInfoSuccess();
            }

            @Override
            protected void _onError(String message) {
                if (!isViewAttached()) {
                    return;
                }
                getView().onModifyUserInfoFailed(message);
            }
        }));

    }
}
