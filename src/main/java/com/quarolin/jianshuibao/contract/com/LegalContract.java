/*
 * Lists legal persons by page, limit and search text, chooses one for a company, runs the FaceId
 * token and verification steps, uploads several images and adds a new legal person. The view gets
 * a callback for each outcome. The list request and the image upload declare only a success
 * callback, while the choose, FaceId and add steps also have a failure one.
 */
package com.quarolin.jianshuibao.contract.com;

import com.lorvorio.entity.com.LegalCommitBean;
import com.lorvorio.entity.com.LegalListBean;
import com.lorvorio.entity.face.FaceIdTokenBean;
import com.lorvorio.entity.face.FaceIdVerifyBean;

import java.util.List;

public interface LegalContract {
    interface View{
        //获取法人列表成功
        void onGetLegalListSuccess(LegalListBean data);

        //选择法人成功
        void onChooseLegalPeopleSuccess();

        //选择法人失败
        void onChooseLegalPeopleFailed(String errMsg);

        //获取bizToken成功
        void onGetFaceIdSuccess(FaceIdTokenBean data);

        //获取bizToken失败
        void onGetFaceIdFailed(String errMsg);

        //上传图片成功
        void onUpLoadImgMoreSuccess(List<String> url);

        //验证FaceId 成功
        void onFaceIdVerifySuccess(FaceIdVerifyBean data);

        //验证FaceId 失败
        void onFaceIdVerifyFailed(String errMsg);

        //添加法人成功
        void onAddLegalSuccess();

        //添加法人失败
        void onAddLegalFailed(String errMsg);
    }
    /**
     * Page and limit are passed as strings here, unlike the int paging of the company list
     * contract.
     */
    interface Presenter{
        //获取法人列表
        void getLegalList(String page,String limit,String search);

        //选择法人
        void chooseLegal(String legalId,String companyId);

        //获取bizToken
        void getBizToken(String livenessType, String comparisonType, String idcardName, String idcardNumber, String imageRef1);

        //验证faceId结果
        void faceIdVerify(String bizToken,String megliveData);

        //多图片上传
        void upLoadImgMore(List<String> imgPathList);

        //新增法人信息
        void addLegalPeople(LegalCommitBean data);
    }
}
