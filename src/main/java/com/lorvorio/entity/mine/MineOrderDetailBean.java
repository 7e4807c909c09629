/*
 * Read-only holder for one order's full detail: status, package terms, amounts, timestamps, and
 * the bank details and offline payment notice. Every field is a String, including status,
 * durations, tax rate and amount, so callers compare and parse them as text. The class does not
 * tie fields together, and nothing clears reject or the bank fields based on status.
 */
package com.lorvorio.entity.mine;

import java.io.Serializable;

/**
 * 订单详情
 */
public class MineOrderDetailBean implements Serializable {
    /**
     * 主键
     */
    private String orderId;
    /**
     * 订单状态 "1" 待付款，"2" 已完成，"3" 已取消，"4" 待接单，"5" 退回
     */
    private String status;
    /**
     * 退回原因
     */
    private String reject;
    /**
     * 套餐名称
     */
    private String packageName;
    /**
     * 服务时长
     */
    private String serviceTime;
    /**
     * 赠送时长
     */
    private String giveTime;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 公司类型名称
     */
    private String companyTypeName;
    /**
     * 额度
     */
    private String quota;
    /**
     * 纳税人类型
     */
    private String taxpayer;
    /**
     * 金额
     */
    private String amount;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * 下单时间
     */
    private String createTime;
    /**
     * 支付时间
     */
    private String payTime;
    /**
     * "1" 显示去设立公司
     */
    private String isShow;
    /**
     * 开户行
     */
    private String openingBank;
    /**
     * 银行账号
     */
    private String bankAccount;
    /**
     * 账户名
     */
    private String accountName;
    /**
     * 线下支付须知
     */
    private String notice;

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns the raw code; compare with equals on a string such as "2", since == on strings
     * compares references.
     */
    public String getStatus() {
        return status;
    }

    /**
     * The class never blanks this field for other statuses, so callers should check status before
     * showing it.
     */
    public String getReject() {
        return reject;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * The duration is text with no unit parsing here; giveTime is separate and is not added to it.
     */
    public String getServiceTime() {
        return serviceTime;
    }

    public String getGiveTime() {
        return giveTime;
    }

    /**
     * The tax rate stays a string, so a value like 3% or 0.03 is passed through exactly as
     * received.
     */
    public String getTaxRate() {
        return taxRate;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public String getQuota() {
        return quota;
    }

    public String getTaxpayer() {
        return taxpayer;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    /**
     * Compare with "1" as a string; any other value, null included, is not the show value.
     */
    public String getIsShow() {
        return isShow;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    /**
     * The account number stays text, so long digit runs and leading zeros are not lost to numeric
     * types.
     */
    public String getBankAccount() {
        return bankAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getNotice() {
        return notice;
    }

    @Override
    public String toString() {
        return "MineOrderDetailBean{" +
                "orderId='" + orderId + '\'' +
                ", status='" + status + '\'' +
                ", reject='" + reject + '\'' +
                ", packageName='" + packageName + '\'' +
                ", serviceTime='" + serviceTime + '\'' +
                ", giveTime='" + giveTime + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", companyTypeName='" + companyTypeName + '\'' +
                ", quota='" + quota + '\'' +
                ", taxpayer='" + taxpayer + '\'' +
                ", amount='" + amount + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", createTime='" + createTime + '\'' +
                ", payTime='" + payTime + '\'' +
                ", isShow='" + isShow + '\'' +
                ", openingBank='" + openingBank + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", accountName='" + accountName + '\'' +
                ", notice='" + notice + '\'' +
                '}';
    }
}
