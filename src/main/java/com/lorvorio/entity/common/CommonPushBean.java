/*
 * Read-only holder for the fields carried with a push; nothing in the class assigns them or acts
 * on type, which callers must compare as a string, not a number.
 */
package com.lorvorio.entity.common;

import java.io.Serializable;

/**
 * 推送附加字段
 */
public class CommonPushBean implements Serializable {
    /**
     * "1" 消息，"0" 退出登录
     */
    private String type;
    /**
     * 消息id
     */
    private String extra1;
    /**
     * 标题
     */
    private String extra2;
    /**
     * 内容
     */
    private String extra3;

    /**
     * Returns the raw string; a null or any value outside the two documented codes comes back
     * unchanged.
     */
    public String getType() {
        return type;
    }

    public String getExtra1() {
        return extra1;
    }

    public String getExtra2() {
        return extra2;
    }

    public String getExtra3() {
        return extra3;
    }

    @Override
    public String toString() {
        return "CommonPushBean{" +
                "type='" + type + '\'' +
                ", extra1='" + extra1 + '\'' +
                ", extra2='" + extra2 + '\'' +
                ", extra3='" + extra3 + '\'' +
                '}';
    }
}
