/*
 * Holds the detail of one invoice application. Most fields are read-only, but company, invoice
 * type, taxpayer type and remaining quota each have a setter, so callers can overwrite those after
 * the bean is filled. A code or id and its display name are kept in separate fields with separate
 * setters, and the class keeps no link between them. toString prints every field, with the image
 * list shown through List.toString.
 */
package com.lorvorio.entity.invoice;

import java.io.Serializable;
import java.util.List;

/**
 * 发票申请详情
 */
public class InvoiceBillDetailBean implements Serializable {
    /**
     * 发票状态 "0".."6"
     */
    private String billStatus;
    /**
     * 发票状态名称
     */
    private String billStatusName;
    /**
     * 提交时间
     */
    private String submitTime;
    /**
     * 审核时间
     */
    private String auditTime;
    /**
     * 开票公司
     */
    private String companyName;
    /**
     * 公司id
     */
    private String companyId;
    /**
     * 购买方
     */
    private String customerName;
    /**
     * 开票金额
     */
    private String invoiceMoney;
    /**
     * 发票类型 "1" 普通，"2" 专用
     */
    private String invoiceType;
    /**
     * 发票类型名称
     */
    private String invoiceTypeName;
    /**
     * 发票图片地址
     */
    private List<String> invoiceList;
    /**
     * 驳回原因
     */
    private String auditReason;
    /**
     * 快递单号
     */
    private String expressNumber;
    /**
     * 纳税人类型
     */
    private String taxpayerType;
    /**
     * 纳税人类型名称
     */
    private String taxpayerTypeName;
    /**
     * 剩余额度
     */
    private String totalSurplus;

    public String getBillStatus() {
        return billStatus;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Sets only the display name; companyId is separate and keeps its old value unless
     * setCompanyId is called too.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Pair with setCompanyName when switching company, or the id and name will describe different
     * companies.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    /**
     * Changes only the type code; invoiceTypeName is not updated here, so set both to keep them
     * consistent.
     */
    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean; it may
     * be null.
     */
    public List<String> getInvoiceList() {
        return invoiceList;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public String getExpressNumber() {
        return expressNumber;
    }

    public String getTaxpayerType() {
        return taxpayerType;
    }

    /**
     * As with the invoice type, the code and its name are stored apart; this setter leaves
     * taxpayerTypeName as it was.
     */
    public void setTaxpayerType(String taxpayerType) {
        this.taxpayerType = taxpayerType;
    }

    public String getTaxpayerTypeName() {
        return taxpayerTypeName;
    }

    public void setTaxpayerTypeName(String taxpayerTypeName) {
        this.taxpayerTypeName = taxpayerTypeName;
    }

    public String getTotalSurplus() {
        return totalSurplus;
    }

    /**
     * Stored as text with no parsing, so a value like 1000.00 keeps its formatting and is not
     * checked for range.
     */
    public void setTotalSurplus(String totalSurplus) {
        this.totalSurplus = totalSurplus;
    }

    @Override
    public String toString() {
        // The list prints without quotes, for example invoiceList=[a, b], while string fields are
        // quoted, so null strings show as 'null'.
        return "InvoiceBillDetailBean{" +
                "billStatus='" + billStatus + '\'' +
                ", billStatusName='" + billStatusName + '\'' +
                ", submitTime='" + submitTime + '\'' +
                ", auditTime='" + auditTime + '\'' +
                ", companyName='" + companyName + '\'' +
                ", companyId='" + companyId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", invoiceMoney='" + invoiceMoney + '\'' +
                ", invoiceType='" + invoiceType + '\'' +
                ", invoiceTypeName='" + invoiceTypeName + '\'' +
                ", invoiceList=" + invoiceList +
                ", auditReason='" + auditReason + '\'' +
                ", expressNumber='" + expressNumber + '\'' +
                ", taxpayerType='" + taxpayerType + '\'' +
                ", taxpayerTypeName='" + taxpayerTypeName + '\'' +
                ", totalSurplus='" + totalSurplus + '\'' +
                '}';
    }
}
