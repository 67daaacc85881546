/*
 * Declares the app's HTTP endpoints as a Retrofit interface, in which each abstract method maps
 * one server route to an RxJava Observable of a response bean. Retrofit reads the annotations on
 * each method to build the request: @GET or @POST picks the verb and route, @Query values become
 * query parameters in declaration order, @Path values fill the braces in the route, and @Body
 * becomes the request body. Many routes are declared more than once as overloads that differ only
 * in which query parameters they send, so callers choose a filter by choosing an overload. The
 * methods share no state; each call builds its own request.
 */
package com.studio.sfkr.healthier.common.net;

import com.studio.sfkr.healthier.common.net.support.bean.BooleanResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CategoryListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CategoryResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClassTeacherResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClienteleResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ColumnResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CourseAndLessonsResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CourseDetailsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CourseIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CrowdNutritionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CurrentUserResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingDataResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingMessageResponce;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingResponce;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianDataResponce;
import com.studio.sfkr.healthier.common.net.support.bean.DietitianResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootCookResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootDetailResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootIngredientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FootNutrientValueResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FranctionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.FranctionRuleResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyClassTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HomeClientResponce;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.KnowledgeTagResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LessonsListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAccountResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAndPrivilegesResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ManagerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NewResponce;
import com.studio.sfkr.healthier.common.net.support.bean.OrderCreateResponse;
import com.studio.sfkr.healthier.common.net.support.bean.OrderPreviewResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PayChannelResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PayParamsResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PointsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.PrivilegesResponce;
import com.studio.sfkr.healthier.common.net.support.bean.QaListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.RequirementResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ServerManagerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.TabHostResponce;
import com.studio.sfkr.healthier.common.net.support.bean.UserInfoByUserIdResponce;
import com.studio.sfkr.healthier.common.net.support.bean.UserInfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VerifyResultResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VideoDetailsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.VideoTabResponce;
import com.studio.sfkr.healthier.common.net.support.bean.VisitResponse;
import com.studio.sfkr.healthier.common.net.support.bean.WorksEntity;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create turns this interface into a proxy, and returning Observable needs an RxJava call
 * adapter registered on that Retrofit instance. The Observables are cold: no request is sent until
 * subscription, and each new subscription sends the request again. Relative routes resolve against
 * the base URL, but the payment route that begins with "/" resolves against the host root and
 * drops any base path. Paging parameters are positional ints, and several methods take skipCount
 * before maxResultCount while others put it after, so swapped arguments still compile but ask for
 * the wrong page.
 */
public interface ResourceService {

    /**
     * 获取所有营养标签
     */
    @GET("api/NutritionTags")
    Observable<FootIngredientResponce> getNutritionTags();

    /**
     * Calls the tag route beside getNutritionTags with no parameters and maps the reply onto the
     * same FootIngredientResponce bean, so one parser handles both tag lists.
     */
    @GET("api/CrowdHealthTags")
    Observable<FootIngredientResponce> getCrowdHealthTags();

    /**
     * 发送方案需求
     */
    @GET("api/Healthy/HealthTopic/OpenedList")
    Observable<ArrayList<RequirementResponce>> getOpenedList();

    /**
     * 获取话题标签
     */

    @GET("api/Healthy/HealthTopic/List")
    Observable<ArrayList<KnowledgeTagResponce>> getTagList();

    /**
     * 我的信息
     */

    @GET("api/Healthy/Dietitians/MyInfo")
    Observable<InfoResponse> getMyInfo();

    /**
     * 获取绑定结果
     */

    @POST("api/Account/BindProviderCode")
    Observable<BooleanResponse> getBindProviderCode(@Body HashMap<String, Object> requestBody);

    /**
     * 提交认证资料
     */
    @POST("api/Healthy/Dietitians/SubmitInfo")
    Observable<LoginResponse> setSubmitInfo(@Body RequestBody stringObjectHashMap);

    /**
     * 提交修改资料
     */
    @POST("api/Healthy/Dietitians/UpdateInfo")
    Observable<LoginResponse> setUpdateInfo(@Body RequestBody stringObjectHashMap);

    /**
     * 用户更新
     */
    @POST("api/Healthy/UpdateCustomer")
    Observable<BaseResponse> UpdateCustomer(@Body RequestBody requestBody);

