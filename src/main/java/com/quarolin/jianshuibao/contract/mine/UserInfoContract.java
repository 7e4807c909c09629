/*
 * Uploads one image by Uri, with a single string as the result, and updates profile fields
 * including a head icon string. Each call has a success and a failure callback.
 */
package com.quarolin.jianshuibao.contract.mine;

import android.net.Uri;

public interface UserInfoContract {
    interface View{
        //上传成功
        void onUploadImgSuccess(String data);

        //上传失败
        void onUploadImgFailed(String errMsg);

        //修改用户信息成功
        void onModifyUserInfoSuccess();

        //修改用户信息失败
        void onModifyUserInfoFailed(String errMsg);
    }
    interface Presenter{
        //上传图片
        void uploadImg(Uri uri);

        //修改用户信息
        void modifyUserInfo(String headIcon, String userName, String nickName, String emailNum,
                            String wechatNum, String address);
    }
}
