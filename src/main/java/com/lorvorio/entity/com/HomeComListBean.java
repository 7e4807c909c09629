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

        public void setId(String id) {
            this.id = id;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCompanyStatus() {
            return companyStatus;
        }

        public void setCompanyStatus(String companyStatus) {
            this.companyStatus = companyStatus;
        }

        public String getCompanyStatusName() {
            return companyStatusName;
        }

        public void setCompanyStatusName(String companyStatusName) {
            this.companyStatusName = companyStatusName;
        }

        public String getCompanyNo() {
            return companyNo;
        }

        public void setCompanyNo(String companyNo) {
            this.companyNo = companyNo;
        }

        public String getCompanyType() {
            return companyType;
        }

        public void setCompanyType(String companyType) {
            this.companyType = companyType;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public String getTotalSurplus() {
            return totalSurplus;
        }

        public void setTotalSurplus(String totalSurplus) {
            this.totalSurplus = totalSurplus;
        }

        public String getInvoiceMoney() {
            return invoiceMoney;
        }

        public void setInvoiceMoney(String invoiceMoney) {
            this.invoiceMoney = invoiceMoney;
        }

        public String getLegalEmail() {
            return legalEmail;
        }

        public void setLegalEmail(String legalEmail) {
            this.legalEmail = legalEmail;
        }

        public String getDockName() {
            return dockName;
        }

        public void setDockName(String dockName) {
            this.dockName = dockName;
        }

        public String getDockNum() {
            return dockNum;
        }

        public void setDockNum(String dockNum) {
            this.dockNum = dockNum;
        }

        public String getDockPhone() {
            return dockPhone;
        }

        public void setDockPhone(String dockPhone) {
            this.dockPhone = dockPhone;
        }

        public String getDockEmail() {
            return dockEmail;
        }

        public void setDockEmail(String dockEmail) {
            this.dockEmail = dockEmail;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getIndustryId() {
            return industryId;
        }

        public void setIndustryId(String industryId) {
            this.industryId = industryId;
        }

        public String getIndustryName() {
            return industryName;
        }

        public void setIndustryName(String industryName) {
            this.industryName = industryName;
        }

        public String getRegisteredCapital() {
            return registeredCapital;
        }

        public void setRegisteredCapital(String registeredCapital) {
            this.registeredCapital = registeredCapital;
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
