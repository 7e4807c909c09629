package com.lorvorio.entity.invoice;

import java.io.Serializable;
import java.util.List;

/**
 * 发票筛选条件
 */
public class InvoiceFilterBean implements Serializable {
    /**
     * 主体类型
     */
    private List<CompanyTypeListBean> companyTypeList;
    /**
     * 金额范围
     */
    private List<MoneyListBean> moneyList;

    public List<CompanyTypeListBean> getCompanyTypeList() {
        return companyTypeList;
    }

    public void setCompanyTypeList(List<CompanyTypeListBean> companyTypeList) {
        this.companyTypeList = companyTypeList;
    }

    public List<MoneyListBean> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<MoneyListBean> moneyList) {
        this.moneyList = moneyList;
    }

    @Override
    public String toString() {
        return "InvoiceFilterBean{" +
                "companyTypeList=" + companyTypeList +
                ", moneyList=" + moneyList +
                '}';
    }

    /**
     * 主体类型
     */
    public static class CompanyTypeListBean implements Serializable {
        /**
         * 主键
         */
        private String id;
        /**
         * 名称
         */
        private String name;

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

        @Override
        public String toString() {
            return "CompanyTypeListBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * 金额范围
     */
    public static class MoneyListBean implements Serializable {
        /**
         * 显示名称
         */
        private String label;
        /**
         * 值
         */
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "MoneyListBean{" +
                    "label='" + label + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
