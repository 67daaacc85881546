/*
 * Declares the Retrofit endpoints used for sign-in and account setup. They cover code, third-party
 * and phone-registration login, the region list, the user center, bottom navigation counts, daily
 * tasks, poster materials, the studio application and its submission, base info, a saved address
 * and referral info. Each method returns an RxJava Observable that sends its request on
 * subscription. login, thirdLogin, register and setRequest all yield LoginResponse, and every path
 * here starts with "/", so each resolves from the server root.
 */
package com.studio.sfkr.healthier.common.net;

import com.studio.sfkr.healthier.common.net.support.bean.AddressAllResponse;
import com.studio.sfkr.healthier.common.net.support.bean.AdressInfoResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ApplyStudioResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ExtensionResponse;
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ManagerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.PosterMaterialResponce;
import com.studio.sfkr.healthier.common.net.support.bean.QtyResponse;
import com.studio.sfkr.healthier.common.net.support.bean.TaskListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.TaskTypeListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserCenterResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * <p>网络请求接口</p>
 */

public interface LoginService {

    /**
     * 登录
     */
    @POST("/api/Account/AuthenticateByValidateCode")
    Observable<LoginResponse> login(@Body RequestBody info);

    /**
     * 第三方登录
     */
    @POST("/api/Account/AuthenticateByProviderCode")
    Observable<LoginResponse> thirdLogin(@Body RequestBody mRequestBody);

    /**
     * 注册
     */
    @POST("/api/Account/PhoneRegister")
    Observable<LoginResponse> register(@Body RequestBody info);

    /**
     * Loads the full region list in one call with no parameters.
     */
    @GET("/api/Regions/GetAllRegionList")
    Observable<AddressAllResponse> getAllAddressList();

    /**
     * 获取用户
     */
    @GET("/api/My/UserCenter")
    Observable<UserCenterResponse> getUserCenter();


    //底部导航栏
    @GET("/api/Health/BottomNavigationInfo")
    Observable<QtyResponse> BottomNavigationInfo();

    /**
     * Today's tasks and today's task types are fetched by two separate calls, and neither sends a
     * date.
     */
    @GET("/api/Health/DailyTask/TodayTasks")
    Observable<TaskListResponce> getTodayTasks();

    @GET("/api/Health/DailyTask/TotayTaskTypes")
    Observable<TaskTypeListResponse> getTotayTaskTypes();

    //海报列表
    @POST("/api/PosterMaterial/GetList")
    Observable<PosterMaterialResponce> getPosterMaterial(@Body RequestBody mRequestBody);

    @GET("/api/Health/HealthManagers/Info")
    Observable<ApplyStudioResponse> getInfo();

    /**
     * Submitting the studio request returns a LoginResponse, the same type the login calls return.
     */
    @POST("/api/Health/HealthManagers/Request")
    Observable<LoginResponse> setRequest(@Body RequestBody requestBody);

    @GET("/api/Health/HealthManager/MyBaseInfo")
    Observable<ManagerResponce> getMyBaseInfo();


    /**
     * addressId is URL-encoded into the path segment.
     */
    @GET("/api/My/Addresses/{addressId}")
    Observable<AdressInfoResponce> getAdressInfo(@Path("addressId") String addressId);

    //推广码
    @GET("/api/My/ReferralInfo")
    Observable<ExtensionResponse> getExtensionInfo();
}
