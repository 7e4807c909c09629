/*
 * Lists addresses by page and adds, modifies or deletes one address. The view declares success
 * callbacks only, with no failure method for any of the three requests.
 */
package com.quarolin.jianshuibao.contract.mine;

import com.lorvorio.entity.mine.AddressListBean;

public interface AddressContract {
    interface View{
        //获取列表成功
        void onGetAddressListSuccess(AddressListBean data);

        //添加或修改成功
        void onAddOrModifySuccess();

        //删除成功
        void onDeleteAddressSuccess();
    }
    interface Presenter{
        //获取列表
        void getMimeAddressList(String pageNum,String pageSize);

        //新增或修改地址
        void addOrModify(String addressee, String addresseePhone, String address, String addressId);

        //删除地址
        void deleteAddress(String addressId);
    }
}
