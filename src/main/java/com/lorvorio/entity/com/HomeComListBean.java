package com.lorvorio.entity.com;

import java.io.Serializable;
import java.util.List;

/**
 * 首页公司列表
 */
public class HomeComListBean implements Serializable {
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

    public List<RowsBean> getRows() {
        return rows;
    }

    @Override
    public String toString() {
        return "HomeComListBean{" +
                "total=" + total +
                ", rows=" + rows +
                '}';
    }

    /**
     * 公司
     */
    public static class RowsBean implements Serializable {
        /**
         * 主键
         */
        private String id;
        /**
         * 公司名称
         */
        private String companyName;
        /**
         * 公司状态："1" "2" "2-1" "3" "4"
         */
        private String companyStatus;
        /**
         * 公司状态名称
         */
        private String companyStatusName;
        /**
         * 公司编号
         */
        private String companyNo;
        /**
         * 公司类型名称
         */
        private String companyType;
        /**
         * 服务到期时间
         */
        private String serviceEndTime;
        /**
         * 剩余额度
         */
        private String totalSurplus;
        /**
         * 已开票金额
         */
        private String invoiceMoney;
        /**
         * 法人邮箱
         */
        private String legalEmail;
        /**
         * 对接人名字
         */
        private String dockName;
        /**
         * 对接人证件号
         */
        private String dockNum;
        /**
         * 对接人电话
         */
        private String dockPhone;
        /**
         * 对接人邮箱
         */
        private String dockEmail;
        /**
         * 对接人地址
         */
        private String address;
        /**
         * 行业id
         */
        private String industryId;
        /**
         * 行业名称
         */
        private String industryName;
        /**
         * 注册资本（元，整数字符串）
         */
        private String registeredCapital;

        public String getId() {
            return id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyStatus() {
            return companyStatus;
        }

        public String getCompanyStatusName() {
            return companyStatusName;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public String getCompanyType() {
            return companyType;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public String getTotalSurplus() {
            return totalSurplus;
        }

        public String getInvoiceMoney() {
            return invoiceMoney;
        }

        public String getLegalEmail() {
            return legalEmail;
        }

        public String getDockName() {
            return dockName;
        }

        public String getDockNum() {
            return dockNum;
        }

        public String getDockPhone() {
            return dockPhone;
        }

        public String getDockEmail() {
            return dockEmail;
        }

        public String getAddress() {
            return address;
        }

        public String getIndustryId() {
            return industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        @Override
        public String toString() {
            return "RowsBean{" +
                    "id='" + id + '\'' +
                    ", companyName='" + companyName + '\'' +
                    ", companyStatus='" + companyStatus + '\'' +
                    ", companyStatusName='" + companyStatusName + '\'' +
                    ", companyNo='" + companyNo + '\'' +
                    ", companyType='" + companyType + '\'' +
                    ", serviceEndTime='" + serviceEndTime + '\'' +
                    ", totalSurplus='" + totalSurplus + '\'' +
                    ", invoiceMoney='" + invoiceMoney + '\'' +
                    ", legalEmail='" + legalEmail + '\'' +
                    ", dockName='" + dockName + '\'' +
                    ", dockNum='" + dockNum + '\'' +
                    ", dockPhone='" + dockPhone + '\'' +
                    ", dockEmail='" + dockEmail + '\'' +
                    ", address='" + address + '\'' +
                    ", industryId='" + industryId + '\'' +
                    ", industryName='" + industryName + '\'' +
                    ", registeredCapital='" + registeredCapital + '\'' +
                    '}';
        }
    }
}
