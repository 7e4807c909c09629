/*
 * One option in an invoice-type filter, holding a display name, a type code and a selected flag.
 * Constants define codes "1" and "2" for ordinary and special VAT invoices, plus an all option and
 * their labels. Unlike the status bean, the constructors take the name first and the code last.
 */
package com.lorvorio.entity.invoice;

import java.io.Serializable;

/**
 * 功能： 发票类型
 */
public class BillTypeListBean implements Serializable {

    public static final String BILL_TYPE_COMMON = "1";
    public static final String BILL_TYPE_SPECIAL = "2";
    public static final String BILL_TYPE_ALL = "";
    public static final String BILL_TYPE_ALL_NAME = "全部";

    public static final String BILL_TYPE_COMMON_NAME = "增值税普通发票";
    public static final String BILL_TYPE_SPECIAL_NAME = "增值税专用发票";

    public BillTypeListBean() {
    }

    public BillTypeListBean(String billTypeName, String type) {
        this.billTypeName = billTypeName;
        this.type = type;
    }

    /**
     * Argument order is name, flag, code; swapping the two Strings still compiles but stores the
     * label as the type.
     */
    public BillTypeListBean(String billTypeName, boolean isSelected, String type) {
        this.billTypeName = billTypeName;
        this.isSelected = isSelected;
        this.type = type;
    }

    private String billTypeName;
    /**
     * Starts false, which the no-argument and two-argument constructors leave unchanged.
     */
    private boolean isSelected = false;
    private String type;
    public String getBillTypeName() {
        return billTypeName;
    }

    public void setBillTypeName(String billTypeName) {
        this.billTypeName = billTypeName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "BillTypeListBean{" +
                "billTypeName='" + billTypeName + '\'' +
                ", isSelected=" + isSelected +
                ", type='" + type + '\'' +
                '}';
    }
}
