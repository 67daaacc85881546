package com.studio.sfkr.healthier.common.util;

import android.content.Context;

/**
 * Typed access to the same preferences file as SPUtil, used by JK724Utils for the login session
 * (token, token type, refresh token, expiry and the user record).
 */
public class SPUtils {

    public static void putString(Context context, String key, String value) {
        SPUtil.prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        Object value = SPUtil.getParam(context, key, defValue);
        return value == null ? null : String.valueOf(value);
    }

    public static void putLong(Context context, String key, long value) {
        SPUtil.prefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return (Long) SPUtil.getParam(context, key, defValue);
    }
}