    /**
     * 创建/ 保存 宝力客
     */
    @POST("api/Healthy/Customers")
    Observable<StringResponse> setCustomers(@Body RequestBody requestBody);

    /**
     * 顾客动态
     */
    @GET("api/Healthy/CustomerNews")
    Observable<ArrayList<HomeClientResponce>> getCustomerNews();

/*******************************************************食材库********************************************************/
    /**
     * 所有菜单分类信息
     */

    @GET("api/tz/Foods/Categories")
    Observable<FootIngredientResponce> getCategories(@Query("foodType") int foodType);

    /**
     * 查询章节中不同分类的食物
     */

    @GET("api/tz/Foods/Categories")
    Observable<FootIngredientResponce> getCategories(@Query("nutritionTagId") String nutritionTagId, @Query("foodType") int foodType);

    /**
     * 查询营养成分中的食物
     */

    @GET("api/tz/Foods/Query")
    Observable<FootIngredientResponce> getNutritionTagIdQuery(@Query("maxResult") int maxResult, @Query("skipCount") int skipCount, @Query("nutritionTagId") String nutritionTagId, @Query("foodType") int foodType);

    /**
     * 查询人群饮食建议
     */

    @GET("api/tz/Foods/Query")
    Observable<FootIngredientResponce> getUserAndFoodRelationTypeQuery(@Query("maxResult") int maxResult, @Query("skipCount") int skipCount, @Query("userAndFoodRelationType") int userAndFoodRelationType, @Query("foodType") int foodType);

    /**
     * 分类ID查询食物
     */

    @GET("api/tz/Foods/Query")
    Observable<FootIngredientResponce> getCategoryIdorNutritionTagIdQuery(@Query("maxResult") int maxResult, @Query("skipCount") int skipCount, @Query("categoryId") String categoryId, @Query("nutritionTagId") String nutritionTagId, @Query("foodType") int foodType);

    /**
     * Same query route as getCategoryIdorNutritionTagIdQuery but without nutritionTagId, so the
     * server filters by category and food type only. maxResult is the page size and skipCount the
     * offset: maxResult 20 with skipCount 40 asks for items 41 to 60, the third page. A null
     * categoryId is left out of the URL by Retrofit, which leaves only paging and foodType.
     */
    @GET("api/tz/Foods/Query")
    Observable<FootIngredientResponce> getCategoryIdQuery(@Query("maxResult") int maxResult, @Query("skipCount") int skipCount, @Query("categoryId") String categoryId, @Query("foodType") int foodType);

    /**
     * 筛选查询
     */

    @GET("api/tz/Foods/Query")
    Observable<FootIngredientResponce> getFilterQuery(@Query("maxResult") int maxResult, @Query("skipCount") int skipCount, @Query("filter") String filter, @Query("foodType") int foodType);

    /**
     * 食材菜单食谱
     */

    @GET("api/tz/Foods/FoodMenuDetail")
    Observable<FootCookResponce> getFoodMenuDetail(@Query("foodId") String foodId);

    /**
     * 营养成份
     */

    @GET("api/tz/FoodNutrientValues")
    Observable<FootNutrientValueResponce> getFoodNutrientValues(@Query("foodId") String foodId);

    /**
     * 食材详情
     */

    @GET("api/tz/Foods/Details")
    Observable<FootDetailResponce> getFootDetails(@Query("foodId") String foodId);

/*********************************************************************微信分享*************************************************************/

    /**
     * 获取小程序二维码
     */

    @GET("api/weixin/MiniProgQrResource")
    Observable<StringResponse> MiniProgQrResource(@Query("clientId") String clientId, @Query("scene") String scene, @Query("page") String page);

    /**
     * 获取顾客身份
     */

    @GET("api/Healthy/CustomerByUserId/{userId}")
    Observable<UserInfoByUserIdResponce> CustomerOrUserInfoByUserId(@Path("userId") String userId);

    /**
     * 通过手机号码获取用户信息
     */

    @GET("api/Healthy/CustomerByPhoneNumber/{phoneNumber}")
    Observable<VisitResponse> GetCustomerOrUserInfo(@Path("phoneNumber") String phoneNumber);

    /**
     * 通过顾客ID获取顾客信息
     */

    @GET("api/Healthy/Customer")
    Observable<ClienteleResponse> GetCustomer(@Query("customerId") String customerId);

    /**
     * 搜索获取用户信息
     */

