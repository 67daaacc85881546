/*
 * Declares the Retrofit endpoints behind the app's home-side screens. They cover user comments and
 * favorites, invitations and follow-up visits, notification history, disease records, to-do tasks,
 * questions and answers, image upload, health indicator data, daily check-in records and poster
 * materials. Retrofit turns each annotated method into an HTTP request from its path, query,
 * path-segment and body parameters. Every method returns an RxJava Observable, so the request is
 * sent when a caller subscribes and the converted response arrives as its item. The interface
 * keeps no state. Paths that start with "/" resolve from the server root, while the few without it
 * resolve under the base URL's own path.
 */
package com.studio.sfkr.healthier.common.net;

import com.studio.sfkr.healthier.common.net.support.bean.AddProductListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.AdvertisResponse;
import com.studio.sfkr.healthier.common.net.support.bean.AnswerDetailResponce;
import com.studio.sfkr.healthier.common.net.support.bean.AppFirstPopupBean;
import com.studio.sfkr.healthier.common.net.support.bean.AppVersionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInDaysResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInProjectResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInScoreResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ClockInTypeResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CustomerActionResponse;
import com.studio.sfkr.healthier.common.net.support.bean.CusultingMessageResponce;
import com.studio.sfkr.healthier.common.net.support.bean.GoodsCommentQueryResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthCollegeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthPlanResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyDataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyItemResponce;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyMpChartResponse;
import com.studio.sfkr.healthier.common.net.support.bean.IndicatorResponce;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.IntegralResponce;
import com.studio.sfkr.healthier.common.net.support.bean.InviteListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.InviteResponse;
import com.studio.sfkr.healthier.common.net.support.bean.IsFavoritedResponce;
import com.studio.sfkr.healthier.common.net.support.bean.LevelAccountResponce;
import com.studio.sfkr.healthier.common.net.support.bean.MaterialItemResponse;
import com.studio.sfkr.healthier.common.net.support.bean.MaterialTypeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.MedicalResponse;
import com.studio.sfkr.healthier.common.net.support.bean.MessageCenterResponce;
import com.studio.sfkr.healthier.common.net.support.bean.MessageListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.NavigationsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.QaListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.QuestionResponce;
import com.studio.sfkr.healthier.common.net.support.bean.RecordDatesResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerCustomerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerDataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ServerRedDtoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StsCredentResponce;
import com.studio.sfkr.healthier.common.net.support.bean.TabHostResponce;
import com.studio.sfkr.healthier.common.net.support.bean.TaskListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.TaskTypeResponce;
import com.studio.sfkr.healthier.common.net.support.bean.UnanswerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.UpdateInviteResponse;
import com.studio.sfkr.healthier.common.net.support.bean.ViewConfigResponce;
import com.studio.sfkr.healthier.common.net.support.bean.VisitCustomerResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitDetailResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VisitListResponse;
import com.studio.sfkr.healthier.common.net.support.bean.answerResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.MedicalDetailResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.ServerAiResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * <p>网络请求接口</p>
 */

public interface HomeNetService {



    /**
     * Fetches one page of comments on a topic: maxResult is the page size and skipCount is how
     * many entries to skip, so maxResult 10 with skipCount 20 asks for the third page of ten.
     */
    @GET("/api/UserComments/Common")
    Observable<GoodsCommentQueryResponse> GetCommon(@Query("commentTopicType")String commentTopicType ,
                                                    @Query("topicId")String topicId ,
                                                    @Query("maxResult")int maxResult ,
                                                    @Query("skipCount")int skipCount);



    /**
     * The caller builds the RequestBody, and Retrofit sends it as given without running it through
     * a converter.
     */
    @POST("/api/My/UserFavorites")
    Observable<BaseResponse>Favorites(@Body RequestBody body);



    /**
     * relatedCode is URL-encoded into the path and userFavoriteType travels as a query, so one
     * DELETE removes one related item of one favorite type.
     */
    @DELETE("/api/My/UserFavorites/{relatedCode}/Cancel")
    Observable<BaseResponse>cancleFavorites(@Path("relatedCode") String relatedCode,@Query("userFavoriteType") int userFavoriteType);


    /**
     * userFavoriteType is a boxed Integer here, unlike the int above, so passing null makes
     * Retrofit leave that query key out instead of sending a number.
     */
    @GET("/api/My/UserFavorites/IsFavorited")
    Observable<IsFavoritedResponce>isFavorited(@Query("relatedCode")String relatedCode,@Query("userFavoriteType")Integer userFavoriteType);




