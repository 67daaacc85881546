package com.studio.sfkr.healthier.common.util;

import android.util.Log;

/**
 * Debug log of the screens as they open.
 */
public class LogUtil {

    private static final String TAG = "healthier";

    public static void log_msg(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