    @GET("api/Healthy/Customers")
    Observable<ArrayList<ClienteleListResponse>> GetCustomers(@Query("filter") String filter);

    /**
     * 获取大病状态标签/原始大病标签列表
     */

    @GET("api/NutritionTags/ByCrowdHealthTagId")
    Observable<CrowdNutritionResponce> ByCrowdHealthTagId(@Query("CrowdHealthTagId") String filter);


/***********************************************************营养师模块********************************************************************/
    /**
     * 我的资料
     */

    @GET("api/Healthy/Dietitians/CurrentDietitian")
    Observable<ManagerResponce> MyBaseInfo();

    /**
     * 更新我的资料
     */

    @POST("api/Healthy/Dietitians/UpdatePartInfo")
    Observable<BaseResponse> MyBaseInfo(@Body RequestBody requestBody);

    /**
     * 服务管理
     */

    @GET("api/Healthy/HealthTopic/All")
    Observable<ServerManagerResponse> getManagerAll();

    /**
     * 专栏详情
     */

    @GET("api/Healthy/selfCare/author/publish")
    Observable<ColumnResponse> GetMyHealthColumnInfo();

    /**
     * 删除视频
     */

    @GET("api/Healthy/selfCare/author/delete/{newsId}")
    Observable<BaseResponse> DelectCollegeVideo(@Path("newsId") String newsId);

    /**
     * 正在咨询
     */

    @GET("api/Healthy/Conversations/ForDietitian")
    Observable<ArrayList<CusultingResponce>> PrivateMessageUserList();

    /**
     * 咨询记录
     */

    @GET("api/Healthy/Message/Records")
    Observable<ArrayList<CusultingListResponse>> getRecords(@Query("conversationId") String conversationId, @Query("maxResultCount") int maxResultCount, @Query("skipCount") int skipCount);

    /**
     * 创建对话
     */

    @POST("api/Healthy/Conversations/DietitianCreate")
    Observable<CusultingDataResponce> getDietitianCreate(@Query("withUserId") String withUserId);

    /**
     * 知识库
     */

    @GET("api/Healthy/knowledge/selfCare/recommend")
    Observable<KnowledgeResponce> getMaterialsAll();

    /**
     * 知识库标签
     */

    @GET("api/Healthy/knowledge/selfCare/tags")
    Observable<ArrayList<KnowledgeTagResponce>> getTags();

    /**
     * 知识库自媒体KindTabs
     */

    @GET("api/Healthy/knowledge/selfCare/KindTabs")
    Observable<KnowledgeResponce> getKindTabs(@Query("Query.Kind") String kind, @Query("Query.TagId") String type, @Query("maxResultCount") int maxResultCount, @Query("skipCount") String skipCount);

    /**
     * 知识库详情
     */

    @GET("api/Healthy/knowledge/selfCare/v2/materials/{newsId}")
    Observable<VideoDetailsResponce> getVideoDetail(@Path("newsId") String newsId);

    /**
     * 发送者任意文本消息
     */

    @POST("api/Healthy/Message/BatchSendToCustomer")
    Observable<CusultingMessageResponce> ToCustomerBatch(@Body RequestBody requestBody);

    /**
     * Single-recipient form of ToCustomerBatch on its own route with the same reply type. The
     * RequestBody goes out unchanged, so the caller must set its content and media type to match
     * what the server expects.
     */
    @POST("api/Healthy/Message/SendToCustomer")
    Observable<CusultingMessageResponce> ToCustomer(@Body RequestBody requestBody);

    /**
     * 我的积分
     */

    @GET("api/Healthy/TotalPointsRecords")
    Observable<ArrayList<FranctionResponce>> FranctionRecords(@Query("month") String month, @Query("maxResultCount") int maxResultCount, @Query("skipCount") int skipCount);

    /**
     * Overload of the three-argument FranctionRecords that adds channelId to narrow the totals to
     * one channel. Retrofit omits a query parameter whose value is null, so passing null here
     * sends the same request as the three-argument form; month and channelId are sent as strings
     * exactly as given.
     */
    @GET("api/Healthy/TotalPointsRecords")
    Observable<ArrayList<FranctionResponce>> FranctionRecords(@Query("month") String month, @Query("maxResultCount") int maxResultCount, @Query("skipCount") int skipCount, @Query("channelId") String channelId);

