// Stand-in for the Aliyun VOD SDK's common ToastUtil (com.aliyun.vod.common.utils, not served by
// Maven Central): shows a short Toast.
package com.aliyun.vod.common.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void showToast(Context context, String message) {
        if (context == null || message == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
