/*
 * Holds one page of invoice applications: a total count and a list of RowsBean rows. The total has
 * no getter, so it is only visible through toString, and the row list is returned as stored. Each
 * row is read-only and keeps money and time as text.
 */
package com.lorvorio.entity.invoice;

import java.io.Serializable;
import java.util.List;

/**
 * 发票申请列表
 */
public class InvoiceListBean implements Serializable {
    /**
     * 总条数
     */
    private int total;
    /**
     * 列表
     */
    private List<RowsBean> rows;

    /**
     * Returns the stored list, not a copy; it may be null, and nothing ties its size to total.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "InvoiceListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * 发票申请
     */
    public static class RowsBean implements Serializable {
        /**
         * 主键
         */
        private String billId;
        /**
         * 开票公司
         */
        private String companyName;
        /**
         * 开票金额
         */
        private String invoiceMoney;
        /**
         * 发票状态名称
         */
        private String billStatusName;
        /**
         * 提交时间
         */
        private String submitTime;

        public String getBillId() {
            return billId;
        }

        public String getCompanyName() {
            return companyName;
        }

        /**
         * Money comes back as the original text, so formatting such as 12.50 is kept and no
         * arithmetic is done here.
         */
        public String getInvoiceMoney() {
            return invoiceMoney;
        }

        public String getBillStatusName() {
            return billStatusName;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        @Override
        public String toString() {
            return "RowsBean{" +
                    "billId='" + billId + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", invoiceMoney='" + invoiceMoney + '\'' +
                    ", billStatusName='" + billStatusName + '\'' +
                    ", submitTime='" + submitTime + '\'' +
                    '}';
        }
    }
}
