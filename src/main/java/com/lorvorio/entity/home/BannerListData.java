/*
 * Read-only holder for one banner entry; its three string fields are exposed through getters and
 * never assigned inside the class, and none is checked for null or an empty address.
 */
package com.lorvorio.entity.home;

import java.io.Serializable;

/**
 * 首页轮播图
 */
public class BannerListData implements Serializable {
    /**
     * 标题
     */
    private String name;
    /**
     * 图片地址
     */
    private String imgUrl;
    /**
     * 点击跳转地址
     */
    private String jumpUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public String toString() {
        return "BannerListData{" +
                "name='" + name + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                '}';
    }
}
