/*
 * Holds one company entry for a list screen: ids, name, type and status codes, service end date,
 * balances, progress text, milestone times, invoice data, taxpayer type and a billing lock flag.
 * Every field is a String, including amounts, dates and codes, so callers compare codes as text
 * and parse amounts themselves. The type field documents the codes 0, 1 and 2, and
 * chooseInvoiceType documents 0 to 2, but nothing here checks those ranges. No constructor is
 * declared, so every field starts null, and the getters and setters store and return references
 * with no validation.
 */
package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 主页面列表中的公司实体信息展示
 */
public class CompanyDetailBean implements Serializable {
    /**
     * Kept apart from type below, and neither one updates the other.
     */
    private String typeId;
    private String reason;
    /**
     * 主键
     */
    private String id;
    /**
     * 后台返回的公司名称
     */
    private String name;
    /**
     * 类型：0--预融资。1--正常 2--关店
     */
    private String type;
    /**
     * 状态
     */
    private String status;
    /**
     * 用于页面公司状态显示
     */
    private String statusName;
    /**
     * 编号
     */
    private String companyNO;
    /**
     * 服务到期日
     */
    private String serviceEndTime;
    /**
     * 总余款
     */
    private String totalSurplus;
    /**
     * 预付余额
     */
    private String taxPreRate;
    /**
     * 进度描述
     */
    private String progress;
    /**
     * 提交开办时间
     */
    private String submitEstablishTime;
    /**
     * 名称审核时间
     */
    private String nameAuditTime;
    /**
     * 注册下证时间
     */
    private String registerTime;
    /**
     * 开立账户时间
     */
    private String accountTime;
    /**
     * 开具税务时间
     */
    private String taxTime;
    /**
     * 已开发票
     */
    private String invoiceMoney;
    /**
     * 收集资料
     */
    private String dataFlag;
    /**
     * 发票类型0--二手货物，1-建筑服务，2-生产服务
     */
    private String chooseInvoiceType;
    /**
     * 小规模、大规模
     */
    private String taxpayerType;
    /**
     * Display text paired with taxpayerType. Setting one does not update the other.
     */
    private String taxpayerTypeName;
    /**
     * 是否锁定开票
     */
    private String billLockFlag;

    /**
     * The lock flag is a string rather than a boolean, so callers must test it by comparing text.
     */
    public String getBillLockFlag() {
        return billLockFlag;
    }

    public void setBillLockFlag(String billLockFlag) {
        this.billLockFlag = billLockFlag;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * The accessors are not in field order, so find a field's getter and setter by name.
     */
    public String getTaxTime() {
        return taxTime;
    }

    public void setTaxTime(String taxTime) {
        this.taxTime = taxTime;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(String invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public String getDataFlag() {
        return dataFlag;
    }

    public void setDataFlag(String dataFlag) {
        this.dataFlag = dataFlag;
    }

    public String getTaxpayerType() {
        return taxpayerType;
    }

    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    public String getTaxpayerTypeName() {
        return taxpayerTypeName;
    }

    public void setTaxpayerTypeName(String taxpayerTypeName) {
        this.taxpayerTypeName = taxpayerTypeName;
    }

    /**
     * Invoice type codes 0 to 2 are documented on the field but not enforced, so any string may be
     * stored.
     */
    public String getChooseInvoiceType() {
        return chooseInvoiceType;
    }

    public void setChooseInvoiceType(String chooseInvoiceType) {
        this.chooseInvoiceType = chooseInvoiceType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The code is a String, so test it with equals against "0", "1" or "2". Using == compares
     * references and can fail for equal text.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The status code and statusName are independent, so changing the code does not refresh the
     * display name.
     */
    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getCompanyNO() {
        return companyNO;
    }

    public void setCompanyNO(String companyNO) {
        this.companyNO = companyNO;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    /**
     * The balance is text. Parse it before doing arithmetic, and expect null when it is unset.
     */
    public String getTotalSurplus() {
        return totalSurplus;
    }

    public void setTotalSurplus(String totalSurplus) {
        this.totalSurplus = totalSurplus;
    }

    public String getTaxPreRate() {
        return taxPreRate;
    }

    public void setTaxPreRate(String taxPreRate) {
        this.taxPreRate = taxPreRate;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    /**
     * The milestone times (submitEstablishTime, nameAuditTime, registerTime, accountTime and
     * taxTime) are separate strings, and any of them stays null until its setter is called.
     */
    public String getSubmitEstablishTime() {
        return submitEstablishTime;
    }

    public void setSubmitEstablishTime(String submitEstablishTime) {
        this.submitEstablishTime = submitEstablishTime;
    }

    public String getNameAuditTime() {
        return nameAuditTime;
    }

    public void setNameAuditTime(String nameAuditTime) {
        this.nameAuditTime = nameAuditTime;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getAccountTime() {
        return accountTime;
    }

    public void setAccountTime(String accountTime) {
        this.accountTime = accountTime;
    }

    @Override
    public String toString() {
        // Lists all 23 fields in declaration order, each quoted.
        return "CompanyDetailBean{" +
                "typeId='" + typeId + '\'' +
                ", reason='" + reason + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", status='" + status + '\'' +
                ", statusName='" + statusName + '\'' +
                ", companyNO='" + companyNO + '\'' +
                ", serviceEndTime='" + serviceEndTime + '\'' +
                ", totalSurplus='" + totalSurplus + '\'' +
                ", taxPreRate='" + taxPreRate + '\'' +
                ", progress='" + progress + '\'' +
                ", submitEstablishTime='" + submitEstablishTime + '\'' +
                ", nameAuditTime='" + nameAuditTime + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", accountTime='" + accountTime + '\'' +
                ", taxTime='" + taxTime + '\'' +
                ", invoiceMoney='" + invoiceMoney + '\'' +
                ", dataFlag='" + dataFlag + '\'' +
                ", chooseInvoiceType='" + chooseInvoiceType + '\'' +
                ", taxpayerType='" + taxpayerType + '\'' +
                ", taxpayerTypeName='" + taxpayerTypeName + '\'' +
                ", billLockFlag='" + billLockFlag + '\'' +
                '}';
    }
}
