// Stand-in for the Aliyun short-video upload SDK (com.alibaba.sdk.android.vod.upload, not served by Maven Central):
// string checks.
package com.alibaba.sdk.android.vod.upload.common.utils;

public class StringUtil {
    /** True for null and for "". */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
