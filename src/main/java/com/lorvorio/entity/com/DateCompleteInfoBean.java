/*
 * Holds five supplementary-info values (education, affiliation, business key, remark and a seal
 * flag) as strings with plain getters and setters. No constructor is declared, so all five start
 * null.
 */
package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 基本信息补充中使用的参数
 */
public class DateCompleteInfoBean implements Serializable {
    /**
     * 学历
     */
    private String education;
    /**
     * 从属关系
     */
    private String affiliation;
    /**
     * 企业主键
     */
    private String businessId;
    /**
     * 备注
     */
    private String extra;
    /**
     * 是否需要实体章
     */
    private String sealFlag;

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAffiliation() {
        return affiliation;
    }

    public void setAffiliation(String affiliation) {
        this.affiliation = affiliation;
    }

    /**
     * The key of the enterprise these values belong to. It is not checked for null or blank.
     */
    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * The seal flag is text, not a boolean, so callers must agree on its string values.
     */
    public String getSealFlag() {
        return sealFlag;
    }

    public void setSealFlag(String sealFlag) {
        this.sealFlag = sealFlag;
    }

    @Override
    public String toString() {
        // Prints all five fields quoted, in declaration order.
        return "DateCompleteInfoBean{" +
                "education='" + education + '\'' +
                ", affiliation='" + affiliation + '\'' +
                ", businessId='" + businessId + '\'' +
                ", extra='" + extra + '\'' +
                ", sealFlag='" + sealFlag + '\'' +
                '}';
    }
}
