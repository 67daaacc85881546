package com.studio.sfkr.healthier.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.studio.sfkr.healthier.data.JKApplication;

/**
 * Device and app facts sent with requests and reports.
 */
public class DeviceUtil {

    /** The Android release, e.g. "9". */
    public static String getBuildVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** The app's versionName, or "" if it can't be read. */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device's ANDROID_ID, stable for this app on this device; "" when unavailable. */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(JKApplication.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
