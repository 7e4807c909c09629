/*
 * Holds one page of orders: a total count and a list of RowsBean, each a read-only summary of one
 * order. Each row carries both a status code and a status name with no link kept between them, and
 * money and time stay text. The outer toString prints every row through RowsBean.toString.
 */
package com.lorvorio.entity.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListBean implements Serializable {
    /**
     * 总条数
     */
    private int total;
    /**
     * 列表
     */
    private List<RowsBean> rows;

    /**
     * Primitive int, so it is 0 when never set, and nothing checks it against rows.size().
     */
    public int getTotal() {
        return total;
    }

    /**
     * The stored list itself is returned; it may be null rather than empty.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "OrderListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * 订单
     */
    public static class RowsBean implements Serializable {
        /**
         * 主键
         */
        private String orderId;
        /**
         * 订单状态 "1".."5"
         */
        private String status;
        /**
         * 订单状态名称
         */
        private String statusName;
        /**
         * 公司类型名称
         */
        private String companyTypeName;
        /**
         * 套餐名称
         */
        private String packageName;
        /**
         * 公司名称
         */
        private String name;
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

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }

        /**
         * Display text for the status; it is stored apart from getStatus and may disagree with it
         * if the supplied data does.
         */
        public String getStatusName() {
            return statusName;
        }

        public String getCompanyTypeName() {
            return companyTypeName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getName() {
            return name;
        }

        /**
         * The amount is text, so it must be parsed before sorting or summing rows.
         */
        public String getAmount() {
            return amount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        @Override
        public String toString() {
            return "RowsBean{" +
                    "orderId='" + orderId + '\'' +
                    ", status='" + status + '\'' +
                    ", statusName='" + statusName + '\'' +
                    ", companyTypeName='" + companyTypeName + '\'' +
                    ", packageName='" + packageName + '\'' +
                    ", name='" + name + '\'' +
                    ", amount='" + amount + '\'' +
                    ", orderNo='" + orderNo + '\'' +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }
}
