/*
 * Holds a page of bills grouped by day. The outer bean has the total and a list of RowsBean; each
 * RowsBean has a date, that day's spend and a list of AccountListBean payment records. Each
 * level's toString calls the next, so printing the outer bean prints every payment. No class here
 * assigns its own fields, and each list is returned as stored.
 */
package com.lorvorio.entity.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 账单列表
 */
public class MineBillListBean implements Serializable {
    /**
     * 总条数
     */
    private int total;
    /**
     * 列表
     */
    private List<RowsBean> rows;

    /**
     * Primitive int, so it reads 0 when the count was never set.
     */
    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "MineBillListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * 某日账单
     */
    public static class RowsBean implements Serializable {
        /**
         * 日期
         */
        private String accountDate;
        /**
         * 当日支出
         */
        private String expenses;
        /**
         * 当日支付记录
         */
        private List<AccountListBean> accountList;

        public String getAccountDate() {
            return accountDate;
        }

        /**
         * The day's spend is stored as text; the class never sums the amounts in accountList, so
         * the two can differ.
         */
        public String getExpenses() {
            return expenses;
        }

        /**
         * Returns the stored list itself, which may be null rather than empty.
         */
        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        @Override
        public String toString() {
            // accountList prints without quotes through each AccountListBean's toString, nested
            // inside this row's braces.
            return "RowsBean{" +
                    "accountDate='" + accountDate + '\'' +
                    ", expenses='" + expenses + '\'' +
                    ", accountList=" + accountList +
                    '}';
        }

        /**
         * 支付记录
         */
        public static class AccountListBean implements Serializable {
            /**
             * 订单id
             */
            private String orderId;
            /**
             * 支付方式 "1" 支付宝，"2" 线下
             */
            private String payType;
            /**
             * 支付方式名称
             */
            private String payTypeName;
            /**
             * 公司类型名称
             */
            private String companyTypeName;
            /**
             * 套餐名称
             */
            private String packageName;
            /**
             * 金额
             */
            private String amount;
            /**
             * 支付时间
             */
            private String payTime;

            /**
             * Returned as text and not checked for null or emptiness.
             */
            public String getOrderId() {
                return orderId;
            }

            /**
             * Raw code as a string; payTypeName is a separate field that this class does not
             * derive from it.
             */
            public String getPayType() {
                return payType;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public String getCompanyTypeName() {
                return companyTypeName;
            }

            public String getPackageName() {
                return packageName;
            }

            public String getAmount() {
                return amount;
            }

            public String getPayTime() {
                return payTime;
            }

            @Override
            public String toString() {
                return "AccountListBean{" +
                        "orderId='" + orderId + '\'' +
                        ", payType='" + payType + '\'' +
                        ", payTypeName='" + payTypeName + '\'' +
                        ", companyTypeName='" + companyTypeName + '\'' +
                        ", packageName='" + packageName + '\'' +
                        ", amount='" + amount + '\'' +
                        ", payTime='" + payTime + '\'' +
                        '}';
            }
        }
    }
}
