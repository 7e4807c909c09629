/*
 * Validates a username against one fixed pattern.
 */
package com.lorvorio.util;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    /**
     * 用户名：2-16位，中文、字母、数字或下划线
     */
    private static final String REGEX_USERNAME = "^[\\u4e00-\\u9fa5a-zA-Z0-9_]{2,16}$";

    public static boolean isUsername(String input) {
        // Pattern.matches needs the whole input to fit, so "ab" passes and "a b" fails on the
        // space.
        return Pattern.matches(REGEX_USERNAME, input);
    }
}
