/*
 * Declares the home screen's view and presenter pair: the presenter fetches the banner list and
 * the user info, and the view gets one success or failure callback for each of the two requests.
 */
package com.quarolin.jianshuibao.contract;

import com.lorvorio.entity.home.BannerListData;
import com.lorvorio.entity.mine.UserInfoBean;

import java.util.List;

public interface HomeContract {
    interface View {
        //获取轮播图成功
        void onGetBannerListSuccess(List<BannerListData> data);
        //获取轮播图失败
        void onGetBannerListFailed(String errMsg);

        //获取用户信息成功
        void onGetUserInfoSuccess(UserInfoBean data);
        //获取用户信息失败
        void onGetUserInfoFailed(String errMsg);

    }

    interface Presenter {
        //获取轮播图
        void getBannerList();

        //获取用户信息
        void getUserInfo();
    }
}
