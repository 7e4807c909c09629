package com.quarolin.jianshuibao.contract.com;

import com.lorvorio.entity.com.CreateCompanyProgressBean;
import com.lorvorio.entity.com.HomeComListBean;

public interface HomeComContract {
    interface View{
        //获取公司列表成功
        void onGetComListSuccess(HomeComListBean data);

        //获取公司列表失败
        void onGetComListFailed(String errMsg);
        //获取创建进度成功
        void onGetCompanyCreateProgressSuccess(CreateCompanyProgressBean data);

        //获取创建进度失败
        void onGetCompanyCreateProgressFailed(String errMsg);
    }
    interface Presenter{
        //获取公司列表
        void getHomeCompanyList(int pageNum,int pageSize);

        //获取公司创建进度
        void getCompanyCreateProgress(String comId);
    }
}
