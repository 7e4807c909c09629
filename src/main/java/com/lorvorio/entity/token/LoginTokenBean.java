/*
 * Carries one token string, readable only through its getter.
 */
package com.lorvorio.entity.token;

import java.io.Serializable;

/**
 * 登录/注册返回的 token
 */
public class LoginTokenBean implements Serializable {
    /**
     * Never assigned inside the class, so it stays null unless filled from outside.
     */
    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "LoginTokenBean{" +
                "token='" + token + '\'' +
                '}';
    }
}
