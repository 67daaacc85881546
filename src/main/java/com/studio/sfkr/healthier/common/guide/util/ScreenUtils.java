package com.studio.sfkr.healthier.common.guide.util;

import android.content.Context;

/**
 * Screen measurements used by the guide pages.
 */
public class ScreenUtils {

    /**
     * The status bar height in px from the system dimension, or 24dp when it is not defined.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
