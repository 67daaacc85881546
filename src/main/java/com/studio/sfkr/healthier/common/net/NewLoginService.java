/*
 * Declares the newer login endpoints: requesting a phone code, SMS login, binding a mobile number
 * and partner login, plus an external user-info lookup. The three login-style calls return
 * LoginResponse.ResultBean directly rather than the LoginResponse wrapper. Each call is an RxJava
 * Observable sent on subscription.
 */
package com.studio.sfkr.healthier.common.net;

import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * <p>网络请求接口</p>
 */

public interface NewLoginService {

    //获取手机验证码
    @POST("/api/account/ValidateCode")
    Observable<BaseResponse> getMobileCode(@Body RequestBody mRequestBody);


    /**
     * 手机短信登录
     */
    @POST("/api/account/login/sms")
    Observable<LoginResponse.ResultBean> keyLogin(@Body RequestBody info);


    /**
     * 绑定手机号
     */
    @POST("/api/account/register/mixed")
    Observable<LoginResponse.ResultBean> bindMobile(@Body RequestBody info);



    /**
     * 微信合并登录成新接口
     */
    @POST("/api/account/login/partner")
    Observable<LoginResponse.ResultBean> newWXLogin(@Body RequestBody info);


    /**
     * The absolute URL bypasses the base URL, so the code is sent as a query to a separate host.
     */
    @GET("https://openauth.studio.example/api/wechat/app/encryptedUserInfo/YOUR_APP_ID")
    Observable<OpenAuthResponse> getOpenAuth(@Query("code") String code);
}
