/*
 * Plain holder for the business registration details of one company, in fourteen text fields
 * running from the name and legal person to the credit code, term, approving authority, address
 * and license. Every field is a String, dates and capital included, so no parsing or formatting
 * happens here and values keep whatever form they were set in. No constructor is declared, so Java
 * supplies the no-argument one and every field starts null. Each field has a getter and setter
 * with no checks, so null, empty or repeated values pass through unchanged.
 */
package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 工商查询的实体信息
 */
public class CompanyDataInfoBean implements Serializable {
    /**
     * 企业名称
     */
    private String name;
    /**
     * 法人名称
     */
    private String legalName;
    /**
     * 注册资本
     */
    private String registeredCapital;
    /**
     * 企业类型
     */
    private String type;
    /**
     * 成立日期
     */
    private String establishTime;
    /**
     * 所属区域
     */
    private String area;
    /**
     * 所属行业
     */
    private String industryName;
    /**
     * 统一社会信用代码
     */
    private String creditCode;
    /**
     * 注册号
     */
    private String registrationNumber;
    /**
     * 营业期限
     */
    private String period;
    /**
     * 核准日期
     */
    private String approvalTime;
    /**
     * 核准登记机关
     */
    private String registrationAuthority;
    /**
     * 企业地址
     */
    private String registrationAddress;
    /**
     * 营业执照
     */
    private String license;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    /**
     * Registered capital comes back as text exactly as it was set, so any arithmetic on the amount
     * must parse it first.
     */
    public String getRegisteredCapital() {
        return registeredCapital;
    }

    public void setRegisteredCapital(String registeredCapital) {
        this.registeredCapital = registeredCapital;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returned as the raw string that was set. This class enforces no date format.
     */
    public String getEstablishTime() {
        return establishTime;
    }

    public void setEstablishTime(String establishTime) {
        this.establishTime = establishTime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    /**
     * The credit code and the registration number are separate fields, and either may be null when
     * only the other was set.
     */
    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    /**
     * The business term is a single string, so any start and end range inside it is not split
     * here.
     */
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getApprovalTime() {
        return approvalTime;
    }

    public void setApprovalTime(String approvalTime) {
        this.approvalTime = approvalTime;
    }

    public String getRegistrationAuthority() {
        return registrationAuthority;
    }

    public void setRegistrationAuthority(String registrationAuthority) {
        this.registrationAuthority = registrationAuthority;
    }

    public String getRegistrationAddress() {
        return registrationAddress;
    }

    public void setRegistrationAddress(String registrationAddress) {
        this.registrationAddress = registrationAddress;
    }

    /**
     * The license is a plain string with no format enforced here.
     */
    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    @Override
    public String toString() {
        // Quotes every field and lists all fourteen in declaration order.
        return "CompanyDataInfoBean{" +
                "name='" + name + '\'' +
                ", legalName='" + legalName + '\'' +
                ", registeredCapital='" + registeredCapital + '\'' +
                ", type='" + type + '\'' +
                ", establishTime='" + establishTime + '\'' +
                ", area='" + area + '\'' +
                ", industryName='" + industryName + '\'' +
                ", creditCode='" + creditCode + '\'' +
                ", registrationNumber='" + registrationNumber + '\'' +
                ", period='" + period + '\'' +
                ", approvalTime='" + approvalTime + '\'' +
                ", registrationAuthority='" + registrationAuthority + '\'' +
                ", registrationAddress='" + registrationAddress + '\'' +
                ", license='" + license + '\'' +
                '}';
    }
}
