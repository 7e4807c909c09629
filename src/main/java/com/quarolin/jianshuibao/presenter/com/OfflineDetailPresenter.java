/*
 * Handles two requests for an offline payment: uploading a proof image and submitting the payment
 * details, which include a proof picture string. uploadImg turns a Uri into a single multipart
 * file part and passes the server's list of picture strings to the view. pay packs seven values
 * into a JSON body. Both methods subscribe through RxManager, register via addToRxLife and check
 * isViewAttached before any view call.
 */
package com.quarolin.jianshuibao.presenter.com;

import android.net.Uri;

import com.blankj.utilcode.util.GsonUtils;
import com.quarolin.jianshuibao.contract.com.OfflineDetailContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.entity.pay.PayResultBean;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OfflineDetailPresenter extends BasePresenter<OfflineDetailContract.View> implements OfflineDetailContract.Presenter {

    private static final String TAG = OfflineDetailPresenter.class.getSimpleName();

    @Override
    public void uploadImg(Uri path) {
        // A null Uri returns at once, with no request and no callback.
        if (null == path) return;
        LogUtil.d(TAG, "[上传图片 path] = " + path.getPath() + ",\n toString = " + path.toString());
        // Only the path component of the Uri is used, taken as a file-system path. The file's
        // existence is not checked here.
        File file = new File(path.getPath());
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().uploadImg(part),
                new HttpResultSubscriber<List<String>>() {
                    @Override
                    protected void _onNext(List<String> proofPic) {
                        if (!isViewAttached()) return;
                        LogUtil.d(TAG, "[上传图片成功] ： " + proofPic.toString());
                        // An empty list produces no callback at all, so the view is told neither
                        // success nor failure.
                        if (proofPic.size() > 0) {
                            getView().onUploadImgSuccess(proofPic);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onUploadImgFailed(message);
                    }
                }));
    }

    @Override
    public void pay(String packageId, String orderId, String payType, String money, String time, String name, String proofPic) {

        HashMap<String, Object> params = new HashMap<>(7);
        params.put("packageId", packageId);
        params.put("orderId", orderId);
        params.put("payType", payType);
        params.put("money", money);
        params.put("time", time);
        params.put("name", name);
        // The proof picture is sent under the key voucher, not under proofPic.
        params.put("voucher", proofPic);

        String json = GsonUtils.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);

        addToRxLife(RxManager.getInstance().doSubscribe(
                RetrofitHelper.getInstance().getApiService().pay(requestBody),
                new HttpResultSubscriber<PayResultBean>() {
                    @Override
                    protected void _onNext(PayResultBean payRspBean) {
                        if (!isViewAttached()) return;
                        // The result bean is only logged, and the view's success callback carries
                        // no data.
                        LogUtil.d(TAG, "[支付成功参数] ： " + payRspBean.toString());
                        getView().onSubmitPaySuccess();
                    }

                    @Override
                    protected void _onError(String message) {
                        if (!isViewAttached()) return;
                        getView().onSubmitPayFailed(message);
                    }
                }));
    }
}
