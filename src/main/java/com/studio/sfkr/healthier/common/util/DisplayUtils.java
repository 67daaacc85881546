package com.studio.sfkr.healthier.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and unit conversion from the device's display metrics, so no Context is needed.
 */
public class DisplayUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getWidthPixels() {
        return metrics().widthPixels;
    }

    public static int getHeightPixels() {
        return metrics().heightPixels;
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    /** px to sp, rounded to the nearest whole sp. */
    public static int px2sp(float pxValue) {
        return (int) (pxValue / metrics().scaledDensity + 0.5f);
    }
}
