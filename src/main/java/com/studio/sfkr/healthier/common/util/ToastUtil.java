/*
 * Shows a message as a toast through the ToastUtils library's show method.
 */
package com.studio.sfkr.healthier.common.util;

import android.content.Context;

import com.hjq.toast.ToastUtils;

public class ToastUtil {
    public static void showToast(Context context, String msg) {
        ToastUtils.show(msg);
    }


}
