/*
 * Shows a short message through the ToastUtils library.
 */
package com.studio.sfkr.healthier.common.util;

import com.hjq.toast.ToastUtils;

public class JKToast
{
    public static void showToast(String msg)
    {
        ToastUtils.show(msg);
    }
}
