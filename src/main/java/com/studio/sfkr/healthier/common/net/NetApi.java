/*
 * Wraps the backend endpoints the app calls behind one object: each endpoint method picks one of
 * four lazily created Retrofit service proxies, turns its arguments into plain values, a map or a
 * JSON request body, and returns the service's RxJava Observable unchanged. Three services are
 * built on a Retrofit instance for the main API host, and NewLoginService on a second instance for
 * the login host. Both instances share the OkHttpClient given to the constructor and use Gson to
 * decode responses. Many POST wrappers pair a fixed key array with the caller's varargs through
 * creatParams and creatJson, so callers must pass values in key order. Nothing is sent until the
 * returned Observable is subscribed.
 */
package com.studio.sfkr.healthier.common.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.AddProductListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.AddressAllResponse;
import com.studio.sfkr.healthier.common.net.support.bean.AdressInfoResponce;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.AnswerDetailResponce;
import com.studio.sfkr.healthier.common.net.support.bean.AppFirstPopupBean;
import com.studio.sfkr.healthier.common.net.support.bean.AppVersionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ApplyStudioResponse;
import com.studio.sfkr.healthier.common.net.support.bean.BooleanResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CategoryEntity;
import com.studio.sfkr.healthier.common.net.support.bean.CategoryListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CategoryResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClassTeacherResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInDaysResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInProjectResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInScoreResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ColumnResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CourseAndLessonsResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CourseDetailsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CourseIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CrowdNutritionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CustomerActionResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingDataResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingMessageResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingResponce;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianDataResponce;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ExtensionResponse;
import com.studio.sfkr.healthier.common.net.support.bean.FavoritesEntity;
import com.studio.sfkr.healthier.common.net.support.bean.FootCookResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootDetailResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootNutrientValueResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FranctionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FranctionRuleResponce;
import com.studio.sfkr.healthier.common.net.support.bean.GoodsCommentQueryResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthCollegeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthPlanResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyDataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyItemResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyMpChartResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HomeClientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.IndicatorResponce;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.IntegralResponce;
import com.studio.sfkr.healthier.common.net.support.bean.InviteListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.InviteResponse;
import com.studio.sfkr.healthier.common.net.support.bean.IsFavoritedResponce;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeTagResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LessonsListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAccountResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAndPrivilegesResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ManagerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.MaterialItemResponse;
import com.studio.sfkr.healthier.common.net.support.bean.MaterialTypeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.MedicalResponse;
import com.studio.sfkr.healthier.common.net.support.bean.MessageCenterResponce;
import com.studio.sfkr.healthier.common.net.support.bean.MessageListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NewResponce;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;
import com.studio.sfkr.healthier.common.net.support.bean.OrderCreateResponse;
import com.studio.sfkr.healthier.common.net.support.bean.OrderPreviewResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PayChannelResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PayParamsResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PointsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.PosterMaterialResponce;
import com.studio.sfkr.healthier.common.net.support.bean.PosterRequest;
import com.studio.sfkr.healthier.common.net.support.bean.PrivilegesResponce;
import com.studio.sfkr.healthier.common.net.support.bean.QaListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.QtyResponse;
import com.studio.sfkr.healthier.common.net.support.bean.QuestionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.RecordDatesResponse;
import com.studio.sfkr.healthier.common.net.support.bean.RequirementResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ServerCustomerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerDataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerManagerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerRedDtoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StsCredentResponce;
import com.studio.sfkr.healthier.common.net.support.bean.SubmitVideoEntity;
import com.studio.sfkr.healthier.common.net.support.bean.TabHostResponce;
import com.studio.sfkr.healthier.common.net.support.bean.TaskListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.TaskListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.TaskTypeListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.TaskTypeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.TopEntity;
import com.studio.sfkr.healthier.common.net.support.bean.UnanswerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdateInviteResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserCenterResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UserInfoByUserIdResponce;
import com.studio.sfkr.healthier.common.net.support.bean.UserInfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VerifyResultResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VideoDetailsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.VideoTabResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ViewConfigResponce;
import com.studio.sfkr.healthier.common.net.support.bean.VisitCustomerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitDetailResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitResponse;
import com.studio.sfkr.healthier.common.net.support.bean.WorksEntity;
import com.studio.sfkr.healthier.common.net.support.bean.answerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.CommentEntity;
import com.studio.sfkr.healthier.common.net.support.bean.base.CommentReplyEntity;
import com.studio.sfkr.healthier.common.net.support.bean.base.MedicalDetailResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.ServerAiResponse;
import com.studio.sfkr.healthier.common.util.DeviceUtil;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.JKApplication;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Query;

/**
 * 接口API
 */
public class NetApi {

    /**
     * Assigned by getInstance on its first call while null; because it is public and non-final,
     * other code can also read or replace it.
     */
    public static NetApi instance;
    /**
     * Retrofit bound to URLConfig.API_URL_HOST; the resource, login and home service proxies are
     * all created from it.
     */
    private final Retrofit retrofit;
    /**
     * Second Retrofit bound to URLConfig.LOGIN_API_HOST; only NewLoginService is created from it,
     * so paths declared there resolve against the login host.
     */
    private final Retrofit retrofit2_2;

    /**
     * The service proxies stay null until their getter first runs, then are reused for the
     * lifetime of this object.
     */
    private ResourceService resourceService;     //请求服务 资源类
    private LoginService loginService;          //请求服务 登录类
    private NewLoginService newLoginService;
    private HomeNetService homeNetService;       //请求服务 首页类

