/*
 * Describes one option in an invoice-status filter: a status code string, its display name and a
 * selected flag. Constants pair each status code with its Chinese label. The class does not link a
 * code to its name, so callers must pass matching pairs when building option lists.
 */
package com.lorvorio.entity.invoice;

import java.io.Serializable;

/**
 * 功能： 发票状态
 */
public class BillStatusListBean implements Serializable {

    /**
     * 	状态（全部：'',待申请：0，审核中：1，开票中：2，已开票：3，已驳回：4，已邮寄：5，已签收：6）
     */

    public static final String BILL_STATUS_ALL = "";
    /**
     * Codes are Strings, so compare them with equals, since a code read from elsewhere may be a
     * different instance from these literals.
     */
    public static final String BILL_STATUS_WAIT_APPLY = "0";
    public static final String BILL_STATUS_CHECK_ING = "1";
    public static final String BILL_STATUS_OPEN_ING = "2";
    public static final String BILL_STATUS_ALREADY_OPEN = "3";
    public static final String BILL_STATUS_RETURN = "4";
    public static final String BILL_STATUS_POST = "5";
    public static final String BILL_STATUS_POST_SIGN = "6";

    /**
     * Each label pairs with the code constant of the same prefix, e.g. BILL_STATUS_RETURN "4" with
     * BILL_STATUS_RETURN_NAME.
     */
    public static final String BILL_STATUS_ALL_NAME = "全部";
    public static final String BILL_STATUS_WAIT_APPLY_NAME = "待申请";
    public static final String BILL_STATUS_CHECK_ING_NAME = "审核中";
    public static final String BILL_STATUS_OPEN_ING_NAME = "开票中";
    public static final String BILL_STATUS_ALREADY_OPEN_NAME = "已开票";
    public static final String BILL_STATUS_RETURN_NAME = "已驳回";
    public static final String BILL_STATUS_POST_NAME = "已邮寄";
    public static final String BILL_STATUS_POST_SIGN_NAME = "已签收";

    public BillStatusListBean() {
    }


    /**
     * Leaves isSelected at its default of false; use the three-argument form to start selected.
     */
    public BillStatusListBean(String billStatus, String billStatusName) {
        this.billStatus = billStatus;
        this.billStatusName = billStatusName;
    }

    public BillStatusListBean(String billStatus, String billStatusName, boolean isSelected) {
        this.billStatus = billStatus;
        this.billStatusName = billStatusName;
        this.isSelected = isSelected;
    }

    private String billStatus;
    private String billStatusName;
    /**
     * Selection is stored per instance, and nothing here clears other options when one is set, so
     * single-choice behaviour is up to the caller.
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public String getBillStatusName() {
        return billStatusName;
    }

    public void setBillStatusName(String billStatusName) {
        this.billStatusName = billStatusName;
    }

    @Override
    public String toString() {
        return "BillStatusListBean{" +
                "billStatus='" + billStatus + '\'' +
                ", billStatusName='" + billStatusName + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
