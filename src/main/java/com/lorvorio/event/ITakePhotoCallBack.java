/*
 * Callback contract with one method that receives a TakePhotoReturnBean once a photo is taken.
 */
package com.lorvorio.event;

import com.lorvorio.entity.TakePhotoReturnBean;

/**
 * 拍照成功的回调
 */


public interface ITakePhotoCallBack {

    void onTakeSuccess(TakePhotoReturnBean takePhotoReturnBean);
}