    /**
     * 积分增加减少的记录
     */

    @GET("api/Healthy/PointsRecords")
    Observable<ArrayList<FranctionResponce>> Franction2Records(@Query("month") String month, @Query("maxResultCount") int maxResultCount, @Query("skipCount") int skipCount);

    /**
     * Same channel-filter overload pattern as FranctionRecords, but on the per-change
     * PointsRecords route, which lists individual increases and decreases rather than totals. A
     * null channelId falls back to the unfiltered request because Retrofit drops null query
     * values.
     */
    @GET("api/Healthy/PointsRecords")
    Observable<ArrayList<FranctionResponce>> Franction2Records(@Query("month") String month, @Query("maxResultCount") int maxResultCount, @Query("skipCount") int skipCount, @Query("channelId") String channelId);

    /**
     * 积分规则
     */

    @GET("api/Healthy/DietitianAccount/PointsRule")
    Observable<FranctionRuleResponce> FranctionRule();

    /**
     * 积分添加方式
     */

    @GET("api/Healthy/DietitianAccount/PointsChangeWayList")
    Observable<ArrayList<PointsResponce>> pointsChangeWayList(@Query("isAddPoints") boolean isAddPoints);

    /**
     * Uses its own AddPointsWayList route, unlike pointsChangeWayList(boolean) and
     * PointsChangeWayList(), which share the PointsChangeWayList route. Those two are separate
     * methods because Java names are case-sensitive. The boolean form sends isAddPoints as "true"
     * or "false", while the no-argument form sends no flag and leaves the choice to the server
     * default.
     */
    @GET("api/Healthy/DietitianAccount/AddPointsWayList")
    Observable<ArrayList<PointsResponce>> AddPointsWayList();

    /**
     * 积分减少方式
     */

    @GET("api/Healthy/DietitianAccount/PointsChangeWayList")
    Observable<ArrayList<PointsResponce>> PointsChangeWayList();

    /**
     * 等待回答
     */

    @GET("api/Healthy/WenDa/AnsweredAndWaitingAnswer")
    Observable<ArrayList<DietitianResponce>> AnsweredAndWaitingAnswer(@Query("questionType") int questionType, @Query("skipCount") int skipCount, @Query("maxResultCount") int maxResultCount);

    /**
     * 全部订单
     */

    @GET("api/Healthy/WenDa/ListFoDietitian")
    Observable<ArrayList<DietitianResponce>> ListFoDietitian(@Query("questionType") int questionType, @Query("skipCount") int skipCount, @Query("maxResultCount") int maxResultCount);

    /**
     * 查询营养师专栏
     */

    @GET("api/Healthy/Dietitians/Query")
    Observable<ArrayList<DietitianDataResponce>> getQuery();

    /**
     * Overload of getQuery() that adds a TagId filter on the same route. Passing null makes
     * Retrofit omit TagId, so the request is then the same as the no-argument getQuery().
     */
    @GET("api/Healthy/Dietitians/Query")
    Observable<ArrayList<DietitianDataResponce>> getQuery(@Query("TagId") String TagId);

    /**
     * 随访
     */

    @GET("api/Healthy/Questionnaire/List")
    Observable<QaListResponse> getQaList(@Query("qty") int qty);

    /**
     * 身份认证
     */

    @GET("api/Healthy/DietitianTags")
    Observable<ArrayList<TabHostResponce>> getDietitianTags();

    /**
     * The HashMap body is not a RequestBody, so it is turned into bytes by the converter
     * registered on the Retrofit instance. Without a converter that can handle a Map, building
     * this call fails. The reply is only the base response, so any verification outcome has to be
     * read through getVerifyResult.
     */
    @POST("api/feeSplitting/identity/verify")
    Observable<BaseResponse> getVerify(@Body HashMap<String, Object> requestBody);

    @POST("api/feeSplitting/identity/verify/result")
    Observable<VerifyResultResponse> getVerifyResult();

    /**
     * 分成模块
     */

    @GET("api/feeSplitting/account/getNavigation")
    Observable<NavigationResponce> getNavigation();

    /**
     * Second no-argument route under the feeSplitting account group beside getNavigation. It takes
     * no input and maps the reply onto LevelResponce.
     */
    @GET("api/feeSplitting/account/getLevel")
    Observable<LevelResponce> getLevel();

