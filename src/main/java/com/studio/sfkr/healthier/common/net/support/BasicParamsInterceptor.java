/*
 * Stamps every outgoing request with client headers (the app version name, a user-agent string of
 * phone brand, model and build version joined by spaces, and a fixed system code of Android), then
 * passes the rebuilt request down the chain.
 */
package com.studio.sfkr.healthier.common.net.support;

import com.studio.sfkr.healthier.common.util.DeviceUtil;
import com.studio.sfkr.healthier.data.JKApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数拦截器
 *
 */
public class BasicParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Looked up on each request, not cached.
        String versionName = DeviceUtil.getVersionName(JKApplication.getApp());
        Request build = request.newBuilder()
                .header(UserConstant.CLIENTVERSION, versionName)
                .header(UserConstant.USERAGENT, DeviceUtil.getPhoneBrand() + " " + DeviceUtil.getPhoneModel() + " " + DeviceUtil.getBuildVersion())
                .header(UserConstant.SYSCODE, "Android")
                .build();

        return chain.proceed(build);
    }

}