    @POST("/api/Health/Invitation/AddOrUpdate")
    Observable<BaseResponse> InvitationAddOrUpdate(@Body RequestBody addOrUpdate);

    /**
     * Loads one invitation by id, returning the response type used for the update screen.
     */
    @GET("/api/Health/Invitation")
    Observable<UpdateInviteResponse> GetInvitaDetail(@Query("id") String id);

    /**
     * The query keys carry an "input." prefix and must match it exactly; maxResultCount and
     * skipCount page the list as an offset, the same way as the comment query above.
     */
    @GET("/api/Health/FollowUpRecords/Customers")
    Observable<VisitListResponse> GetCFollowUpRecords(@Query("input.filter") String filter,
                                                      @Query("input.maxResultCount") int maxResultCount,
                                                      @Query("input.skipCount")int skipCount);


    /**
     * Both range ends are plain strings, so the caller formats them; the end key is sent as
     * "enDateTime", unlike the "endDateTime" key in GetTaskDate.
     */
    @GET("/api/Health/InvitationDate/ByCustomer")
    Observable<StringListResponse> GetInvitaDateByCustomer(@Query("customerId") String customerId ,
                                                           @Query("startDateTime") String startDateTime,
                                                           @Query("enDateTime")String enDateTime);


    @GET("/api/Health/HealthManager/LevelPrivilegeIndex")
    Observable<LevelAccountResponce> LevelPrivilegeIndex();

    /**
     * The Java parameter named input is sent under the query key "invitationDate".
     */
    @GET("/api/Health/Invitations/ByCustomer")
    Observable<InviteResponse> GetInvitaByCustomer(@Query("customerId") String customerId ,
            @Query("invitationDate") String input);


    /**
     * The arguments go category, platform, page size, then skip count; the question-and-answer
     * lists below take skipCount before maxResultCount, so their positional int arguments are easy
     * to swap.
     */
    @GET("/api/My/NotificationHistory/GetAll")
    Observable<MessageListResponce> GetMessageAll(@Query("categoryCode") String categoryCode , @Query("showAtPlatform") String showAtPlatform ,@Query("maxResultCount")int maxResultCount,@Query("skipCount")int skipCount);

    @POST("/api/My/NotificationHistory/DeleteByCategoryCode")
    Observable<BaseResponse> DeleteByCategoryCode(@Query("categoryCode") String categoryCode);



    @POST("/api/My/NotificationHistory/DeleteById")
    Observable<BaseResponse> DeleteById(@Query("id") String id);


    /**
     * Both the task type and the id are sent as query strings on a GET.
     */
    @GET("/api/Health/HealthManager/GetFranctionByTask")
    Observable<IntegralResponce> GetFranctionByTask(@Query("taskType") String taskType,@Query("id") String id);

    @GET("/api/Health/HealthManager/OccupationList")
    Observable<StringListResponse> GetOccupationList();

    @POST("/api/Health/SetAllCustomerMessageIsRead")
    Observable<BaseResponse> SetAllCustomerMessageIsRead();

    /**
     * Marks everything under the HealthStudio path segment as read, with no parameters and an
     * empty body.
     */
    @POST("/api/My/NotificationHistory/MarkAsReadAll/HealthStudio")
    Observable<BaseResponse> ReadAll();

    /**
     * Unlike DeleteByCategoryCode, which puts the category in the query, this call takes its input
     * as a prebuilt request body.
     */
    @POST("/api/My/NotificationHistory/MarkAsReadByCategoryCode")
    Observable<BaseResponse> ItemReadAll(@Body RequestBody mRequestBody);


    @GET("/api/My/NotificationHistory/GetHasNotReadNum/HealthStudio")
    Observable<StringResponse> GetNotReadNum();

    @GET("/api/My/NotificationHistory/GetAllCategories/HealthStudio")
    Observable<MessageCenterResponce> GetHealthStudio();


    @POST("/api/Health/DiseaseRecord/AddOrUpdate")
    Observable<BaseResponse> AddOrUpdate(@Body RequestBody addOrUpdate);

    @GET("/api/Health/DiseaseRecord")
    Observable<MedicalDetailResponse> GetDiseaseRecord(@Query("id") String id);


    /**
     * The Java parameter named input holds the customer id and is sent as "input.customerId",
     * followed by the offset paging pair.
     */
    @GET("/api/Health/DiseaseRecords")
    Observable<MedicalResponse> GetDiseaseRecords(@Query("input.customerId") String input,@Query("input.maxResultCount")int maxResultCount,@Query("input.skipCount")int skipCount);