    /**
     * 我的课程
     */
    //1.1我购买的课程
    @GET("api/Healthy/CourseLessons/Purchased")
    Observable<CourseIngredientResponce> getBuyCourse(@Query("MaxResultCount") int MaxResultCount, @Query("SkipCount") int SkipCount);

    //1.2我学过的课程
    @GET("api/Healthy/CourseLessons/Learning")
    Observable<CourseIngredientResponce> getStudyCourse(@Query("MaxResultCount") int MaxResultCount, @Query("SkipCount") int SkipCount);

    //2.搜索课程
    @GET("api/Healthy/Courses/SearchLessons")
    Observable<CourseIngredientResponce> getSearchCourse(@Query("MaxResultCount") int MaxResultCount, @Query("SkipCount") int SkipCount, @Query("filter") String filter);

    /**
     * 素材搜索
     */

    @GET("api/healthy/selfCare/search/all")
    Observable<VideoTabResponce> getVideoTag(@Query("query") String query, @Query("maxResultCount") int maxResultCount, @Query("skipCount") int skipCount);

    /**
     * No-argument form of the recommend route, which sends no paging parameters and so leaves page
     * size and offset to the server defaults.
     */
    @GET("api/Healthy/selfCare/search/recommend")
    Observable<VideoTabResponce> getTagRecommend();

    /**
     * Paged overload of getTagRecommend on the same route. Because both values are primitive ints
     * they can never be null and are always sent: maxResultCount 10 with skipCount 10 asks for the
     * second block of ten.
     */
    @GET("api/Healthy/selfCare/search/recommend")
    Observable<VideoTabResponce> getTagRecommend(@Query("maxResultCount") int maxResultCount, @Query("skipCount") int skipCount);

    /**
     * 咨询套餐详情
     */
    @GET("api/Healthy/Courses/CourseAndLessonsList")
    Observable<ArrayList<CourseAndLessonsResponse>> getCourseAndLessonsList(@Query("CourseCategoryId") int CourseCategoryId);

    //6.1获取视频和音频列表接口
    @GET("api/Healthy/selfCare/news/hots")
    Observable<NewResponce> getNewsHots(@Query("skipCount") int skipCount, @Query("maxResultCount") int maxResultCount);

    //首页课程分类及课程
    @GET("api/Healthy/Courses/Home")
    Observable<CategoryListResponse> GetCoursesHome();

    //课程分类详情
    @GET("api/Healthy/Courses/{courseId}")
    Observable<CategoryResponse> GetCoursesDetail(@Path("courseId") String courseId);

    //8.获取课程分类列表
    @GET("api/Healthy/CourseCategories/Home")
    Observable<ArrayList<HealthyClassTypeResponse>> getHealthyClassType();

    //8.根据课程分类Id获取课程分类详情
    @GET("api/Healthy/CourseCategories/ById")
    Observable<HealthyClassTypeResponse> getCourseCategories(@Query("id") int id);

    //9.获取指定分类课程课程列表
    @GET("api/Healthy/CourseLessons/ByCourseId")
    Observable<ArrayList<HealthyClassResponce>> getCourseLessonsList(@Query("courseId") String courseId);

    //10.2课程参演讲师列表
    @GET("api/Healthy/Lecturers")
    Observable<ArrayList<ClassTeacherResponce>> getClassTeacherList(@Query("maxResultCount") int maxResultCount);

    //10.3获取课程列表
    @GET("api/Healthy/Courses/HomeLessons")
    Observable<ArrayList<HealthyClassResponce>> getClassList();

    //11.1门岗详情
    @GET("api/Healthy/Courses/Detail")
    Observable<CourseDetailsResponce> getCoursesDetail(@Query("courseId") String courseId);

    //12. 近期要学的课程
    @GET("api/Healthy/Courses/LearnHomeLessons")
    Observable<ArrayList<HealthyClassResponce>> learnHomeLessons();

    //13. 课程详情
    @GET("api/Healthy/CourseLessons/Detail")
    Observable<HealthyClassResponce> getLessonsDetail(@Query("id") String id);

    //14. 获取当前课程最新收听状态列表
    @GET("api/Healthy/CourseLessons/{courseId}")
    Observable<LessonsListResponse> GetCourseLessons(@Path("courseId") String courseId);

    //15. 课程订单预览
    @POST("api/Healthy/CourseLessons/OrderPreview")
    Observable<OrderPreviewResponse> getOrderPreview(@Body HashMap<String, Object> requestBody);

