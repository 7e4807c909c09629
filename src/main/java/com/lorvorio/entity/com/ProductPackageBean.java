package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 服务套餐
 */
public class ProductPackageBean implements Serializable {
    /**
     * 主键
     */
    private String id;
    /**
     * 套餐名称
     */
    private String name;
    /**
     * 价格
     */
    private String price;
    /**
     * 税率
     */
    private String taxRate;
    /**
     * 服务时长
     */
    private String serviceTime;
    /**
     * 赠送时长
     */
    private String giveTime;
    /**
     * 增值税返还
     */
    private String vatReturn;
    /**
     * 纳税人类型名称
     */
    private String taxpayerTypeName;
    /**
     * 额度
     */
    private String quota;
    /**
     * 套餐说明
     */
    private String description;
    /**
     * 公司类型名称
     */
    private String companyTypeName;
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
     * 订单id
     */
    private String orderId;
    private boolean isSelected = false;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getGiveTime() {
        return giveTime;
    }

    public void setGiveTime(String giveTime) {
        this.giveTime = giveTime;
    }

    public String getVatReturn() {
        return vatReturn;
    }

    public String getTaxpayerTypeName() {
        return taxpayerTypeName;
    }

    public void setTaxpayerTypeName(String taxpayerTypeName) {
        this.taxpayerTypeName = taxpayerTypeName;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getDescription() {
        return description;
    }

    public String getCompanyTypeName() {
        return companyTypeName;
    }

    public void setCompanyTypeName(String companyTypeName) {
        this.companyTypeName = companyTypeName;
    }

    public String getOpeningBank() {
        return openingBank;
    }

    public void setOpeningBank(String openingBank) {
        this.openingBank = openingBank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "ProductPackageBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", taxRate='" + taxRate + '\'' +
                ", serviceTime='" + serviceTime + '\'' +
                ", giveTime='" + giveTime + '\'' +
                ", vatReturn='" + vatReturn + '\'' +
                ", taxpayerTypeName='" + taxpayerTypeName + '\'' +
                ", quota='" + quota + '\'' +
                ", description='" + description + '\'' +
                ", companyTypeName='" + companyTypeName + '\'' +
                ", openingBank='" + openingBank + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", accountName='" + accountName + '\'' +
                ", orderId='" + orderId + '\'' +
                ", selected=" + isSelected +
                '}';
    }
}
