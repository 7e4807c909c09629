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

    public void setCompanyTypeName(String companyTypeName) {
        this.companyTypeName = companyTypeName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getOutOrderNo() {
        return outOrderNo;
    }

    public void setOutOrderNo(String outOrderNo) {
        this.outOrderNo = outOrderNo;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    @Override
    public String toString() {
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