    /**
     * Builds both Retrofit instances eagerly with the same client, call adapter and converter;
     * they differ only in base URL. Retrofit rejects a base URL that does not end in a slash, so
     * build() throws if either URLConfig value loses that form.
     */
    public NetApi(OkHttpClient okHttpClient) {
        // RxJava2CallAdapterFactory.create() attaches no scheduler, so each request runs
        // synchronously on whichever thread subscribes; callers pick threads with subscribeOn.
        retrofit = new Retrofit.Builder().baseUrl(URLConfig.API_URL_HOST)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
        retrofit2_2 = new Retrofit.Builder().baseUrl(URLConfig.LOGIN_API_HOST)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    /**
     * Creates the shared instance on the first call and returns it afterwards; only the client
     * passed on that first call is used, and clients passed later are ignored.
     */
    public static NetApi getInstance(OkHttpClient okHttpClient) {
        if (instance == null)
            instance = new NetApi(okHttpClient);
        return instance;
    }

    /**
     * Creates the proxy from the main-host Retrofit on first use and caches it in the field; the
     * other getters follow the same pattern.
     */
    private ResourceService getResourceService() {
        if (resourceService == null) {
            resourceService = retrofit.create(ResourceService.class);
        }
        return resourceService;
    }

    /**
     * The only getter that uses retrofit2_2, so every NewLoginService path goes to the login host.
     */
    private NewLoginService getNewLoginService() {
        if (newLoginService == null) {
            newLoginService = retrofit2_2.create(NewLoginService.class);
        }
        return newLoginService;
    }

    private LoginService getLoginService() {
        if (loginService == null) {
            loginService = retrofit.create(LoginService.class);
        }
        return loginService;
    }

    private HomeNetService getHomeNetService() {
        if (homeNetService == null) {
            homeNetService = retrofit.create(HomeNetService.class);
        }
        return homeNetService;
    }

    /**
     * Wraps an already serialized string as a UTF-8 JSON body; the string is not parsed or checked
     * here, so malformed JSON reaches the server unchanged.
     */
    private RequestBody creatBody(String param) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param);
    }

    //组装参数
    private RequestBody creatParams(String[] key, String... param) {
        return creatBody(creatJson(key, param));
    }

    //生成json，空值不写入
    private String creatJson(String[] key, String... param) {
        // A HashMap gives no fixed field order in the output, which does not matter for a JSON
        // object.
        Map<String, String> jsonObject = new HashMap<>();
        // Pairs only as many entries as the shorter array holds: with keys id, customerId,
        // recordDate and two values, recordDate is never written; with three keys and five values
        // the last two values are ignored.
        int length = key.length > param.length ? param.length : key.length;
        for (int i = 0; i < length; i++) {
            String s1 = param[i];
            // TextUtils.isEmpty is true for both null and "", so such values leave their key out
            // entirely instead of sending null or an empty string. Example: login("123", "")
            // produces {"mobile":"123"} with no validateCode field.
            if (!TextUtils.isEmpty(s1))
                jsonObject.put(key[i], s1);
        }
        // Uses the application-wide Gson instead of a new one, so any adapters or settings
        // registered on it also shape these request bodies.
        Gson gson = JKApplication.getApp().getGson();
        return gson.toJson(jsonObject);
    }

    //首页 检测更新
    public Observable<AppVersionResponce> getCheckUpdata(String appVersion) {
        // The caller supplies only the version string; the second argument is the fixed value 4.
        return getHomeNetService().getCheckUpdata(appVersion, 4);
    }

    public Observable<LoginResponse> thirdLogin(String... param) {
        // Values map to providerCode, then ProviderType; the second key starts with a capital
        // letter and is sent exactly that way.
        return getLoginService().thirdLogin(creatParams(new String[]{"providerCode", "ProviderType"}, param));
    }

    //微信openAuthCode换openId和unionId
    public Observable<OpenAuthResponse> getOpenAuth(String code) {
        // Goes through NewLoginService, so this request is sent to the login host rather than the
        // main host.
        return getNewLoginService().getOpenAuth(code);
    }

    //获取验证码(新)
    public Observable<BaseResponse> getMobileCode(String... param) {
        // Login host again; the first value becomes phoneNumber and the second scenarioKey.
        return getNewLoginService().getMobileCode(creatParams(new String[]{"phoneNumber", "scenarioKey"}, param));
    }

    //登录
    public Observable<LoginResponse> login(String... param) {
        // Main host through LoginService; the first value becomes mobile and the second
        // validateCode.
        return getLoginService().login(creatParams(new String[]{"mobile", "validateCode"}, param));
    }

    //注册（验证码登录）
    public Observable<LoginResponse> register(String... param) {
        // The third value, referralCode, is optional in practice: an empty or null one is left out
        // of the body by creatJson.
        return getLoginService().register(creatParams(new String[]{"phoneNumber", "securityCode", "referralCode"}, param));
    }

    //绑定手机号(新)
    public Observable<LoginResponse.ResultBean> bindMobile(String... param) {
        // Eight positional keys; a caller passing only clientId, phoneNumber and validateCode
        // sends just those three fields, because creatJson stops at the shorter array.
        return getNewLoginService().bindMobile(creatParams(new String[]{"clientId", "phoneNumber", "validateCode", "token", "uid", "encryptedData", "iv", "channelCode"}, param));
    }

    //获取显示配置
    public Observable<ViewConfigResponce> getViewConfiguration() {
        return getHomeNetService().getViewConfigurations();
    }

    public Observable<AddressAllResponse> getAllAddressCityInfo() {
        return getLoginService().getAllAddressList();
    }

    /**
     * Takes a ready JSON string and posts it unchanged through creatBody, with no key filtering.
     */
    public Observable<LoginResponse> setRequest(String jsonObject) {
        return getLoginService().setRequest(creatBody(jsonObject));
    }

    public Observable<ApplyStudioResponse> getInfo() {
        return getLoginService().getInfo();
    }

    public Observable<UserCenterResponse> getUserCenter() {
        return getLoginService().getUserCenter();
    }

    public Observable<AdressInfoResponce> getAddressInfo(String code) {
        return getLoginService().getAdressInfo(code);
    }

    /**
     * Builds a multipart upload from the local path: the part is named photos, its file name is
     * always icon.png and its type image/png whatever the real file is. The file is read only when
     * OkHttp writes the body, so a missing path shows up as an error on the Observable, not as an
     * exception here.
     */
    public Observable<UpdataResponse> uploadImg(String urlPath) {
        File file = new File(urlPath);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photos", "icon.png", requestBody);
        return getHomeNetService().uploadImg(photo);
    }

    /**
     * The service is called with only the caller's specialUpdate value.
     */
    public Observable<NavigationsResponce> getMyNavigations(int specialUpdate) {
        return getHomeNetService().getMyNavigations(specialUpdate);
    }

    /**
     * Overload that also forwards a tag; otherwise it calls the same service method as the one
     * above.
     */
    public Observable<NavigationsResponce> getMyNavigations(int specialUpdate, String tag) {
        return getHomeNetService().getMyNavigations(specialUpdate, tag);
    }

    //今日健康数据
    public Observable<ArrayList<HealthyDataResponse>> getHealthyData(String tag) {
        // The tag is forwarded unchanged; the response is decoded straight into a list.
        return getHomeNetService().getHealthyData(tag);
    }

    //打卡日历
    public Observable<RecordDatesResponse> getRecordDatesAndScore(String dateTime, String userId) {
        // The literal "11" is inserted between the date and the user id; the same literal also
        // appears in getRecordDays, getStatisticByDate and getRecordProject.
        return getHomeNetService().getRecordDatesAndScore(dateTime, "11", userId);
    }

    //打卡项目的分类
    public Observable<ArrayList<ClockInTypeResponse>> getProjectTypes() {
        return getHomeNetService().getProjectTypes();
    }

    //当天打卡的分类及分值
    public Observable<ArrayList<ClockInDaysResponse>> getRecordDays(String tag) {
        // Unlike its neighbours, this call takes no user id, and the fixed "11" comes right after
        // the tag.
        return getHomeNetService().getRecordDays(tag, "11");
    }

    //某个打卡日期的得分统计
    public Observable<ClockInScoreResponse> getStatisticByDate(String dateTime, String userId) {
        // Same argument layout as getRecordDatesAndScore: date, fixed "11", then user id.
        return getHomeNetService().getStatisticByDate(dateTime, "11", userId);
    }

    //某个打卡日期各项目的得分统计
    public Observable<ArrayList<ClockInProjectResponse>> getRecordProject(String sortItem, String userId) {
        // The sort item takes the first position, followed by the fixed "11" and the user id.
        return getHomeNetService().getRecordProject(sortItem, "11", userId);
    }

    public Observable<MaterialTypeResponce> getCategoryList() {
        return getHomeNetService().getCategoryList();
    }

    /**
     * The map is handed to the service untouched; its keys and values are whatever the caller put
     * in.
     */
    public Observable<MaterialItemResponse> getMaterialList(HashMap<String, Object> map) {
        return getHomeNetService().getMaterialList(map);
    }

    public Observable<ArrayList<HealthyItemResponce>> getHealthyDataItem(String tag) {
        return getHomeNetService().getHealthyDataItem(tag);
    }

    /**
     * Both tags are forwarded by position, so swapping them changes the request.
     */
    public Observable<ArrayList<IndicatorResponce>> getHealthyIndicator(String tag1, String tag2) {
        return getHomeNetService().getHealthyIndicator(tag1, tag2);
    }

    public Observable<ArrayList<HealthyMpChartResponse>> getHealthyMpChart(String tag1, String tag2) {
        // Same two-tag pattern as getHealthyIndicator, decoded into chart items instead.
        return getHomeNetService().getHealthyMpChart(tag1, tag2);
    }

    //客户任务
    public Observable<TaskListResponce> getTodayTasks() {
        return getLoginService().getTodayTasks();
    }

    public Observable<TaskTypeListResponse> getTotayTaskTypes() {
        return getLoginService().getTotayTaskTypes();
    }

    public Observable<ExtensionResponse> getExtensionInfo() {
        return getLoginService().getExtensionInfo();
    }

    /**
     * Serializes a PosterRequest built from the two arguments with the app Gson and posts it,
     * instead of using creatParams, so empty strings are not dropped as creatJson would drop them.
     */
    public Observable<PosterMaterialResponce> getPosterMaterial(String materials, String code) {
        PosterRequest request = new PosterRequest(materials, code);
        Gson gson = JKApplication.getApp().getGson();
        String body = gson.toJson(request);
        return getLoginService().getPosterMaterial(creatBody(body));
    }

    /**
     * Same response type as the no-argument MyBaseInfo further down, but requested through
     * LoginService instead of ResourceService.
     */
    public Observable<ManagerResponce> getMyBaseInfo() {
        return getLoginService().getMyBaseInfo();
    }

    public Observable<CurrentUserResponce> getCurrentUser() {
        return getResourceService().getCurrentUser();
    }

    //底部导航的提示数量
    public Observable<QtyResponse> BottomNavigationInfo() {
        return getLoginService().BottomNavigationInfo();
    }

    //获取会话列表
    public Observable<ArrayList<CusultingResponce>> getPrivateMessageUserList() {
        // Returns the list directly, not wrapped in a response object.
        return getResourceService().PrivateMessageUserList();
    }

    //保存编辑用户资料
    public Observable<BaseResponse> saveEditUserData(String json) {
        // Posts the caller's JSON string as is; building valid JSON is the caller's job.
        return getHomeNetService().saveEditUserData(creatBody(json));
    }

    //设置所有客户消息为已读
    public Observable<BaseResponse> SetAllCustomerMessageIsRead() {
        return getHomeNetService().SetAllCustomerMessageIsRead();
    }

    //健康管家添加修改
    public Observable<BaseResponse> MyBaseInfo(String json) {
        // This overload posts the given JSON; the no-argument MyBaseInfo below fetches data
        // instead.
        return getResourceService().MyBaseInfo(creatBody(json));
    }

    //获取会话记录
    public Observable<ArrayList<CusultingListResponse>> getRecords(String tag, int page, int pageSize) {
        // page and pageSize are passed straight through with no bounds check.
        return getResourceService().getRecords(tag, page, pageSize);
    }

    //创建与营养师的会话
    public Observable<CusultingDataResponce> getDietitianCreate(String id) {
        return getResourceService().getDietitianCreate(id);
    }

    //首页问答列表
    public Observable<QaListResponse> getQaList() {
        return getHomeNetService().getQaList();
    }

    //获取Customer的资料
    public Observable<UserInfoByUserIdResponce> CustomerOrUserInfoByUserId(String userId) {
        return getResourceService().CustomerOrUserInfoByUserId(userId);
    }

    //新增私信
    public Observable<CusultingMessageResponce> setCreate(String... param) {
        // Values map to toUserId, content, imgUrl and messageType; a text-only message with an
        // empty imgUrl simply has no imgUrl field.
        return getHomeNetService().setCreate(creatParams(new String[]{"toUserId", "content", "imgUrl", "messageType"}, param));
    }

    //转发消息
    public Observable<CusultingMessageResponce> ToCustomer(String param) {
        // Raw JSON string posted unchanged, like ToCustomerBatch below.
        return getResourceService().ToCustomer(creatBody(param));
    }

    //转发多条消息
    public Observable<CusultingMessageResponce> ToCustomerBatch(String param) {
        return getResourceService().ToCustomerBatch(creatBody(param));
    }

    //添加客户
    public Observable<StringResponse> setCustomers(String param) {
        // Returns a StringResponse, while UpdateCustomer below returns a BaseResponse for the same
        // kind of raw JSON body.
        return getResourceService().setCustomers(creatBody(param));
    }

    //修改客户
    public Observable<BaseResponse> UpdateCustomer(String param) {
        return getResourceService().UpdateCustomer(creatBody(param));
    }

    //获取客户列表
    public Observable<ArrayList<ClienteleListResponse>> GetCustomers(String keyword) {
        // The keyword is forwarded as given; the wrapper does not handle an empty keyword
        // specially.
        return getResourceService().GetCustomers(keyword);
    }

    //获取客户资料
    public Observable<ClienteleResponse> GetCustomer(String code) {
        return getResourceService().GetCustomer(code);
    }

    //获取疾病记录
    public Observable<MedicalDetailResponse> GetDiseaseRecord(String id) {
        return getHomeNetService().GetDiseaseRecord(id);
    }

    //获取疾病记录列表
    public Observable<MedicalResponse> GetDiseaseRecords(String customerId, int page, int pageSize) {
        return getHomeNetService().GetDiseaseRecords(customerId, page, pageSize);
    }

    //新增/修改病史
    public Observable<BaseResponse> AddOrUpdate(String... param) {
        // Shared by add and update: the first value is id, and an empty id leaves the id field out
        // of the body.
        return getHomeNetService().AddOrUpdate(creatParams(new String[]{"id", "customerId", "recordDate", "record", "medication"}, param));
    }

    //删除病史详情
    public Observable<BaseResponse> CanceRemove(String code) {
        return getHomeNetService().CanceRemove(code);
    }

    //获取客户随访资料
    public Observable<VisitCustomerResponse> GetByCustomer(String customerId) {
        return getHomeNetService().GetByCustomer(customerId);
    }

    //获取随访列表
    public Observable<VisitListResponse> GetCFollowUpRecords(String customerId, int page, int pageSize) {
        return getHomeNetService().GetCFollowUpRecords(customerId, page, pageSize);
    }

    //添加修改随访记录
    public Observable<BaseResponse> VisitAddOrUpdate(String... param) {
        // Same add-or-update pattern as AddOrUpdate: an empty first value omits id, and the other
        // three keys follow in order.
        return getHomeNetService().VisitAddOrUpdate(creatParams(new String[]{"id", "customerId", "followUpDateTime", "content"}, param));
    }

    //查看随访记录
    public Observable<VisitDetailResponse> GetVisitDetail(String code) {
        return getHomeNetService().GetVisitDetail(code);
    }

    //删除随访记录
    public Observable<BaseResponse> VisitRemove(String code) {
        return getHomeNetService().VisitRemove(code);
    }

    //获取客户资料
    public Observable<VisitResponse> GetCustomerOrUserInfo(String userId) {
        return getResourceService().GetCustomerOrUserInfo(userId);
    }

    //服务管家	邀约
    //获取邀约列表
    public Observable<InviteListResponse> GetInvitations(String customerId, String type, int page, int pageSize) {
        // The type string and the paging values are forwarded unchanged, in this order.
        return getHomeNetService().GetInvitations(customerId, type, page, pageSize);
    }

    //添加邀约记录
    public Observable<BaseResponse> InvitationAddOrUpdate(String... param) {
        // Five keys; the last is spelled invationWay, and the server receives exactly that
        // spelling.
        return getHomeNetService().InvitationAddOrUpdate(creatParams(new String[]{"id", "customerId", "invitationTime", "invitationObjective", "invationWay"}, param));
    }

    //查看更多
    public Observable<InviteResponse> GetInvitaByCustomer(String customerId, String time) {
        return getHomeNetService().GetInvitaByCustomer(customerId, time);
    }

    //查看邀约
    public Observable<UpdateInviteResponse> GetInvitaDetail(String code) {
        return getHomeNetService().GetInvitaDetail(code);
    }

    //获取客户邀约有邀约的日期
    public Observable<StringListResponse> GetInvitaDateByCustomer(String customerId, String yearAndMonth1, String yearAndMonth2) {
        // Both year-and-month strings are forwarded as given; no format is enforced here.
        return getHomeNetService().GetInvitaDateByCustomer(customerId, yearAndMonth1, yearAndMonth2);
    }

    //已成约
    public Observable<BaseResponse> InviteComplete(String code) {
        // Marking an invitation as achieved or not achieved uses two separate calls that each take
        // only the code.
        return getHomeNetService().InviteComplete(code);
    }

    //未成约
    public Observable<BaseResponse> InviteNotComplete(String code) {
        return getHomeNetService().InviteNotComplete(code);
    }

    //任务列表
    public Observable<TaskListResponse> GetTaskByDate(String time) {
        return getHomeNetService().GetTaskByDate(time);
    }

    //完成任务
    public Observable<BaseResponse> TaskComplete(String code) {
        // Completing and undoing a task are likewise two separate calls that each take only the
        // code.
        return getHomeNetService().TaskComplete(code);
    }

    //取消完成任务
    public Observable<BaseResponse> TaskNoComplete(String code) {
        return getHomeNetService().TaskNoComplete(code);
    }

    //获取客户任务有任务的时间
    public Observable<StringListResponse> GetTaskDate(String yearAndMonth1, String yearAndMonth2) {
        return getHomeNetService().GetTaskDate(yearAndMonth1, yearAndMonth2);
    }

    //根据目录获取健康文章
    public Observable<WorksEntity> getHealthArticles(String userId, String id, String categoryCode) {
        // Articles pass "4" and videos "8" as the first argument; the same pair of numbers appears
        // as the last argument of the draft queries below.
        return getResourceService().getHealthArticles("4", userId, id, categoryCode);
    }

    //根据目录获取健康视频
    public Observable<WorksEntity> getHealthVideos(String userId, String id, String categoryCode) {
        return getResourceService().getHealthVideos("8", userId, id, categoryCode);
    }

    public Observable<WorksEntity> getArticlesDraft(int page) {
        // The fixed 20 comes first and 4 last, with the caller's page in the middle.
        return getResourceService().getArticlesDraft(20, page, 4);
    }

    public Observable<WorksEntity> getVideosDraft(int page) {
        return getResourceService().getVideosDraft(20, page, 8);
    }

    public Observable<BaseResponse> deletArticlesDraft(List<String> list) {
        // Builds the body by hand: the list is serialized with the app Gson and wrapped in an
        // idList field, so ["a","b"] becomes {"idList":["a","b"]} and an empty list gives
        // {"idList":[]}.
        return getHomeNetService().deletArticlesDraft(creatBody("{\"idList\":" + JKApplication.getApp().getGson().toJson(list) + "}"));
    }

    public Observable<BaseResponse> deletVideosDraft(List<String> list) {
        // Same hand-built idList body as deletArticlesDraft, sent to the video draft endpoint.
        return getHomeNetService().deletVideosDraft(creatBody("{\"idList\":" + JKApplication.getApp().getGson().toJson(list) + "}"));
    }

    //发布健康大学视频
    public Observable<VideoDetailsResponce> submitCollegeVideo(SubmitVideoEntity entity) {
        // The whole entity is serialized with the app Gson, so every field it serializes becomes
        // part of the request.
        return getResourceService().submitCollegeVideo(creatBody(JKApplication.getApp().getGson().toJson(entity)));
    }

    public Observable<VideoDetailsResponce> getVideoDetails(String code, boolean isEdit) {
        // isEdit picks the endpoint: true calls works(code), false calls getVideoDetail(code);
        // both decode into VideoDetailsResponce.
        return isEdit ? getResourceService().works(code)
                : getResourceService().getVideoDetail(code);
    }

    public Observable<IntegralResponce> GetFranctionByTask(String taskId, String date) {
        // The service receives the date first and taskId second, the reverse of this method's
        // parameters; concatenating with "" turns a null date into the text "null".
        return getHomeNetService().GetFranctionByTask("" + date, taskId);
    }

    //获取图片、视频上传token
    public Observable<StsCredentResponce> getStsCredentials() {
        return getHomeNetService().getStsCredentials();
    }

    //主页商品列表
    public Observable<AddProductListResponce> getAddProductList(int page, String tag) {
        // Sends the fixed "50", the page converted to text, an empty string and then the tag.
        return getHomeNetService().getAddProductList("50", String.valueOf(page), "", tag);
    }

    //查询收藏状态
    public Observable<IsFavoritedResponce> isFavorited(@Query("relatedCode") String id, int id23) {
        return getHomeNetService().isFavorited(id, id23);
    }

    //新增收藏
    public Observable<BaseResponse> Favorites(String id, int id1) {
        // Wraps both values in a FavoritesEntity and posts them as JSON, while cancleFavorites
        // passes the same two values as plain arguments.
        FavoritesEntity entity = new FavoritesEntity(id, id1);
        return getHomeNetService().Favorites(creatBody(JKApplication.getApp().getGson().toJson(entity)));
    }

    //取消收藏
    public Observable<BaseResponse> cancleFavorites(String id, int id1) {
        return getHomeNetService().cancleFavorites(id, id1);
    }

    //删除发布的大学视频
    public Observable<BaseResponse> DelectCollegeVideo(String code) {
        return getResourceService().DelectCollegeVideo(code);
    }

    //删除问答答案
    public Observable<BaseResponse> DeleteAnswer(String code) {
        return getHomeNetService().DeleteAnswer(code);
    }

    //设置视频作品置顶
    public Observable<BaseResponse> setVideoTop(String code, boolean isTop) {
        // The top flag travels in a JSON body built from TopEntity, while the code goes as a
        // separate argument.
        TopEntity entity = new TopEntity(isTop);
        return getHomeNetService().setVideoTop(code, creatBody(JKApplication.getApp().getGson().toJson(entity)));
    }

    //获取健康专栏
    public Observable<ColumnResponse> GetMyHealthColumnInfo() {
        return getResourceService().GetMyHealthColumnInfo();
    }

    //我的问题：已回复问题列表
    public Observable<answerResponce> AnsweredList(int page) {
        // The three question lists that follow all pass the caller's page first and a fixed 20
        // second.
        return getHomeNetService().AnsweredList(page, 20);
    }

    //我的问题：我的提问列表
    public Observable<answerResponce> MyWenDaList(int page) {
        return getHomeNetService().MyWenDaList(page, 20);
    }

    //我回答：待回复问题列表
    public Observable<UnanswerResponce> UnAnsweredList(int page) {
        return getHomeNetService().UnAnsweredList(page, 20);
    }

    //问答：问题详情
    public Observable<QuestionResponce> getQuestionDetails(String questionId) {
        return getHomeNetService().getQuestionDetails(questionId);
    }

    //问答：详情答案
    public Observable<AnswerDetailResponce> getAnswerDetails(String answerId) {
        return getHomeNetService().getAnswerDetails(answerId);
    }

    //我的等级信息
    public Observable<LevelAccountResponce> LevelPrivilegeIndex() {
        return getHomeNetService().LevelPrivilegeIndex();
    }

    //等级信息
    public Observable<LevelAccountResponce> getLevelPrivilegeIndex() {
        // Same response type as LevelPrivilegeIndex above, but requested through ResourceService.
        return getResourceService().getLevelPrivilegeIndex();
    }

    //等级和权益
    public Observable<ArrayList<LevelAndPrivilegesResponce>> getLevelAndPrivileges() {
        return getResourceService().getLevelAndPrivileges();
    }

    //我的等级可用特权（根据等级）
    public Observable<ArrayList<PrivilegesResponce>> Privileges(int code) {
        // The int is sent as its decimal text, so 3 becomes "3".
        return getResourceService().Privileges("" + code);
    }

    //获取动态的健康分规则配置
    public Observable<FranctionRuleResponce> FranctionRule() {
        return getResourceService().FranctionRule();
    }

    //获取任务分类
    public Observable<TaskTypeResponce> FranctionTaskSimpleList() {
        return getHomeNetService().FranctionTaskSimpleList();
    }

    //获取健康分记录
    public Observable<ArrayList<FranctionResponce>> FranctionRecords(String date, String tag, int page, boolean isNew) {
        // Chooses one of four calls: isNew picks the Franction2Records family, otherwise
        // FranctionRecords, and an empty tag picks the overload without a tag. Example: isNew true
        // with tag "" calls Franction2Records(date, 20, page); isNew false with tag "run" calls
        // FranctionRecords(date, 20, page, "run").
        return isNew ? (StringUtils.isEmpty(tag) ? getResourceService().Franction2Records(date, 20, page)
                : getResourceService().Franction2Records(date, 20, page, tag)) : (StringUtils.isEmpty(tag) ? getResourceService().FranctionRecords(date, 20, page)
                : getResourceService().FranctionRecords(date, 20, page, tag));
    }

    //我的健康管家信息
    public Observable<ManagerResponce> MyBaseInfo() {
        return getResourceService().MyBaseInfo();
    }

    public Observable<StringResponse> GetNotReadNum() {
        return getHomeNetService().GetNotReadNum();
    }

    public Observable<StringListResponse> GetOccupationList() {
        return getHomeNetService().GetOccupationList();
    }

    public Observable<TabHostResponce> HealthManagerTags() {
        // Always passes true; callers cannot request the other value through this wrapper.
        return getHomeNetService().HealthManagerTags(true);
    }

    //营养师标签
    public Observable<ArrayList<TabHostResponce>> getDietitianTags() {
        return getResourceService().getDietitianTags();
    }

    //视频搜索标签推荐（热搜标签）
    public Observable<VideoTabResponce> getTagRecommend() {
        return getResourceService().getTagRecommend();
    }

    //视频搜索标签推荐（热搜标签）
    public Observable<VideoTabResponce> getTagRecommend(int startPage) {
        // Sends the caller's page with a fixed 0 as second argument; the no-argument overload
        // above sends neither.
        return getResourceService().getTagRecommend(startPage, 0);
    }

    //获取视频标签筛选数据
    public Observable<VideoTabResponce> getVideoTag(String title, int PageSize, int startPage) {
        // This method takes PageSize before startPage but forwards startPage first, so keep the
        // two orders in mind when changing either signature.
        return getResourceService().getVideoTag(title, startPage, PageSize);
    }

    //获取商品评价
    public Observable<GoodsCommentQueryResponse> GetCommon(String id, int pageStart) {
        // A fixed "4" and 20 surround the id, so callers choose only the product id and the page.
        return getHomeNetService().GetCommon("4", id, 20, pageStart);
    }

    //提交评论
    public Observable<BaseResponse> SubmitComment(String id, CommentEntity entity) {
        // The comment body comes from the app Gson, while the id travels as a separate argument.
        return getHomeNetService().SubmitComment(id, creatBody(JKApplication.getApp().getGson().toJson(entity)));
    }

    //回复他人评论
    public Observable<BaseResponse> SubmitReplyComment(CommentReplyEntity entity) {
        return getHomeNetService().SubmitReplyComment(creatBody(JKApplication.getApp().getGson().toJson(entity)));
    }

    //删除评论
    public Observable<BaseResponse> SubmitDeleteComment(String id) {
        return getHomeNetService().SubmitDeleteComment(id);
    }

    //全部消息已读
    public Observable<BaseResponse> ReadAll() {
        return getHomeNetService().ReadAll();
    }

    //根据类别删除消息
    public Observable<BaseResponse> DeleteByCategoryCode(String catecode) {
        return getHomeNetService().DeleteByCategoryCode(catecode);
    }

    //根据ID删除消息
    public Observable<BaseResponse> DeleteById(String id) {
        return getHomeNetService().DeleteById(id);
    }

    //根据类别项目全部已读
    public Observable<BaseResponse> ItemReadAll(String catecode) {
        CategoryEntity entity = new CategoryEntity(catecode);
        // Wraps the category code in a CategoryEntity so it is sent as a JSON body, unlike
        // DeleteByCategoryCode above, which passes it as a plain argument.
        return getHomeNetService().ItemReadAll(creatBody(JKApplication.getApp().getGson().toJson(entity)));
    }

    //消息中心-点赞
    public Observable<BaseResponse> setZan(String id) {
        return getHomeNetService().setZan(id);
    }

    //消息中心-取消点赞
    public Observable<BaseResponse> setCancelZan(String id) {
        return getHomeNetService().setCancelZan(id);
    }

    //获取消息中心
    public Observable<MessageCenterResponce> GetHealthStudio() {
        return getHomeNetService().GetHealthStudio();
    }

    //获取消息列表
    public Observable<MessageListResponce> GetMessageAll(String type, int page) {
        // The second argument is always "HealthStudio" and the third is always 20; only the type
        // and page vary.
        return getHomeNetService().GetMessageAll(type, "HealthStudio", 20, page);
    }

    //获取我的健康管家信息
    public Observable<ServerManagerResponse> getManagerAll() {
        return getResourceService().getManagerAll();
    }

    //健康学院首页
    public Observable<CategoryListResponse> GetCoursesHome() {
        return getResourceService().GetCoursesHome();
    }

    //课程详情
    public Observable<CategoryResponse> GetCoursesDetail(String id) {
        return getResourceService().GetCoursesDetail(id);
    }

    //课程课时
    public Observable<LessonsListResponse> GetCourseLessons(String id) {
        return getResourceService().GetCourseLessons(id);
    }

    //积分兑换渠道
    public Observable<ArrayList<PointsResponce>> PointsChangeWayList() {
        return getResourceService().PointsChangeWayList();
    }

    //积分兑换渠道
    public Observable<ArrayList<PointsResponce>> pointsChangeWayList(boolean isFree) {
        // Lower-case overload that adds a boolean; the capitalized PointsChangeWayList above sends
        // no flag.
        return getResourceService().pointsChangeWayList(isFree);
    }

    //积分获取渠道
    public Observable<ArrayList<PointsResponce>> AddPointsWayList() {
        return getResourceService().AddPointsWayList();
    }

    //获取健康头条新闻
    public Observable<NewResponce> getNewsHots(int page) {
        return getResourceService().getNewsHots(page, 20);
    }

    //待回答的营养师列表
    public Observable<ArrayList<DietitianResponce>> ListFoDietitian(boolean isQuestion, int page, int pageSize) {
        // isQuestion true asks AnsweredAndWaitingAnswer, false asks ListFoDietitian; both get 0
        // first, while getListFoDietitian below calls ListFoDietitian with 2.
        return isQuestion ? getResourceService().AnsweredAndWaitingAnswer(0, page, pageSize)
                : getResourceService().ListFoDietitian(0, page, pageSize);
    }

    //健康大学首页
    public Observable<HealthCollegeResponce> getHealthCollege() {
        return getHomeNetService().getHealthCollege();
    }

    //营养师列表
    public Observable<ArrayList<DietitianResponce>> getListFoDietitian(int page, int pageSize) {
        return getResourceService().ListFoDietitian(2, page, pageSize);
    }

    //获取健康大学广告
    public Observable<AdvertisResponse> getCollegeAds() {
        // Each advertisement method from here down calls getHeadAds with its own position key and
        // the platform string "Android"; a new slot needs a new method with its own key.
        return getHomeNetService().getHeadAds("CollegeCourse", "Android");
    }

    //学习首页新用户广告
    public Observable<AdvertisResponse> getlearnHomeNewUserAds() {
        return getHomeNetService().getHeadAds("learnHomeNewUser", "Android");
    }

    //商城首页广告
    public Observable<AdvertisResponse> getHomeAds() {
        return getHomeNetService().getHeadAds("betterhealth-mall-home", "Android");
    }

    //我的页面广告
    public Observable<AdvertisResponse> getWeChatAds() {
        return getHomeNetService().getHeadAds("betterhealth-mine-advertising", "Android");
    }

    //健康助手工具广告
    public Observable<AdvertisResponse> getHelperAds() {
        return getHomeNetService().getHeadAds("betterhealth-helper-tool", "Android");
    }

    //素材圈首页
    public Observable<AdvertisResponse> getMaterialAds() {
        return getHomeNetService().getHeadAds("betterhealth-materialcircle-advertising", "Android");
    }

    //获取健康助手首页
    public Observable<AdvertisResponse> getHelperHomeAds() {
        return getHomeNetService().getHeadAds("betterhealth-helper-plan", "Android");
    }

    //获取健康助手首页Banner
    public Observable<AdvertisResponse> getHelperHomeBanner() {
        return getHomeNetService().getHeadAds("betterhealth-helper-home", "Android");
    }

    //商城列表Banner
    public Observable<AdvertisResponse> getMallBannerAds() {
        return getHomeNetService().getHeadAds("betterhealth-mall-banner", "Android");
    }

    //积分商城列表Banner
    public Observable<AdvertisResponse> getPointsAds() {
        return getHomeNetService().getHeadAds("betterhealth-points-banner", "Android");
    }

    //健康教室Banner
    public Observable<AdvertisResponse> getHealthyClassAds() {
        return getHomeNetService().getHeadAds("betterhealth-classroom-banner", "Android");
    }


    //首页问答列表
    public Observable<QaListResponse> getHomeQaList() {
        // Same service method name as getQaList above, but this overload passes the fixed argument
        // 2.
        return getHomeNetService().getQaList(2);
    }

    //营养师搜索标签
    public Observable<ArrayList<DietitianDataResponce>> getQuery(String tag) {
        // An empty tag selects the no-argument getQuery overload; any other tag is sent as an
        // argument.
        return StringUtils.isEmpty(tag) ? getResourceService().getQuery() : getResourceService().getQuery(tag);
    }

    //饮食模块商品筛选标签
    public Observable<ArrayList<KnowledgeTagResponce>> getTags() {
        return getResourceService().getTags();
    }

    //商品列表标签筛选
    public Observable<ArrayList<KnowledgeTagResponce>> getTagList() {
        return getResourceService().getTagList();
    }

    public Observable<ArrayList<RequirementResponce>> getOpenedList() {
        return getResourceService().getOpenedList();
    }

    //首页动态
    public Observable<ArrayList<HomeClientResponce>> getCustomerNews() {
        return getResourceService().getCustomerNews();
    }

    public Observable<BaseResponse> getClearAllRead(String id) {
        return getHomeNetService().getClearAllRead(id);
    }

    public Observable<InfoResponse> getMyInfo() {
        return getResourceService().getMyInfo();
    }

    public Observable<BaseResponse> getVerify(HashMap<String, Object> params) {
        // The parameter map is forwarded untouched; its contents are built by the caller.
        return getResourceService().getVerify(params);
    }

    public Observable<VerifyResultResponse> getVerifyResult() {
        return getResourceService().getVerifyResult();
    }

    public Observable<LoginResponse> setSubmitInfo(String materials) {
        // Both submit and update take a ready JSON string and post it unchanged.
        return getResourceService().setSubmitInfo(creatBody(materials));
    }

    public Observable<LoginResponse> setUpdateInfo(String materials) {
        return getResourceService().setUpdateInfo(creatBody(materials));
    }

    public Observable<KnowledgeResponce> getMaterialsAll() {
        return getResourceService().getMaterialsAll();
    }

    //按分类获取素材
    public Observable<KnowledgeResponce> getKindTabs(String id, String tabId, String page) {
        // A fixed 20 sits between tabId and the page, and the page stays a string here.
        return getResourceService().getKindTabs(id, tabId, 20, page);
    }

    public Observable<NavigationResponce> getNavigation() {
        return getResourceService().getNavigation();
    }

    public Observable<LevelResponce> getLevel() {
        return getResourceService().getLevel();
    }

    //生成小程序二维码
    public Observable<StringResponse> MiniProgQrResource(String miniProgScene, String miniProgPage, String bizType) {
        // All three values pass through in order; the result comes back as a StringResponse.
        return getResourceService().MiniProgQrResource(miniProgScene, miniProgPage, bizType);
    }

    //获取食材营养图谱分类
    public Observable<FootIngredientResponce> getCategories(String categoryId) {
        // With a categoryId the service gets it followed by 0; the overload below sends only 0.
        // The ingredient chart queries that follow also end with a fixed 0.
        return getResourceService().getCategories(categoryId, 0);
    }

    //获取食材营养图谱分类
    public Observable<FootIngredientResponce> getCategories() {
        return getResourceService().getCategories(0);
    }

    //根据分类查询食材营养图谱
    public Observable<FootIngredientResponce> getCategoryIdQuery(int page, String categoryId) {
        // Argument order sent is 20, page, categoryId, then 0.
        return getResourceService().getCategoryIdQuery(20, page, categoryId, 0);
    }

    //按条件筛选食材营养图谱
    public Observable<FootIngredientResponce> getFilterQuery(int page, String filter) {
        // Same layout as getCategoryIdQuery with the filter in place of the category.
        return getResourceService().getFilterQuery(20, page, filter, 0);
    }

    //根据分类或营养标签查询食材营养图谱
    public Observable<FootIngredientResponce> getCategoryIdorNutritionTagIdQuery(int page, String categoryId, String nutritionTagId) {
        // Both categoryId and nutritionTagId are forwarded; this wrapper requires neither to be
        // set.
        return getResourceService().getCategoryIdorNutritionTagIdQuery(20, page, categoryId, nutritionTagId, 0);
    }

    //食材营养图谱营养标签筛选
    public Observable<FootIngredientResponce> getNutritionTags() {
        return getResourceService().getNutritionTags();
    }

    //食材营养图谱人群健康标签筛选
    public Observable<FootIngredientResponce> getCrowdHealthTags() {
        return getResourceService().getCrowdHealthTags();
    }

    public Observable<CrowdNutritionResponce> ByCrowdHealthTagId(String id) {
        return getResourceService().ByCrowdHealthTagId(id);
    }

    public Observable<FootDetailResponce> getFootDetails(String id) {
        return getResourceService().getFootDetails(id);
    }

    //我的信息的详情
    public Observable<UserInfoResponse> getUserInfo() {
        return getResourceService().getUserInfo();
    }

    public Observable<FootCookResponce> getFoodMenuDetail(String id) {
        return getResourceService().getFoodMenuDetail(id);
    }

    public Observable<FootNutrientValueResponce> getFoodNutrientValues(String id) {
        return getResourceService().getFoodNutrientValues(id);
    }

    public Observable<StringResponse> setNoticeAlreadyRead(String code) {
        return getHomeNetService().setNoticeAlreadyRead(code);
    }

    public Observable<ServerDataResponse> getStatisticalData() {
        return getHomeNetService().getStatisticalData();
    }

    /**
     * Shares its name with the no-argument getCustomerNews above, but goes to HomeNetService and
     * returns CustomerActionResponse items.
     */
    public Observable<ArrayList<CustomerActionResponse>> getCustomerNews(String id) {
        return getHomeNetService().getCustomerNews(id);
    }

    public Observable<ServerRedDtoResponse> getNewsRedDot() {
        return getHomeNetService().getNewsRedDot();
    }

    public Observable<ArrayList<HealthPlanResponse>> getHealthAllList() {
        return getHomeNetService().getHealthAllList();
    }

    public Observable<ArrayList<ServerAiResponse>> getAiList() {
        return getHomeNetService().getAiList();
    }

    public Observable<ArrayList<ServerCustomerResponse>> getCustomerList() {
        return getHomeNetService().getCustomerList();
    }

    //获取课程分类
    public Observable<ArrayList<HealthyClassTypeResponse>> getHealthyClassType() {
        return getResourceService().getHealthyClassType();
    }

    //获取老师列表
    public Observable<ArrayList<ClassTeacherResponce>> getClassTeacherList(int id) {
        return getResourceService().getClassTeacherList(id);
    }

    //获取课程列表
    public Observable<ArrayList<HealthyClassResponce>> getClassList() {
        return getResourceService().getClassList();
    }

    //获取课程列表-搜索课程
    public Observable<CourseIngredientResponce> getSearchCourseList(int page, String title) {
        // Sends 20, the page, then the title; an empty title is not treated specially here.
        return getResourceService().getSearchCourse(20, page, title);
    }

    //我的课程：index为0时学习中，否则已购买
    public Observable<CourseIngredientResponce> getMyCourseList(int page, int index) {
        // index 0 selects getStudyCourse and any other value, negatives included, selects
        // getBuyCourse; both receive 20 and the page.
        return index == 0 ? getResourceService().getStudyCourse(20, page)
                : getResourceService().getBuyCourse(20, page);
    }

    //获取课程分类
    public Observable<HealthyClassTypeResponse> getCourseCategories(int page) {
        return getResourceService().getCourseCategories(page);
    }

    //课程购买-订单预览
    public Observable<OrderPreviewResponse> getOrderPreview(HashMap<String, Object> map) {
        // Preview and create both forward the caller's map untouched, so the map alone decides the
        // order details.
        return getResourceService().getOrderPreview(map);
    }

    //课程购买-创建订单
    public Observable<OrderCreateResponse> getOrderCreate(HashMap<String, Object> map) {
        return getResourceService().getOrderCreate(map);
    }

    //使用的支持的付款渠道
    public Observable<PayChannelResponse> getPayChannel() {
        // The fixed 5 used here also ends the getPayParams call below.
        return getResourceService().getPayChannels(5);
    }

    //调用支付接口
    public Observable<PayParamsResponse> getPayParams(String order1, String order2) {
        // The two order strings go first, in the order given, followed by the fixed 5.
        return getResourceService().getPayParams(order1, order2, 5);
    }

    public Observable<ArrayList<CourseAndLessonsResponse>> getCourseAndLessonsList(int page) {
        return getResourceService().getCourseAndLessonsList(page);
    }

    public Observable<CourseDetailsResponce> getCourseDetail(String id) {
        // Not the same call as GetCoursesDetail above: this one uses getCoursesDetail and decodes
        // into CourseDetailsResponce.
        return getResourceService().getCoursesDetail(id);
    }

    public Observable<ArrayList<HealthyClassResponce>> getCourseLessonsList(String id) {
        return getResourceService().getCourseLessonsList(id);
    }

    public Observable<HealthyClassResponce> getLessonsDetail(String id) {
        return getResourceService().getLessonsDetail(id);
    }

    public Observable<BaseResponse> getPlayFrequency(String id) {
        return getResourceService().getPlayFrequency(id);
    }

    public Observable<BaseResponse> recordLearnDuration(HashMap<String, Object> map) {
        // The map is forwarded untouched, as in buyCourseLesson and getBindProviderCode below.
        return getResourceService().recordLearnDuration(map);
    }

    //购买课程课时
    public Observable<BaseResponse> buyCourseLesson(HashMap<String, Object> map) {
        return getResourceService().buyCourseLesson(map);
    }

    //判断是否绑定第三方账号
    public Observable<BooleanResponse> getBindProviderCode(HashMap<String, Object> map) {
        return getResourceService().getBindProviderCode(map);
    }

    //删除观看记录
    public Observable<BaseResponse> deleteLearnRecord(String id) {
        return getResourceService().deleteLearnRecord(id);
    }

    //获取学习广场课程
    public Observable<ArrayList<HealthyClassResponce>> learnHomeLessons() {
        return getResourceService().learnHomeLessons();
    }

    //一键登录
    public Observable<LoginResponse.ResultBean> keyLogin(String... param) {
        // Login host; values map to token, phoneNumber, validateCode and channelCode in that
        // order.
        return getNewLoginService().keyLogin(creatParams(new String[]{"token", "phoneNumber", "validateCode", "channelCode"},param));
    }

    //微信登录
    public Observable<LoginResponse.ResultBean> newWXLogin(String... param) {
        // Login host; four keys in the order clientId, uid, encryptedData, iv.
        return getNewLoginService().newWXLogin(creatParams(new String[]{"clientId", "uid", "encryptedData", "iv"},param));
    }

    //数据上报
    public Observable<BaseResponse> reportDate(String pageName,String eventType,String eventValue,String eventParameters) {
        // The session id is generated only when empty and stored in the static
        // UserConstant.SessionId, so later reports reuse it while it stays non-empty.
        if (TextUtils.isEmpty(UserConstant.SessionId)){
            UserConstant.SessionId = UIHelper.getRandomStr();
        }
        // Built by hand instead of with creatJson, so empty values are not filtered out before
        // serialization.
        Map<String, String> jsonObject = new HashMap<>();
        jsonObject.put("deviceId", DeviceUtil.getDeviceId());
        jsonObject.put("sessionId", UserConstant.SessionId);
        jsonObject.put("icd", JK724Utils.getReferralCode());
        jsonObject.put("applicationName", "App");
        jsonObject.put("clientVersion", DeviceUtil.getBuildVersion());
        jsonObject.put("pageName", pageName);
        // Carries UserConstant.ReferPageName as it is at call time.
        jsonObject.put("urlParameters", UserConstant.ReferPageName);

        jsonObject.put("eventType",eventType);
        jsonObject.put("eventValue",eventValue);
        jsonObject.put("eventParameters",eventParameters);
        // Client time in milliseconds since the epoch, sent as text.
        jsonObject.put("time",System.currentTimeMillis() + "");
        // The single event object is wrapped in square brackets, so the server receives a JSON
        // array holding one report, such as [{"pageName":"home",...}].
        return getHomeNetService().reportDate(creatBody("[" + JKApplication.getApp().getGson().toJson(jsonObject) + "]"));
    }

    //获取首启协议内容及下次弹窗时间
    public Observable<AppFirstPopupBean> getAppFirstPopupAgreement() {
        return getHomeNetService().getAppFirstPopupAgreement();
    }
}