    /**
     * Sends no paging parameters, so all follow-up records for the customer come back in one
     * response.
     */
    @GET("/api/Health/FollowUpRecords/ByCustomer")
    Observable<VisitCustomerResponse> GetByCustomer(@Query("customerId") String input);



    @POST("/api/Health/FollowUpRecord/AddOrUpdate")
    Observable<BaseResponse> VisitAddOrUpdate(@Body RequestBody addOrUpdate);



    @GET("/api/Health/FollowUpRecord")
    Observable<VisitDetailResponse> GetVisitDetail(@Query("id") String id);

    @POST("/api/Health/FollowUpRecord/Remove")
    Observable<BaseResponse> VisitRemove(@Query("id") String id);

    /**
     * Complete and NotComplete are separate POSTs that each take only the invitation id, not one
     * call with a flag; the to-do task pair below follows the same pattern.
     */
    @POST("/api/Health/Invitation/Complete")
    Observable<BaseResponse> InviteComplete(@Query("id") String id);

    @POST("/api/Health/Invitation/NotComplete")
    Observable<BaseResponse> InviteNotComplete(@Query("id") String id);



    /**
     * invitationStatus and filter are free strings; if either is null, Retrofit drops that key
     * from the URL.
     */
    @GET("/api/Health/Invitations")
    Observable<InviteListResponse> GetInvitations(@Query("input.invitationStatus") String invitationStatus
            ,@Query("input.filter")String filter
            ,@Query("input.maxResultCount")int maxResultCount
            ,@Query("input.skipCount")int skipCount);


    @GET("/api/Health/TodoTasks/ByDate")
    Observable<TaskListResponse> GetTaskByDate(@Query("date") String date);

    /**
     * The first parameter is named date but is sent as "startDateTime".
     */
    @GET("/api/Health/TaskDate")
    Observable<StringListResponse> GetTaskDate(@Query("startDateTime") String date ,@Query("endDateTime") String endDateTime);

    @GET("/api/Health/HealthManager/FranctionTaskSimpleList")
    Observable<TaskTypeResponce> FranctionTaskSimpleList();

    @POST("/api/Health/TodoTask/Complete")
    Observable<BaseResponse> TaskComplete(@Query("id")String id);

    @POST("/api/Health/TodoTask/NotComplete")
    Observable<BaseResponse> TaskNoComplete(@Query("id")String id);



    /**
     * skipCount comes before maxResultCount in this method and in the next two.
     */
    @GET("/api/WenDa/AnsweredList")
    Observable<answerResponce> AnsweredList(@Query("skipCount")int skipCount,@Query("maxResultCount")int maxResultCount);

    @GET("/api/WenDa/WaitingAnswereQuestions")
    Observable<UnanswerResponce> UnAnsweredList(@Query("skipCount")int skipCount,@Query("maxResultCount")int maxResultCount);

    @GET("/api/WenDa/MyWenDaList")
    Observable<answerResponce> MyWenDaList(@Query("skipCount")int skipCount,@Query("maxResultCount")int maxResultCount);

    @GET("/api/WenDa/Answer")
    Observable<AnswerDetailResponce> getAnswerDetails(@Query("id")String id);

    @GET("/api/WenDa/Question")
    Observable<QuestionResponce> getQuestionDetails(@Query("id")String id);

    /**
     * Removes an answer through a GET request with the id in the query string.
     */
    @GET("/api/WenDa/DeleteAnswer")
    Observable<BaseResponse> DeleteAnswer(@Query("id")String id);



    @Multipart
    @POST("https://resource.studio.example/Uploader/UploadImage")
    Observable<UpdataResponse> uploadImg(@Part MultipartBody.Part Image);


    @POST("/api/Health/HealthManagers/Update")
    Observable<BaseResponse> saveEditUserData(@Body RequestBody mRequestBody);


    @GET("/api/HealthCollege/Courses/HomeRecommanded")
    Observable<HealthCollegeResponce> getHealthCollege();

    @GET("/api/Video/StsCredentials")
    Observable<StsCredentResponce> getStsCredentials();

    @GET("/api/Questionnaire/List")
    Observable<QaListResponse> getQaList();

    /**
     * Overloads the no-argument getQaList on the same path and adds a qty query, which the other
     * version leaves off.
     */
    @GET("/api/Questionnaire/List")
    Observable<QaListResponse> getQaList(@Query("qty")int size);

