/*
 * Compresses a list of local images and uploads them together in one multipart request, then
 * passes the server's list of URLs to the view. upLoadImgMore starts an asynchronous Luban
 * compression for each path. Each successful compression adds a part to a shared list and raises a
 * shared counter, and the success that brings the counter up to the list size calls upLoad. upLoad
 * sends all collected parts in a single request and routes the result or the error message to the
 * view.
 */
package com.quarolin.jianshuibao.presenter.com;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.quarolin.jianshuibao.contract.invoice.MoreImgContract;
import com.lorvorio.base.BasePresenter;
import com.lorvorio.retrofit.RetrofitHelper;
import com.lorvorio.rxlibrary.HttpResultSubscriber;
import com.lorvorio.rxlibrary.RxManager;
import com.lorvorio.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class InvoiceMoreImgPresenter extends BasePresenter<MoreImgContract.View>
        implements MoreImgContract.Presenter {

    @Override
    public void upLoadImgMore(List<String> imgPathList) {

        // This list is shared by all compression callbacks and then handed to upLoad. Parts are
        // appended in the order compressions finish, which need not match the order of
        // imgPathList.
        List<MultipartBody.Part> parts = new ArrayList<>();

        // An empty list starts nothing, and the view receives no callback at all.
        if (imgPathList.size() > 0) {

            // counts compressed images; the upload starts once all of them are done
            final int[] index = {0};
            for (int i = 0; i < imgPathList.size(); i++) {

                File file = new File(imgPathList.get(i));

                Luban.with(Utils.getApp())
                        .load(file)
                        .ignoreBy(100)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {

                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                                parts.add(part);
                                index[0]++;

                                LogUtil.d("InvoiceMoreImgPresenter", "[压缩onSuccess] size=" + imgPathList.size() + " ,index=" + index[0]);

                                // Example: with three paths, the third successful compression
                                // makes index[0] equal 3, which is the list size, and this
                                // triggers the single upload.
                                if (index[0] == imgPathList.size()) {
                                    upLoad(parts);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The count then never reaches the list size, so no upload starts.
                                if (!isViewAttached()) return;
                                getView().onUploadImgMoreFailed("图片压缩失败，请重新选择");
                            }
                        }).launch();
            }
        }
    }

    /**
     * Sends every collected part in one request. The failure callback is the same one used for
     * compression errors, so the view cannot tell the two causes apart except by the message.
     */
    private void upLoad(List<MultipartBody.Part> parts) {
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
                        getView().onUploadImgMoreFailed(message);
                    }
                }));
    }
}
