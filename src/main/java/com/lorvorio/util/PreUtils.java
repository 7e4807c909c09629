package com.lorvorio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * SharedPreferences工具，对象以json保存
 */
public class PreUtils {

    private static final String FILE_NAME = "lorvorio_pre";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putObj(Context context, String key, Object obj) {
        getSp(context).edit().putString(key, new Gson().toJson(obj)).apply();
    }

    /**
     * Returns null when nothing is stored under key.
     */
    public static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = getSp(context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, clazz);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * True the first time it is asked for key (and then marks key as used), false after that.
     */
    public static boolean isFirstTime(Context context, String key) {
        boolean first = getSp(context).getBoolean(key, true);
        if (first) {
            putBoolean(context, key, false);
        }
        return first;
    }

    public static void remove(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }
}
