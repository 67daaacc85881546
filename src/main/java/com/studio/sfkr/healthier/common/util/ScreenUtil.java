package com.studio.sfkr.healthier.common.util;

import android.content.Context;

/**
 * Unit conversion with a given Context's display metrics.
 */
public class ScreenUtil {

    /** dp to px, rounded to the nearest pixel. */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