    /**
     * With no leading slash, this path resolves under the base URL's own path rather than the host
     * root.
     */
    @POST("api/app/report")
    Observable<BaseResponse> reportDate(@Body RequestBody mRequestBody);

    @GET("/api/AppViewConfigurations")
    Observable<ViewConfigResponce> getViewConfigurations();

    /**检测版本更新*/
    @GET("/api/AppVersion/Latest")
    Observable<AppVersionResponce> getCheckUpdata(@Query("input.appVersionNo") String appVersion,@Query("input.appVersionType") int appVersionType);



    /**商城广告*/
    @GET("/api/Advertising")
    Observable<AdvertisResponse> getHeadAds(@Query("input.code") String code,
                                            @Query("input.showPlace") String showPlace);

    /**判断健康管理数据*/
    @GET("api/Health/Navigations/App")
    Observable<NavigationsResponce> getMyNavigations(@Query("navigationType") int navigationType, @Query("customerId")String customerId);

    /**
     * Overload of the call above that sends navigationType alone, without the customerId query
     * key.
     */
    @GET("api/Health/Navigations/App")
    Observable<NavigationsResponce> getMyNavigations(@Query("navigationType") int navigationType);


    /**获取统计*/
    @GET("api/Healthy/Dietitians/StatisticalData")
    Observable<ServerDataResponse> getStatisticalData();

    /**
     * This path starts with "/", unlike its neighbors, so it resolves differently from them if the
     * base URL has a path segment.
     */
    @GET("/api/Dietitians/MyInfo")
    Observable<InfoResponse> getMyInfo();


    /**
     * The JSON array body is converted straight into an ArrayList, with no wrapper response around
     * it; the other ArrayList endpoints below work the same way.
     */
    @GET("api/Healthy/MyCustomerNews")
    Observable<ArrayList<ServerCustomerResponse>> getCustomerList();

    @GET("api/Healthy/MyCustomerNewsRedDot")
    Observable<ServerRedDtoResponse> getNewsRedDot();

    @GET("api/Healthy/MyCustomerNewsByCustomerId")
    Observable<ArrayList<CustomerActionResponse>> getCustomerNews(@Query("customerId")String customerId);

    /**
     * Despite the get prefix, this is a POST with an empty body, and the customer id goes only in
     * the query.
     */
    @POST("api/Healthy/SetCustomerNewsAllRead")
    Observable<BaseResponse> getClearAllRead(@Query("customerId")String customerId);
    
    


    /**
     * The Java parameter named description is sent under the query key "code".
     */
    @POST("api/Health/Navigation/NoticeAlreadyRead")
    Observable<StringResponse> setNoticeAlreadyRead(@Query("code") String description);


    @GET("api/pageContent/AppFirstPopupAgreement")
    Observable<AppFirstPopupBean> getAppFirstPopupAgreement();

    /**
     * Liking and cancelling a like are two separate POSTs, each taking only the answer id.
     */
    @POST("/api/WenDa/Answer/Zan")
    Observable<BaseResponse> setZan(@Query("id")String id);

    @POST("/api/WenDa/Answer/CancelZan")
    Observable<BaseResponse> setCancelZan(@Query("id")String id);

    /**
     * commentTopicType fills the path segment, so one method serves every topic type; the comment
     * itself travels in the body.
     */
    @POST("/api/UserComment/Submit/{commentTopicType}")
    Observable<BaseResponse> SubmitComment(@Path("commentTopicType")String commentTopicType,@Body RequestBody body);

    @POST("/api/UserComment/Reply")
    Observable<BaseResponse> SubmitReplyComment(@Body RequestBody body);

    /**
     * The comment id is part of the path, not the body or the query.
     */
    @POST("/api/UserComment/Delete/{id}")
    Observable<BaseResponse> SubmitDeleteComment(@Path("id") String id);

    /**
     * Removes a disease record by the id in the query, alongside AddOrUpdate and GetDiseaseRecord
     * above.
     */
    @POST("/api/Health/DiseaseRecord/Remove")
    Observable<BaseResponse> CanceRemove(@Query("id") String id);

    @POST("/api/tz/WeightPrivateMessage/Create")
    Observable<CusultingMessageResponce> setCreate(@Body RequestBody body);
    


    @GET("api/Healthy/HealthTopic/CustomizedAIList")
    Observable<ArrayList<ServerAiResponse>> getAiList();

