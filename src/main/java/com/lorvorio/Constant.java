package com.lorvorio;

import com.lorvorio.retrofit.Apis;

/**
 * 全局常量
 */
public class Constant {

    /**
     * Server address that RetrofitHelper builds from. It starts from the system property
     * "jianshuibao.base_url" and falls back to Apis.ROOT_URL. Not final: the login screen's host
     * switcher assigns it, and RetrofitHelper rebuilds when it has changed.
     */
    public static String BASE_URL = System.getProperty("jianshuibao.base_url", Apis.ROOT_URL);
}
