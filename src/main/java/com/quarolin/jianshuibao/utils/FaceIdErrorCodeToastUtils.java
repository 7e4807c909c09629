/*
 * Turns face-verification error codes into a short toast, shown only for 2000, 3000 and 5000; any
 * other code shows nothing.
 */
package com.quarolin.jianshuibao.utils;

import com.blankj.utilcode.util.ToastUtils;

/**
 * 刷脸接口报错解决方案
 */
public class FaceIdErrorCodeToastUtils {

    private static final int ERROR_CODE_2000 = 2000;
    private static final int ERROR_CODE_3000 = 3000;

    private static final int ERROR_CODE_5000 = 5000;

    public static void verifyErrorCode(int errorCode) {
        switch (errorCode) {
            case ERROR_CODE_2000:
                ToastUtils.showShort("待比对照片与参考照片比对结果不是同一个人");
                break;
            case ERROR_CODE_3000:
                ToastUtils.showShort("请检查姓名身份证号是否为同一人");
                break;
            case ERROR_CODE_5000:
                ToastUtils.showShort("余额不足，请联系客服");
            default:
                break;
        }
    }
}
