// Stand-in for the Aliyun video SDK's ScreenUtils (com.aliyun.vodplayerview.utils, not served by Maven Central):
// the size of the screen in pixels.
package com.aliyun.vodplayerview.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
