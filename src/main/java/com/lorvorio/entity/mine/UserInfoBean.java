/*
 * Read-only holder for a user's profile and two counts; all nine fields are strings, nothing in
 * the class assigns them, and any may be null.
 */
package com.lorvorio.entity.mine;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfoBean implements Serializable {
    /**
     * 手机号
     */
    private String phone;
    /**
     * 头像地址
     */
    private String photo;
    /**
     * 发票数
     */
    private String invoiceCount;
    /**
     * 订单数
     */
    private String orderCount;
    /**
     * 姓名
     */
    private String name;
    /**
     * 用户名
     */
    private String username;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 微信
     */
    private String wechat;
    /**
     * 联系地址
     */
    private String contactAddress;

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored address string as is; no host or path is added here.
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * The count is a string, so a caller needs Integer.parseInt or similar to use it as a number,
     * and must handle null or non-digit text.
     */
    public String getInvoiceCount() {
        return invoiceCount;
    }

    /**
     * Same as the invoice count: text that must be parsed before any numeric use.
     */
    public String getOrderCount() {
        return orderCount;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getWechat() {
        return wechat;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "phone='" + phone + '\'' +
                ", photo='" + photo + '\'' +
                ", invoiceCount='" + invoiceCount + '\'' +
                ", orderCount='" + orderCount + '\'' +
                ", name='" + name + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", wechat='" + wechat + '\'' +
                ", contactAddress='" + contactAddress + '\'' +
                '}';
    }
}
