/*
 * Read-only holder for one contract entry with three string fields; nothing in the class assigns
 * them, and the class does not check for null.
 */
package com.lorvorio.entity.invoice;

import java.io.Serializable;

/**
 * 合同
 */
public class ContractListBean implements Serializable {
    /**
     * 主键
     */
    private String contractId;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 客户名称
     */
    private String customerName;

    /**
     * The id is returned as a string and is not parsed or checked here.
     */
    public String getContractId() {
        return contractId;
    }

    public String getContractName() {
        return contractName;
    }

    public String getCustomerName() {
        return customerName;
    }

    @Override
    public String toString() {
        return "ContractListBean{" +
                "contractId='" + contractId + '\'' +
                ", contractName='" + contractName + '\'' +
                ", customerName='" + customerName + '\'' +
                '}';
    }
}
