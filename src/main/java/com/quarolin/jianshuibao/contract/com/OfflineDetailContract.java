/*
 * Uploads one image by content Uri and submits a payment record whose fields, including a proof
 * picture, are all strings. The view hears success or failure of each step, and a successful
 * upload yields a list of strings.
 */
package com.quarolin.jianshuibao.contract.com;

import android.net.Uri;

import java.util.List;

public interface OfflineDetailContract {
    interface View{
        //上传成功
        void onUploadImgSuccess(List<String> data);

        //上传失败
        void onUploadImgFailed(String errMsg);
        //提交支付成功
        void onSubmitPaySuccess();

        //提交支付失败
        void onSubmitPayFailed(String errMsg);
    }

    interface Presenter{
        //上传图片
        void uploadImg(Uri path);
        //提交支付信息
        void pay(String packageId,String orderId,String payType, String money,
                        String time, String name, String proofPic);
    }
}