    //16. 创建课程订单
    @POST("api/Healthy/CourseLessons/OrderCreate")
    Observable<OrderCreateResponse> getOrderCreate(@Body HashMap<String, Object> requestBody);

    //16. 批量购买课程
    @POST("api/Healthy/CourseLessons/BatchBuyCourseLesson")
    Observable<BaseResponse> buyCourseLesson(@Body HashMap<String, Object> requestBody);

    //17. 获取支付渠道
    @GET("api/Payment/PayChannels")
    Observable<PayChannelResponse> getPayChannels(@Query("deviceSource") int deviceSource);

    //18. 获取支付参数
    @GET("/api/Payment/Pay")
    Observable<PayParamsResponse> getPayParams(@Query("orderNumber") String orderNumber, @Query("clientUniqueName") String clientUniqueName, @Query("deviceSource") int deviceSource);

    //19. 记录课程用户单次学习总时长
    @POST("api/Healthy/CourseLessons/RecordLearnDuration")
    Observable<BaseResponse> recordLearnDuration(@Body HashMap<String, Object> requestBody);

    //20. 记录课程被播放次数，播放课程时调用
    @POST("api/Healthy/CourseLessons/RecordPlayFrequency")
    Observable<BaseResponse> getPlayFrequency(@Query("courseLessonId") String courseLessonId);

    //21. 删除课程访问记录
    @POST("api/Healthy/CourseLessons/DeleteLearnRecord")
    Observable<BaseResponse> deleteLearnRecord(@Query("lessonId") String lessonId);

    //自媒体
    //草稿箱文章
    @GET("api/Healthy/selfCare/author/drafts")
    Observable<WorksEntity> getArticlesDraft(@Query("MaxResultCount") int MaxResultCount, @Query("SkipCount") int SkipCount, @Query("Query.Kind") int Kind);

    //我的文章
    @GET("api/Healthy/selfCare/author/works")
    Observable<WorksEntity> getHealthArticles(@Query("Query.Kind") String Kind, @Query("Query.AuthorId") String AuthorId, @Query("MaxResultCount") String MaxResultCount, @Query("SkipCount") String SkipCount);

    //草稿箱视频
    @GET("api/Healthy/selfCare/author/drafts")
    Observable<WorksEntity> getVideosDraft(@Query("MaxResultCount") int MaxResultCount, @Query("SkipCount") int SkipCount, @Query("Query.Kind") int Kind);

    //我的视频
    @GET("api/Healthy/selfCare/author/works")
    Observable<WorksEntity> getHealthVideos(@Query("Query.Kind") String Kind, @Query("Query.AuthorId") String AuthorId, @Query("MaxResultCount") String MaxResultCount, @Query("SkipCount") String SkipCount);

    //发布视频
    @POST("api/Healthy/selfCare/author/createOrModify")
    Observable<VideoDetailsResponce> submitCollegeVideo(@Body RequestBody requestBody);

    //获取视频详情
    @GET("api/Healthy/selfCare/author/works/{newsId}")
    Observable<VideoDetailsResponce> works(@Path("newsId") String newsId);

    //获取用户信息
    @GET("api/My/UserInfo")
    Observable<UserInfoResponse> getUserInfo();

    //获取用户信息
    @GET("api/Healthy/DietitianAccount/CurrentUser")
    Observable<CurrentUserResponce> getCurrentUser();

    //获取用户等级及特权
    @GET("api/Healthy/DietitianAccount/LevelAndPrivileges")
    Observable<ArrayList<LevelAndPrivilegesResponce>> getLevelAndPrivileges();

    //获取用户积分等级
    @GET("api/Healthy/DietitianAccount/PointsIndex")
    Observable<LevelAccountResponce> getLevelPrivilegeIndex();

    //获取用户特权列表
    @GET("api/Healthy/DietitianAccount/Privileges")
    Observable<ArrayList<PrivilegesResponce>> Privileges();

    /**
     * Overload of Privileges() on a separate PrivilegesByLevel route that adds the level as a
     * string query parameter. A null level is left out of the URL by Retrofit, so the server
     * receives the route with no level at all.
     */
    @GET("api/Healthy/DietitianAccount/PrivilegesByLevel")
    Observable<ArrayList<PrivilegesResponce>> Privileges(@Query("level") String level);
}
