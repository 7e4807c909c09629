/*
 * Couples two requests keyed by company id, the company detail and its history statistics. The
 * view answers each with its own success callback carrying a bean or failure callback carrying a
 * message.
 */
package com.quarolin.jianshuibao.contract.com;

import com.lorvorio.entity.com.CompanyDataInfoBean;
import com.lorvorio.entity.com.CompanyDetailBean;

public interface CompanyDetailContract {
    interface View{
        //获取公司详情成功
        void onGetComDetailSuccess(CompanyDetailBean data);

        //获取公司详情失败
        void onGetComDetailFailed(String errMsg);
        //获取公司历史统计成功
        void onGetComDataInfoSuccess(CompanyDataInfoBean data);

        //获取公司历史统计失败
        void onGetComDataInfoFailed(String errMsg);
    }
    interface Presenter{
        //获取公司详情
        void getCompanyDetail(String comId);

        //获取公司历史统计
        void getComDataInfo(String comId);
    }
}
