/*
 * Uploads several images by path and returns the resulting strings to the view as an ArrayList, or
 * an error message.
 */
package com.quarolin.jianshuibao.contract.invoice;

import java.util.ArrayList;
import java.util.List;

public interface MoreImgContract {
    interface View{
        //上传图片成功
        void onUpLoadImgMoreSuccess(ArrayList<String> data);

        //上传失败
        void onUploadImgMoreFailed(String errMsg);
    }
    interface Presenter{
        //多图片上传
        void upLoadImgMore(List<String> imgPathList);
    }
}
