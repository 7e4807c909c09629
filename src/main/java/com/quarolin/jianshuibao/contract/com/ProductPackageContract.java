package com.quarolin.jianshuibao.contract.com;

import com.lorvorio.entity.com.ProductPackageBean;

import java.util.List;

/**
 * Loads the product packages for one company type id; results arrive as a plain list.
 */
public interface ProductPackageContract {
    interface View{
        //获取产品列表成功
        void onGetProductPackageListSuccess(List<ProductPackageBean> data);

        //获取产品列表失败
        void onGetProductPackageListFailed(String errMsg);
    }
    interface Presenter{
        //获取产品列表
        void getProductPackageList(String companyTypeId);
    }
}
