package com.lorvorio.entity.com;

import java.io.Serializable;

/**
 * 新增法人提交信息
 */
public class LegalCommitBean implements Serializable {
    /**
     * 法人名字
     */
    private String name;
    /**
     * 身份证号
     */
    private String idCard;
    /**
     * 联系电话
     */
    private String phone;
    /**
     * 身份证正面图片地址
     */
    private String cardZ;
    /**
     * 身份证反面图片地址
     */
    private String cardF;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardZ() {
        return cardZ;
    }

    public void setCardZ(String cardZ) {
        this.cardZ = cardZ;
    }

    public String getCardF() {
        return cardF;
    }

    public void setCardF(String cardF) {
        this.cardF = cardF;
    }

    @Override
    public String toString() {
        return "LegalCommitBean{" +
                "name='" + name + '\'' +
                ", idCard='" + idCard + '\'' +
                ", phone='" + phone + '\'' +
                ", cardZ='" + cardZ + '\'' +
                ", cardF='" + cardF + '\'' +
                '}';
    }
}
