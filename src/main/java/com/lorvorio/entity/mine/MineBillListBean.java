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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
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

        public void setAccountDate(String accountDate) {
            this.accountDate = accountDate;
        }

        public String getExpenses() {
            return expenses;
        }

        public void setExpenses(String expenses) {
            this.expenses = expenses;
        }

        public List<AccountListBean> getAccountList() {
            return accountList;
        }

        public void setAccountList(List<AccountListBean> accountList) {
            this.accountList = accountList;
        }

        @Override
        public String toString() {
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

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getPayTypeName() {
                return payTypeName;
            }

            public void setPayTypeName(String payTypeName) {
                this.payTypeName = payTypeName;
            }

            public String getCompanyTypeName() {
                return companyTypeName;
            }

            public void setCompanyTypeName(String companyTypeName) {
                this.companyTypeName = companyTypeName;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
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
