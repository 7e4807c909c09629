/*
 * Makes a 32-character random ID from lowercase letters and digits and keeps it in SPUtils under
 * one key. getOnlyUUid reuses the stored value and creates a new one only when none is stored.
 */
package com.lorvorio.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.Random;

public class UuidUtils {

    // 随机字符串基础
    private static final String BASE_UUID = "abcdefghijklmnopqrstuvwxyz0123456789";
    //SP的key
    private static final String SP_KEY = "UUID";
    // UUID位数
    private static final int UUID_LENGTH = 32;

    /**
     * 生成自定义的UUID
     *
     * @return string
     */
    public static String getUUid() {
        //生成随机字符串
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        // Each of the 32 picks is uniform over the 36 characters, giving 36^32 possible IDs.
        for (int i = 0; i < UUID_LENGTH; i++) {
            int num = random.nextInt(BASE_UUID.length());
            stringBuffer.append(BASE_UUID.charAt(num));
        }
        // Every call overwrites the stored ID, so calling this directly replaces the value
        // getOnlyUUid returns later.
        SPUtils.getInstance().put(SP_KEY, stringBuffer.toString());

        return stringBuffer.toString();
    }

    /**
     * 获得唯一的UUID
     *
     * @return uuid
     */
    public static String getOnlyUUid() {
        String uuid = SPUtils.getInstance().getString(SP_KEY, "");

        // A null or empty stored value counts as absent, and a new ID is made and saved.
        if (TextUtils.isEmpty(uuid)) {
            uuid = getUUid();
        }

        return uuid;
    }
}
