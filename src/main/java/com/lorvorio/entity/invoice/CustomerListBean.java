/*
 * Read-only holder for one buyer entry with four string fields exposed by getters; the class has
 * no setters or constructor, so nothing in it assigns them.
 */
package com.lorvorio.entity.invoice;

import java.io.Serializable;

/**
 * 客户（购买方）
 */
public class CustomerListBean implements Serializable {
    /**
     * 主键
     */
    private String customerId;
    /**
     * 客户名称
     */
    private String customerName;
    /**
     * 客户类型名称
     */
    private String customerTypeName;
    /**
     * 纳税人识别号
     */
    private String txpayerNumber;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerTypeName() {
        return customerTypeName;
    }

    /**
     * Returned as text, so a taxpayer number with leading zeros or letters keeps its exact form.
     */
    public String getTxpayerNumber() {
        return txpayerNumber;
    }

    @Override
    public String toString() {
        return "CustomerListBean{" +
                "customerId='" + customerId + '\'' +
                ", customerName='" + customerName + '\'' +
                ", customerTypeName='" + customerTypeName + '\'' +
                ", txpayerNumber='" + txpayerNumber + '\'' +
                '}';
    }
}