    @GET("api/Healthy/CustomerHealthIndicators/GetTopicDataByCustomerId")
    Observable<ArrayList<HealthyDataResponse>> getHealthyData(@Query("customerId") String customerId);

    @GET("api/Healthy/CustomerHealthIndicators/GetTopicDetailDataByCustomerId")
    Observable<ArrayList<HealthyItemResponce>> getHealthyDataItem(@Query("customerId") String customerId);

    /**
     * Takes both the customer and indicator ids as queries; if either is null, Retrofit omits that
     * key.
     */
    @GET("api/Healthy/CustomerHealthIndicators/GetByIndicatorId")
    Observable<ArrayList<IndicatorResponce>> getHealthyIndicator(@Query("customerId") String customerId , @Query("indicatorId") String indicatorId);

    @GET("api/Healthy/CustomerHealthIndicators/GetByHealthTopicId")
    Observable<ArrayList<HealthyMpChartResponse>> getHealthyMpChart(@Query("customerId") String customerId , @Query("healthTopicId") String healthTopicId);


    @GET("api/Healthy/HealthTopic/AllList")
    Observable<ArrayList<HealthPlanResponse>> getHealthAllList();

    /**
     * Paging and sorting values are strings here, unlike the int paging elsewhere, so the caller
     * passes text such as "10" and "0".
     */
    @GET("/api/goods/SearchGoodsShare")
    Observable<AddProductListResponce> getAddProductList(@Query("input.maxResultCount") String maxResultCount,
                                                         @Query("input.skipCount") String skipCount,
                                                         @Query("input.sorting") String sorting,
                                                         @Query("input.filter") String filter);

    @GET("api/PosterMaterial/GetCategoryList")
    Observable<MaterialTypeResponce> getCategoryList();

    /**
     * The HashMap body is serialized by the configured converter. LoginService.getPosterMaterial
     * posts to the same resource with a leading slash and a prebuilt RequestBody.
     */
    @POST("api/PosterMaterial/GetList")
    Observable<MaterialItemResponse> getMaterialList(@Body HashMap<String, Object> map);


    /**
     * Each check-in query identifies the user by userId, health topic type and a date string, all
     * sent as query parameters.
     */
    @GET("api/Healthy/DayRecord/RecordProjectsByUserId")
    Observable<ArrayList<ClockInProjectResponse>> getRecordProject(@Query("userId") String userId,
                                                                   @Query("healthTopicType") String healthTopicType,
                                                                   @Query("date") String date);

    /**
     * Uses recordProjectType in place of a date, so the result covers one project type.
     */
    @GET("api/Healthy/DayRecord/RecordDatesAndScoreByUserId")
    Observable<RecordDatesResponse> getRecordDatesAndScore(@Query("userId") String userId,
                                                           @Query("healthTopicType") String healthTopicType,
                                                           @Query("recordProjectType") String recordProjectType);


    @GET("api/Healthy/DayRecord/StatisticByDateByUserId")
    Observable<ClockInScoreResponse> getStatisticByDate(@Query("userId") String userId,
                                                        @Query("healthTopicType") String healthTopicType,
                                                        @Query("date") String date);

    /**
     * Only this check-in call uses a leading slash and takes no parameters.
     */
    @GET("/api/Healthy/DayRecord/ProjectTypes")
    Observable<ArrayList<ClockInTypeResponse>> getProjectTypes();


    @GET("api/Healthy/DayRecord/ProjectsWithRecordDaysByUserId")
    Observable<ArrayList<ClockInDaysResponse>> getRecordDays(@Query("userId") String userId,
                                                             @Query("healthTopicType") String healthTopicType);

    /**
     * Batch deletions take a caller-built body; videos and articles use separate paths.
     */
    @POST("/api/My/CollegeVideos/BatchDelete")
    Observable<BaseResponse> deletVideosDraft(@Body RequestBody requestBody);

    @POST("/api/My/CollegeArticles/BatchDelete")
    Observable<BaseResponse> deletArticlesDraft(@Body RequestBody requestBody);

    //设置Top
    @POST("/api/My/HealthCollege/Video/{id}/Top")
    Observable<BaseResponse> setVideoTop(@Path("id")String id,@Body RequestBody mRequestBody);

    /**
     * The boolean parameter named Html is sent under the key "isHot" as the text "true" or
     * "false".
     */
    @GET("/api/HealthManagerTags")
    Observable<TabHostResponce> HealthManagerTags(@Query("isHot") boolean Html);
}
