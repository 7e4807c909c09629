package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 公司创建进度
 */
public class CreateCompanyProgressBean implements Serializable {
    /**
     * 创建状态："2" 法人短信/邮箱验证，"5" 对接人，"6" 行业与注册资本，其他 选择法人
     */
    private String createCompanyStatus;
    /**
     * 公司id
     */
    private String companyId;
    /**
     * 法人id
     */
    private String legalId;
    /**
     * 法人电话
     */
    private String phone;
    /**
     * 法人名字
     */
    private String legalName;
    /**
     * 法人证件号
     */
    private String legalNum;

    public String getCreateCompanyStatus() {
        return createCompanyStatus;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getLegalId() {
        return legalId;
    }

    public String getPhone() {
        return phone;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalNum() {
        return legalNum;
    }

    @Override
    public String toString() {
        return "CreateCompanyProgressBean{" +
                "createCompanyStatus='" + createCompanyStatus + '\'' +
                ", companyId='" + companyId + '\'' +
                ", legalId='" + legalId + '\'' +
                ", phone='" + phone + '\'' +
                ", legalName='" + legalName + '\'' +
                ", legalNum='" + legalNum + '\'' +
                '}';
    }
}
