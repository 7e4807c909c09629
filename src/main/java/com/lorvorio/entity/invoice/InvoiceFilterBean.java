/*
 * Holds the two option lists used to filter invoices: entity types, each an id and a name, and
 * money ranges, each a label and value inherited unchanged from CommonLabelBean. Both lists are
 * read-only here and returned as stored.
 */
package com.lorvorio.entity.invoice;

import com.lorvorio.entity.common.CommonLabelBean;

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

    public List<MoneyListBean> getMoneyList() {
        return moneyList;
    }

    @Override
    public String toString() {
        // Each list prints through its elements' toString; a MoneyListBean prints under its own
        // simple name because CommonLabelBean builds its prefix with getClass().getSimpleName().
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

        /**
         * The id is a string and is not parsed here.
         */
        public String getId() {
            return id;
        }

        public String getName() {
            return name;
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
     * 金额范围：label 显示名称，value 值
     */
    public static class MoneyListBean extends CommonLabelBean {
    }
}
