/*
 * Pairs a presenter that loads a notice and marks a message read by id with a view that receives
 * each outcome as a success or failure callback.
 */
package com.quarolin.jianshuibao.contract;

import com.lorvorio.entity.common.CommonDialogMessageBean;

public interface MainActivityContract {
    interface View{
        //获取成功
        void onShowDialog(CommonDialogMessageBean data);

        //获取失败
        void onShowDialogFailed(String errMsg);

        //确定阅读
        void onReadSuccess();

        //阅读失败
        void onReadFailed(String errMsg);
    }

    interface Presenter{
        //获取数据
        void getNoticeContent();

        //确定阅读
        void read(String messageId);
    }
}
