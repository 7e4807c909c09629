/*
 * Carries a single token string with a read-only getter.
 */
package com.lorvorio.entity.face;

import java.io.Serializable;

/**
 * 人脸识别 biz_token
 */
public class FaceIdTokenBean implements Serializable {
    /**
     * The underscored name is mirrored by getBiz_token, so the field and its accessor are spelled
     * alike.
     */
    private String biz_token;

    public String getBiz_token() {
        return biz_token;
    }

    @Override
    public String toString() {
        return "FaceIdTokenBean{" +
                "biz_token='" + biz_token + '\'' +
                '}';
    }
}
