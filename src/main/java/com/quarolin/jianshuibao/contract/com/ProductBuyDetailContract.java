/*
 * Fetches one product package by its id and reports either the package bean or an error message to
 * the view.
 */
package com.quarolin.jianshuibao.contract.com;

import com.lorvorio.entity.com.ProductPackageBean;

public interface ProductBuyDetailContract {
    interface View{
        //获取详情成功
        void onGetPackageDetailSuccess(ProductPackageBean data);

        //获取详情失败
        void onGetPackageDetailFailed(String errMsg);
    }

    interface Presenter{
        //获取产品详情
        void getPackageDetail(String packageId);
    }
}
