/*
 * Covers the company creation checks: a code request by legal id, a FaceId biz token request, a
 * FaceId result check and a basic info and email check. Each presenter call maps to view
 * callbacks. The code request and the info check declare only a success callback, while the two
 * FaceId steps have both success and failure.
 */
package com.quarolin.jianshuibao.contract.com;

import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;

public interface CreateCompanyContract {
    interface View {
        //获取验证码成功
        void onGetCodeSuccess(String verifyCode);

        //获取FaceId Token 成功
        void onGetFaceIdSuccess(FaceIdTokenBean data);

        //获取FaceId Token 失败
        void onGetFaceIdFailed(String errMsg);

        //验证FaceId 成功
            void onFaceIdVerifySuccess(FaceIdVerifyBean data);

        //验证FaceId 失败
        void onFaceIdVerifyFailed(String errMsg);

        //信息检查成功，跳转
        void onVerifyEmailSuccess();
    }

    /**
     * All arguments are strings, including the identity image reference passed to getBizToken.
     */
    interface Presenter {
        //获取验证码
        void getCode(String legalId);

        //获取FaceId Token
        void getBizToken(String livenessType, String comparisonType, String idcardName, String idcardNumber, String imageRef1);

        //验证faceId结果
        void faceIdVerify(String bizToken, String megliveData);

        //邮件基本信息校验
        void comInfoVerify(String legalId, String code, String email, String companyId);
    }
}
