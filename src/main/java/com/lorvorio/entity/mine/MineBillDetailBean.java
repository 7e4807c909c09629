/*
 * Read-only holder for one payment record's detail. The payment type code and its display name are
 * separate fields, and the class does not derive one from the other. Nothing here checks that the
 * transaction number or voucher matches the payment type.
 */
package com.lorvorio.entity.mine;

import java.io.Serializable;

/**
 * 账单详情
 */
public class MineBillDetailBean implements Serializable {
    /**
     * 公司类型名称
     */
    private String companyTypeName;
    /**
     * 套餐名称
     */
    private String packageName;
    /**
     * 金额
     */
    private String amount;
    /**
     * 状态名称
     */
    private String statusName;
    /**
     * 支付方式 "1" 支付宝，"2" 线下
     */
    private String payType;
    /**
     * 支付方式名称
     */
    private String payTypeName;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * 支付宝交易号
     */
    private String outOrderNo;
    /**
     * 付款人
     */
    private String payName;
    /**
     * 付款凭证图片地址
     */
    private String voucher;

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The amount is text, not a number, so it is shown exactly as received and must be parsed
     * before any sum.
     */
    public String getAmount() {
        return amount;
    }

    public String getStatusName() {
        return statusName;
    }

    /**
     * Returns the raw code; compare it as a string, since the field is not an int.
     */
    public String getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public String getPayName() {
        return payName;
    }

    public String getVoucher() {
        return voucher;
    }

    @Override
    public String toString() {
        // Every field is quoted, so a null voucher prints as voucher='null'.
        return "MineBillDetailBean{" +
                "companyTypeName='" + companyTypeName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", amount='" + amount + '\'' +
                ", statusName='" + statusName + '\'' +
                ", payType='" + payType + '\'' +
                ", payTypeName='" + payTypeName + '\'' +
                ", payTime='" + payTime + '\'' +
                ", outOrderNo='" + outOrderNo + '\'' +
                ", payName='" + payName + '\'' +
                ", voucher='" + voucher + '\'' +
                '}';
    }
}
