/*
 * Static helpers that open the customer-service screen of the Unicorn SDK and turn courier codes
 * and numeric delivery states into display text.
 */
package com.quarolin.jianshuibao.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public class CommonAppUtils {

    /**
     * 跳转到客服页面
     *
     * @param context
     * @param sourceTitle
     * @param sourceUrl
     * @param goodsId
     */
    public static void jumpMineService(Context context, String sourceTitle, String sourceUrl, String goodsId) {
        // The source takes url, title and goods id in that order, which differs from this method's
        // parameter order.
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, goodsId);
        // When the SDK is not initialised the call returns quietly, opening nothing and showing no
        // message.
        if (!Unicorn.isInit()) {
            return;
        }
        Unicorn.openServiceActivity(context, sourceTitle, source);
    }

    /**
     * 根据物流编号获取 物流名称
     *
     * @param expressCode
     */
    public static String getExpressName(String expressCode) {
        // Matching is exact and case-sensitive, so "EMS" goes to the default and comes back
        // unchanged; a null code throws NullPointerException from the string switch.
        switch (expressCode) {
            case "ems":
                return "EMS";
            case "shunfeng":
                return "顺丰速运";
            case "shentong":
                return "申通快递";
            case "yuantong":
                return "圆通速递";
            case "zhongtong":
                return "中通快递";
            case "huitongkuaidi":
                return "百世快递";
            case "yunda":
                return "韵达快递";
            case "tiantian":
                return "天天快递";
            case "youzhengguonei":
                return "邮政快递包裹";
            case "jd":
                return "京东物流";
            // An unknown code is shown as it is, naming no other courier.
            default:
                return expressCode;
        }
    }

    /**
     * 根据后台返回的state 判断物流状态 <br/>
     * 物流状态: 0:在途,1:揽收,2:疑难,3:签收,4:退签,5:派件,6:退回,7:转投
     */
    public static String getExpressState(int expressState) {
        // States 0 to 7 each map to one label, and any other number gives an empty string rather
        // than null.
        switch (expressState) {
            case 0:
                return "在途";
            case 1:
                return "揽收";
            case 2:
                return "疑难";
            case 3:
                return "签收";
            case 4:
                return "退签";
            case 5:
                return "派件";
            case 6:
                return "退回";
            case 7:
                return "转投";
            default:
                return "";
        }
    }
}
