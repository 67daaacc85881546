/*
 * Adds an Authorization header to every request, built from the stored token type and access
 * token. If the stored expiry deadline has passed, getToken first posts the stored refresh token
 * to the login host. It then saves the returned token, type, refresh token and new deadline, and
 * sends the new value. If the refresh fails, the old stored token is sent unchanged.
 */
package com.studio.sfkr.healthier.common.net.support;

import android.text.TextUtils;

import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.data.JKApplication;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Token拦截器
 *
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // header replaces any Authorization value already on the request.
        builder.header(UserConstant.AUTHORIZATION, getToken());

        Request authorised = builder.
                method(request.method(), request.body())
                .build();

        return chain.proceed(authorised);
    }

    /**
     * 获取token
     *
     */
    synchronized private String getToken() {
        // Synchronized so concurrent requests refresh one at a time; a caller waiting here then
        // reads the deadline the previous caller saved.
        String token = JK724Utils.getTokenType() + " " + JK724Utils.getToken();
        if (isExpires()) {
            Map<String, String> body = new HashMap<>();
            body.put("refreshToken", JK724Utils.getRefreshToken());
            // A fresh client with no interceptors, so the refresh call does not pass back through
            // this interceptor.
            OkHttpClient builder = new OkHttpClient.Builder().build();
            String json = JKApplication.getApp().getGson().toJson(body);
            RequestBody body1 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            String url = URLConfig.LOGIN_API_HOST + "/api/account/login/refresh";
            Request request = new Request.Builder()
                    .url(url)
                    .addHeader("contentType", "application/json;charset=UTF-8")
                    .post(body1)
                    .build();
            Call call = builder.newCall(request);
            try {
                // Any exception from here on, including a missing key thrown by getString, is
                // caught below, and the old token is returned.
                String data = call.execute().body().string();
                JSONObject jsonObject = new JSONObject(data);
                String accessToken = jsonObject.getString("accessToken");
                String tokenType = jsonObject.getString("tokenType");
                String refreshToken = jsonObject.getString("refreshToken");
                long expiresIn = jsonObject.getLong("expiresIn");
                if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(tokenType)) {
                    String token1 = tokenType + " " + accessToken;
                    JK724Utils.saveToken(accessToken);
                    JK724Utils.saveTokenType(tokenType);
                    JK724Utils.saveRefreshToken(refreshToken);
                    // expiresIn is in seconds and is stored as an absolute millisecond deadline,
                    // so 7200 becomes the current time plus 7,200,000.
                    JK724Utils.saveExpiresIn(System.currentTimeMillis() + (expiresIn * 1000));
                    return token1;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return token;
    }

    private boolean isExpires() {
        long expiresIn = JK724Utils.getExpiresIn();
        // A stored deadline of 0 means none has been saved yet and counts as not expired.
        if (System.currentTimeMillis() > expiresIn && expiresIn != 0L) {
            return true;
        }
        return false;
    }
}
