/*
 * Holds one legal person's record (id, phone, name and certificate number) plus a selection flag.
 * LegalListBean carries a list of these records.
 */
package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * APP 选择法人时返回的法人信息
 */
public class ChooseLegalPeopleBean implements Serializable {
    /**
     * Starts false. Only the boolean constructor or setSelected changes it.
     */
    private boolean isSelected = false;
    /**
     * 主键
     */
    private String legalId;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * 法人名字
     */
    private String name;
    /**
     * 证件号
     */
    private String legalNum;

    public ChooseLegalPeopleBean() {
    }

    /**
     * Sets the four data fields, while isSelected keeps its false default.
     */
    public ChooseLegalPeopleBean(String legalId, String phone, String name, String legalNum) {
        this.legalId = legalId;
        this.phone = phone;
        this.name = name;
        this.legalNum = legalNum;
    }

    /**
     * Creates an entry with only the flag set, so the four strings stay null.
     */
    public ChooseLegalPeopleBean(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getLegalId() {
        return legalId;
    }

    public void setLegalId(String legalId) {
        this.legalId = legalId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLegalNum() {
        return legalNum;
    }

    public void setLegalNum(String legalNum) {
        this.legalNum = legalNum;
    }

    @Override
    public String toString() {
        // Prints every field with the strings in quotes, so an unset one shows as 'null'.
        return "ChooseLegalPeopleBean{" +
                "isSelected=" + isSelected +
                ", legalId='" + legalId + '\'' +
                ", phone='" + phone + '\'' +
                ", name='" + name + '\'' +
                ", legalNum='" + legalNum + '\'' +
                '}';
    }
}
