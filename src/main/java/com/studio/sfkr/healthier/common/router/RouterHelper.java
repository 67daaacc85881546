/*
 * Turns route paths, web addresses and H5 page keys into ARouter navigations through static
 * methods, so callers never build a Postcard themselves. init must run once, before any
 * navigation, to register the generated route indexes and start ARouter. It also takes the network
 * API from the application component. H5 bridge messages come in through h5jumpRule, and page keys
 * from elsewhere come in through the two jumpUrl overloads. Each maps a topage key to a jumpTo
 * helper or a direct jump, which ends in jump or openUrl. isNative reads the application's view
 * map to choose between a native screen and a web page, and WeChat mini programs are launched
 * through the WeChat open SDK.
 */
package com.studio.sfkr.healthier.common.router;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.AddProductListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VideoDetailsResponce;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.h5brige.WebViewActivity;
import com.studio.sfkr.healthier.h5brige.common.bean.JSMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * 页面跳转帮助类
 */

public class RouterHelper {
    /**
     * Guards init so that later calls do nothing. It becomes true only after route registration
     * and ARouter.init have both returned, so a failed registration leaves it false and the next
     * init call tries again.
     */
    private static boolean hasInit;

    /**
     * Set by the first successful init from the application component, so it stays null until init
     * has run.
     */
    private static NetApi netApi;

    /**
     * Must run before any jump method, because ARouter cannot resolve a route before init. openLog
     * and openDebug are called first because ARouter reads those flags during init.
     */
    public static void init(Application application) {
        if (!hasInit) {
            ARouter.openLog();
            ARouter.openDebug();
            // No build plugin writes the route registration here: register the generated indexes
            // the way its code would, before init.
            try {
                // register is a private static method, so it is looked up reflectively and made
                // accessible, then invoked with a null receiver.
                java.lang.reflect.Method register = com.alibaba.android.arouter.core.LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                // Each index name is appended to the common routes package prefix. "Root$$app"
                // becomes the class com.alibaba.android.arouter.routes.ARouter$$Root$$app.
                for (String index : new String[]{"Root$$app", "Root$$arouterapi", "Providers$$arouterapi"})
                    register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + index);
            } catch (ReflectiveOperationException e) {
                // A missing index class or method aborts startup here instead of letting every
                // later navigation fail to find its route.
                throw new IllegalStateException(e);
            }
            ARouter.init(application);
            hasInit = true;
            // JKApplication.getApp() must already return the running application when init is
            // called.
            netApi = JKApplication.getApp().getAppComponent().getNetApi();
        }
    }

    /**
     * With no context argument, ARouter starts the target from its application context. The same
     * holds for every overload below that calls navigation().
     */
    public static void jump(String url) {
        ARouter.getInstance().build(url).navigation();
    }

    /**
     * The started activity's result comes back to mContext's onActivityResult under requestCode.
     */
    public static void jumpForResult(String url, Activity mContext, int requestCode) {
        ARouter.getInstance().build(url).navigation(mContext, requestCode);
    }

    /**
     * Every entry becomes a String extra. An empty map gives a plain navigation with no extras,
     * and a null map throws before any navigation.
     */
    public static void jump(String url, Map<String, String> params) {
        Set<String> set = params.keySet();
        Postcard postcard = ARouter.getInstance().build(url);
        for (String key : set) {
            String value = params.get(key);
            postcard.withString(key, value);
        }
        postcard.navigation();
    }

    /**
     * The single-extra overloads differ only in the Bundle type used, so Java overload resolution
     * on the value's static type decides which extra type the target page sees.
     */
    public static void jump(String url, String key, boolean value) {
        ARouter.getInstance().build(url)
                .withBoolean(key, value)
                .navigation();
    }

    public static void jump(String url, String key, float value) {
        ARouter.getInstance().build(url)
                .withFloat(key, value)
                .navigation();
    }

    public static void jump(String url, String key, int value) {
        ARouter.getInstance().build(url)
                .withInt(key, value)
                .navigation();
    }

    public static void jump(String url, String key, String value) {
        ARouter.getInstance().build(url)
                .withString(key, value)
                .navigation();
    }

    /**
     * withObject does not store the object directly. ARouter converts it to a string through its
     * serialization service, so the target must read it back the same way.
     */
    public static void jump(String url, String key, Object value) {
        ARouter.getInstance().build(url)
                .withObject(key, value)
                .navigation();
    }

    public static void jump(String url, String key, String value2, String key2, boolean value4) {
        ARouter.getInstance().build(url)
                .withString(key, value2)
                .withBoolean(key2, value4)
                .navigation();
    }

    public static void jump(String url, String key, int value3, String key2, String value2) {
        ARouter.getInstance().build(url)
                .withInt(key, value3)
                .withString(key2, value2)
                .navigation();
    }

    /**
     * key3/value4 is written before key2/value2. If key2 and key3 are equal, the later putString
     * wins, so value2 is the value delivered.
     */
    public static void jump(String url, String key, int value3, String key2, String value2, String key3, String value4) {
        ARouter.getInstance().build(url)
                .withInt(key, value3)
                .withString(key3, value4)
                .withString(key2, value2)
                .navigation();
    }

    /**
     * 跳转引导页
     */
    public static void jumpToGuide(int type, String imgUrl, String titile) {
        // The titile argument is delivered under the "url" key, and imgUrl under "imgurl", so the
        // guide page must read those keys.
        ARouter.getInstance().build("/guide/page")
                .withInt("type", type)
                .withString("imgurl", imgUrl)
                .withString("url", titile)
                .navigation();
    }

    public static void openUrl(String link) {
        // TextUtils.isEmpty is true for both null and "", so either returns without opening the
        // web page.
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // All in-app web pages go through the /h5/webactivity route, with the address in the "url"
        // extra.
        ARouter.getInstance().build("/h5/webactivity").withString("url", link).navigation();
    }

    public static void openUrl(String link, String titleName) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        // titleName is passed as given and may be null. Only the link is checked.
        ARouter.getInstance().build("/h5/webactivity").withString("url", link).withString("titleName", titleName).navigation();
    }

    public static void inject(Object object) {
        // Fills the fields of object that ARouter marks for injection from the extras of the
        // current navigation.
        ARouter.getInstance().inject(object);
    }

    /**
     * Runs inside the H5 bridge. message.param must be non-null, and its "topage" must be a
     * non-null String, because a switch on a null String throws before the mini program branch
     * below is reached.
     */
    public static void h5jumpRule(Context context, JSMessage message) {
        Map map = message.param;
        // This is urlParam from the H5 message and may be null. Only apply-studio and
        // video-details read it, so those two pages throw without urlParam. video-details also
        // unboxes its videoId and throws when that key is missing.
        Map<String, Object> map2 = (Map<String, Object>) map.get("urlParam");
        String topage = (String) map.get("topage");
        // Unknown keys match no case and fall through silently to the mini program check. Tab keys
        // map to main-page indexes: home 0, learn-home 1, service-home 2, shop-home 3, mine-home
        // 4.
        switch (topage) {
            case "home": {//首页
                jumpToMainIndex(0);
                break;
            }
            case "learn-home": {//学习首页
                jumpToMainIndex(1);
                break;
            }
            case "service-home": {//服务首页
                jumpToMainIndex(2);
                break;
            }
            case "mine-home": {//我的
                jumpToMainIndex(4);
                break;
            }
            case "shop-home": {//商城
                jumpToMainIndex(3);
                break;
            }
            case "course-details": {//课程详情
                // This reads urlParam again and dereferences it, so course-details also throws
                // when urlParam is absent. The lesson ID comes from "id", unlike jumpUrl, which
                // reads "courseLessonId".
                Map<String, Object> urlParams = (Map<String, Object>) map.get("urlParam");
                String id = (String) urlParams.get("id");//课程节的ID
                String courseId = (String) urlParams.get("courseId");//课程ID
                jumpToCourseDetail(courseId, id);
                break;
            }
            case "my-course": {//我的课程
                jumpToMyCourse(0);
                break;
            }
            case "promote": {//我的-推广和分润
                jumpToSpread();
                break;
            }
            case "clientele-record": {//客户档案-客户管理
                jumpToClienteleRecoed();
                break;
            }
            case "visit-record": {//客户档案-回访管理
                jumpToVisitRecoed();
                break;
            }
            case "invite-record": {//客户档案-邀约管理
                jumpToInviteRecoed();
                break;
            }
            case "my-column": {//自媒体-专栏-我的文章
                jumpToMyColumn(false);
                break;
            }
            case "my-column-video": {//自媒体-专栏-我的视频
                jumpToMyColumn(true);
                break;
            }
            case "add-articles": {//添加我的文章
                // An empty article ID opens the editor in add mode, without an id query.
                jumpToArticleEdit("");
                break;
            }
            case "add-video":{//视频录制
                jump("/publis/video");
                break;
            }
            case "studio-manager": {//我的工作室
                jumpToMyStudio();
                break;
            }
            case "service-manager": {//服务管理
                jumpToServerManager();
                break;
            }
            case "issue-answer": {//问题回答
                jumpToIssue();
                break;
            }
            case "my-memberprivilege":
            case "member-privilege": {//会员特权
                jumpToMyMeber();
                break;
            }
            case "clientele-cusulting": {//客户咨询
                jumpToCusultingHome();
                break;
            }
            case "health-classroom": {//健康课堂
                jumpToHealthyClassRoom();
                break;
            }
            case "personal-info": {//个人资料
                jumpToMyData();
                break;
            }
            case "apply-studio": {//进入审批中
                // A missing isFromRecruit key counts as false.
                jump("/login/studiostate", "isFromRecruit", Boolean.TRUE.equals(map2.get("isFromRecruit")));
                break;
            }
            case "apply-manager": {//申请成为管家
                jump("/login/apply-studio");
                break;
            }
            case "review-status": {//审核状态
                jump("/login/studiostate");
                break;
            }
            case "video-details": {//视频详情
                // JSON numbers arrive as Double, so the cast requires videoId to be numeric. A
                // String ID would throw ClassCastException.
                double videoId = (double) map2.get("videoId");
                BigDecimal bigDecimal = new BigDecimal(videoId);//自动将科学计数法转为普通计数法
                // Example: a videoId of 1.2345678E7 becomes BigDecimal 12345678, and toPlainString
                // gives "12345678" instead of the exponent form that Double.toString would give.
                String s = bigDecimal.toPlainString();
                jumpToVideoDetails(s + "", false);
                break;
            }
            case "dynamic-list": {//动态列表
                jumpToDynamicIndustry();
                break;
            }
            case "leave-message": {//留言
                // A missing preference gives the default "", so no healthManagerId means the
                // message page is silently not opened. The stored ID is passed on as the topic ID.
                String healthManagerId = (String) SPUtil.getParam(JKApplication.getApp(), "healthManagerId", "");
                if (!StringUtils.isEmpty(healthManagerId)) {
                    jumpToLeaveMessage(healthManagerId);
                }
                break;
            }
            case "search-course": {//课程搜索
                jumpToCourseSearch();
                break;
            }
            case "material-circle": {//素材圈
                jumpToMaterialCircle();
                break;
            }
            case "food-composition": {//食成分
                jumpToFootIngredient(false);
                break;
            }
            case "food-nutrient-ranking": {//食物营养素排行
                jumpToFootNutrientRanking();
                break;
            }
            case "food-exchange": {//食物交换
                jumpToFootIngredient(true);
                break;
            }
            case "crowd-nutrition": {//适合人群对照表
                jumpToCrowdNutrient();
                break;
            }
            case "login": {//退出
                // Logging out clears the token, token type and refresh token, sets the expiry to 0
                // and sets the in-memory login flag to false before the WeChat login page is
                // opened.
                JK724Utils.saveToken("");
                JK724Utils.saveTokenType("");
                JK724Utils.saveRefreshToken("");
                JK724Utils.saveExpiresIn(0L);
                UserConstant.isLogin = false;
                jumpToWXLogin();
                // The "state" preference is reset to 0 after navigation starts. The next line
                // casts context to WebViewActivity, so this case requires the bridge to be hosted
                // in that activity, or it throws ClassCastException.
                SPUtil.setParam(context, "state", 0);
                ((WebViewActivity) context).finishAllActivity();
                break;
            }
        }
        //微信小程序跳转
        if (map.get("type") != null && map.get("type").equals("wxMinProgram")) {
            // Runs only when type equals "wxMinProgram". The switch above has already run for the
            // same topage, which here serves as the mini program page path, so a key that also
            // names a native page triggers both.
            IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // The original ID comes from the message; a missing key leaves userName null.
            req.userName = (String) map.get("wxAppOriginalId");  //填小程序原始id
            req.path = (String) map.get("topage");//拉起小程序页面的可带参路径，不填默认拉起小程序首页
            // wxVersionsType, when present, must be a Double. 0 selects the preview build and 1
            // the release build. A missing key or any other value leaves miniprogramType at the
            // SDK default.
            Object versionsType = map.get("wxVersionsType");
            double wxVersionsType = versionsType != null ? (Double) versionsType : -1;
            if (wxVersionsType == 0) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 体验版
            } else if (wxVersionsType == 1) {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版

            }
            // The request is handed to the WeChat client. Nothing in this method checks the
            // outcome.
            wxapi.sendReq(req);
        }
    }

    /**
     * Handles page keys outside the bridge with a subset of h5jumpRule's cases. Unknown keys do
     * nothing, and a null topage throws.
     */
    public static void jumpUrl(String topage, Map<String, Object> urlParam) {
        switch (topage) {
            case "food-composition": {//食成分
                jumpToFootIngredient(false);
                break;
            }
            case "food-nutrient-ranking": {//食营养素排序
                jumpToFootNutrientRanking();
                break;
            }
            case "food-exchange": {//食物替换
                jumpToFootIngredient(true);
                break;
            }
            case "crowd-nutrition": {//适合人群对照表
                jumpToCrowdNutrient();
                break;
            }
            case "clientele-record": {//客户档案-客户管理
                jumpToClienteleRecoed();
                break;
            }
            case "visit-record": {//客户档案-回访管理
                jumpToVisitRecoed();
                break;
            }
            case "invite-record": {//客户档案-邀约管理
                jumpToInviteRecoed();
                break;
            }
            case "my-column": {//自媒体-专栏-我的文章
                jumpToMyColumn(false);
                break;
            }
            case "my-column-video": {//自媒体-专栏-我的视频
                jumpToMyColumn(true);
                break;
            }
            case "add-articles": {//添加我的文章
                jumpToArticleEdit("");
                break;
            }
            case "add-video":{//视频录制
                jump("/publis/video");
                break;
            }
            case "studio-manager": {//我的工作室
                jumpToMyStudio();
                break;
            }
            case "service-manager": {//服务管理
                jumpToServerManager();
                break;
            }
            case "issue-answer": {//问题回答
                jumpToIssue();
                break;
            }
            case "my-memberprivilege":
            case "member-privilege": {//会员特权
                jumpToMyMeber();
                break;
            }
            case "clientele-cusulting": {//客户咨询
                jumpToCusultingHome();
                break;
            }
            case "health-classroom": {//健康课堂
                jumpToHealthyClassRoom();
                break;
            }
            case "personal-info": {//个人资料
                jumpToMyData();
                break;
            }
            case "apply-manager": {
                jump("/login/apply-studio");
                break;
            }
            case "review-status": {
                jump("/login/studiostate");
                break;
            }
            case "service-home": {
                jumpToMainIndex(2);
                break;
            }
            case "mine-home": {
                jumpToMainIndex(4);
                break;
            }
            case "learn-home": {
                jumpToMainIndex(1);
                break;
            }
            case "shop-home": {
                jumpToMainIndex(3);
                break;
            }
            case "home": {
                jumpToMainIndex(0);
                break;
            }
            case "promote": {
                jumpToSpread();
                break;
            }
            case "leave-message": {
                String healthManagerId = (String) SPUtil.getParam(JKApplication.getApp(), "healthManagerId", "");
                if (!StringUtils.isEmpty(healthManagerId)) {
                    jumpToLeaveMessage(healthManagerId);
                }
                break;
            }
            case "course-details": {
                // A null urlParam skips course-details silently, while other keys ignore urlParam
                // entirely.
                if (urlParam != null) {
                    String courseId = (String) urlParam.get("courseId");//课程ID
                    String courseLessonId = (String) urlParam.get("courseLessonId");//课程节的ID
                    jumpToCourseDetail(courseId, courseLessonId);
                }
                break;
            }
            case "material-circle"://素材圈
            {
                jumpToMaterialCircle();
                break;
            }
        }
    }

    /**
     * Same mapping as the two-argument jumpUrl, except course-details, which is absent here.
     * Without parameters, that key matches nothing and no page opens.
     */
    public static void jumpUrl(String topage) {
        switch (topage) {
            case "food-composition": {//食成分
                jumpToFootIngredient(false);
                break;
            }
            case "food-nutrient-ranking": {//食营养素排序
                jumpToFootNutrientRanking();
                break;
            }
            case "food-exchange": {//食物替换
                jumpToFootIngredient(true);
                break;
            }
            case "crowd-nutrition": {//适合人群对照表
                jumpToCrowdNutrient();
                break;
            }
            case "clientele-record": {//客户档案-客户管理
                jumpToClienteleRecoed();
                break;
            }
            case "visit-record": {//客户档案-回访管理
                jumpToVisitRecoed();
                break;
            }
            case "invite-record": {//客户档案-邀约管理
                jumpToInviteRecoed();
                break;
            }
            case "my-column": {//自媒体-专栏-我的文章
                jumpToMyColumn(false);
                break;
            }
            case "my-column-video": {//自媒体-专栏-我的视频
                jumpToMyColumn(true);
                break;
            }
            case "add-articles": {//添加我的文章
                jumpToArticleEdit("");
                break;
            }
            case "add-video":{//视频录制
                jump("/publis/video");
                break;
            }
            case "studio-manager": {//我的工作室
                jumpToMyStudio();
                break;
            }
            case "service-manager": {//服务管理
                jumpToServerManager();
                break;
            }
            case "issue-answer": {//问题回答
                jumpToIssue();
                break;
            }
            case "my-memberprivilege":
            case "member-privilege": {//会员特权
                jumpToMyMeber();
                break;
            }
            case "clientele-cusulting": {//客户咨询
                jumpToCusultingHome();
                break;
            }
            case "health-classroom": {//健康课堂
                jumpToHealthyClassRoom();
                break;
            }
            case "personal-info": {//个人资料
                jumpToMyData();
                break;
            }
            case "apply-manager": {
                jump("/login/apply-studio");
                break;
            }
            case "review-status": {
                jump("/login/studiostate");
                break;
            }
            case "service-home": {
                jumpToMainIndex(2);
                break;
            }
            case "mine-home": {
                jumpToMainIndex(4);
                break;
            }
            case "learn-home": {
                jumpToMainIndex(1);
                break;
            }
            case "shop-home": {
                jumpToMainIndex(3);
                break;
            }
            case "home": {
                jumpToMainIndex(0);
                break;
            }
            case "promote": {
                jumpToSpread();
                break;
            }
            case "leave-message": {
                String healthManagerId = (String) SPUtil.getParam(JKApplication.getApp(), "healthManagerId", "");
                if (!StringUtils.isEmpty(healthManagerId)) {
                    jumpToLeaveMessage(healthManagerId);
                }
                break;
            }
            case "material-circle"://素材圈
            {
                jumpToMaterialCircle();
                break;
            }
        }
    }

    /**
     * 跳转到小程序
     *
     * @param act
     * @param wxAppOriginalId 小程序用户名
     * @param topage          小程序页面
     * @param wxVersionsType  小程序类型
     */
    public static void launchMiniProgram(Activity act, String wxAppOriginalId, String topage, int wxVersionsType) {
        // A new IWXAPI is created for each launch. It is not kept in a field.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(act, "YOUR_WX_APP_ID");

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wxAppOriginalId;  //填小程序原始id
        req.path = topage;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // 0 selects the preview build and 1 the release build. Any other number leaves
        // miniprogramType at the SDK default.
        if (wxVersionsType == 0) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 体验版
        } else if (wxVersionsType == 1) {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
        }
        wxapi.sendReq(req);
    }

    /**
     * Defaults to native. An empty view map or a key absent from it returns true, and only a
     * stored flag can switch a screen to its web version. A key mapped to a null Boolean would
     * throw on unboxing.
     */
    public static boolean isNative(String mainToView) {
        Map<String, Boolean> view_maps1 = JKApplication.getApp().getView_maps();
        if (view_maps1.isEmpty()) {
            return true;
        }
        if (!view_maps1.containsKey(mainToView)) {
            return true;
        }
        return view_maps1.get(mainToView);
    }

    @SuppressWarnings("ConstantConditions")
    public static void jumpToMain(String mainToView) {
        // Native opens main tab 0. Otherwise the API host root is loaded in the web view.
        boolean isNative = isNative(mainToView);
        if (isNative) {
            jumpToMainIndex(0);
        } else {
            RouterHelper.openUrl(URLConfig.URL_API_HOST);
        }
    }

    public static void jumpToLead() {
        jump("/main/lead");
    }

    public static void jumpToSeeBigphoto(Bundle bundle, int curPos, boolean isLoadImg) {
        ARouter.getInstance().build("/seebig/photos")
                .withBundle("bundleImgs", bundle)
                .withInt("curPos", curPos)
                .withBoolean("isLoadImg", isLoadImg)
                .navigation();
    }

    public static void jumpToSeeBigphoto(Bundle bundle, int curPos, boolean isLoadImg, boolean isDownload) {
        ARouter.getInstance().build("/seebig/photos")
                .withBundle("bundleImgs", bundle)
                .withInt("curPos", curPos)
                .withBoolean("isLoadImg", isLoadImg)
                .withBoolean("isDownload", isDownload)
                .navigation();
    }

    public static void jumpToSeeBigphoto2(Bundle bundle, int curPos) {
        ARouter.getInstance().build("/seebig/photos_2")
                .withBundle("bundleImgs", bundle)
                .withInt("curPos", curPos)
                .navigation();
    }

    public static void jumpToSeeOneBigphoto(Bundle bundle, int curPos) {
        ARouter.getInstance().build("/seebig/photos_one")
                .withBundle("bundleImgs", bundle)
                .withInt("curPos", curPos)
                .navigation();
    }

    /**
     * "jumpToIndex" set to "change" tells the main page to switch tabs, and "index" selects the
     * tab with the same numbering as h5jumpRule (0 to 4).
     */
    public static void jumpToMainIndex(int index) {
        ARouter.getInstance().build("/main/home")
                .withString("jumpToIndex", "change")
                .withInt("index", index)
                .navigation();
    }

    public static void jumpToLogin(String wxToken, int source) {
        // wxToken is used as the view-map key. Native leads to the /users/login route with source
        // as an int extra, otherwise to the web login page under URL_API_HOST.
        boolean isNative = isNative(wxToken);
        if (isNative) {
            RouterHelper.jump("/users/login", "source", source);
        } else {
            RouterHelper.openUrl(URLConfig.URL_API_HOST + "/users/login");
        }
    }

    public static void jumpToArticledetail(String articleId) {
        // Built on URL_API_HOST, whereas jumpToArticleDetails uses SFKR_WEB_URL_HOST. A null
        // articleId is concatenated as the text "null".
        RouterHelper.openUrl(URLConfig.URL_API_HOST + "/health-manager/article-details/" + articleId);
    }

    public static void jumpToSpread() {
        ARouter.getInstance().build("/profitshare/mse").navigation();
    }

    public static void jumpToMyData() {
        jump("/my/my-data");
    }

    public static void jumpToMyStudio() {
        jump("/my/my-studio");
    }

    /**
     * memberPosition travels as "position" and equities as "level".
     */
    public static void jumpToMemberEquities(int memberPosition, int equities) {
        ARouter.getInstance().build("/my/member_equities")
                .withInt("position", memberPosition)
                .withInt("level", equities)
                .navigation();
    }

    public static void jumpToMyEquities(boolean next) {
        // next is delivered as the boolean extra "next".
        jump("/my/my_equities", "next", next);
    }

    public static void jumpToEquitiesRule() {
        jump("/my/equities_rule");
    }

    public static void jumpToMyExperience(String regionId) {
        // regionId is delivered under the "level" key, as in jumpToMyAccumulative.
        ARouter.getInstance().build("/my/my_experience")
                .withString("level", regionId)
                .navigation();
    }

    public static void jumpToMyAccumulative(String regionId) {
        ARouter.getInstance().build("/my/my_accumulative")
                .withString("level", regionId)
                .navigation();
    }

    public static void jumpToMySetting() {
        jump("/my/my-setting");
    }

    public static void jumpToMyMeber() {
        jump("/my/my-member");
    }

    /**
     * The pages in this group are started for result with the fixed request code 100. The calling
     * activity cannot tell their results apart by request code alone.
     */
    public static void jumpToAddTab(Activity activity, ArrayList<String> tabs, int type) {
        ARouter.getInstance().build("/add/tabs")
                .withStringArrayList("tabs", tabs)
                .withInt("type", type)
                .navigation(activity, 100);
    }

    /**
     * Same request code 100 as the tab overload above, but the occupation tab route.
     */
    public static void jumpToAddTab(Activity activity, ArrayList<String> occupationTabs) {
        ARouter.getInstance().build("/add/occupation_tab")
                .withStringArrayList("tabs", occupationTabs)
                .navigation(activity, 100);
    }

    public static void jumpToAddRecoed(Activity activity, String phone) {
        // phone may be null; it is passed to the add page as given.
        ARouter.getInstance().build("/record/add-record")
                .withString("phone", phone)
                .navigation(activity, 100);
    }
    public static void jumpToSearchRecoed() {
        jump("/record/clientele-search");
    }

    public static void jumpToUpdateRecoed(Activity activity, String customerId) {
        // The result arrives in activity's onActivityResult under request code 100.
        ARouter.getInstance().build("/record/update-record")
                .withString("customerId", customerId)
                .navigation(activity, 100);
    }

    /**
     * Three overloads share /record/healthy-data. Each adds one more of customerId, healthId and
     * indicatorId, and extras that are not passed are simply absent.
     */
    public static void jumpHealthyData(String customerId) {
        ARouter.getInstance().build("/record/healthy-data")
                .withString("customerId", customerId)
                .navigation();
    }

    public static void jumpHealthyClockIn(String customerId) {
        ARouter.getInstance().build("/record/clock_in")
                .withString("customerId", customerId)
                .navigation();
    }

    public static void jumpHealthyClockInDetail(String customerId, String date) {
        // customerId is delivered under "customerUserId", not "customerId".
        ARouter.getInstance().build("/record/clock_in_detail")
                .withString("customerUserId", customerId)
                .withString("date", date)
                .navigation();
    }

    public static void jumpHealthyData(String customerId, String healthId) {
        ARouter.getInstance().build("/record/healthy-data")
                .withString("customerId", customerId)
                .withString("healthId", healthId)
                .navigation();
    }

    public static void jumpHealthyData(String customerId, String healthId, String indicatorId) {
        ARouter.getInstance().build("/record/healthy-data")
                .withString("customerId", customerId)
                .withString("healthId", healthId)
                .withString("indicatorId", indicatorId)
                .navigation();
    }

    public static void jumpToClienteRecoed(String time) {
        // The time argument is delivered under the "customerId" key.
        jump("/record/cliente-record", "customerId", time);
    }

    public static void jumpToClienteleRecoed() {
        jump("/record/clientele-record");
    }

    public static void jumpToMedicalHistory(String time) {
        // As above, time travels under "customerId".
        jump("/medical/medical-history", "customerId", time);
    }

    public static void jumpToAddMedical(String customerId, String time) {
        // time is delivered as "id".
        ARouter.getInstance().build("/medical/add-medical")
                .withString("customerId", customerId)
                .withString("id", time)
                .navigation();
    }

    public static void jumpToAddVisit(String customerId, String time) {
        // time is delivered as "id".
        ARouter.getInstance().build("/visit/add-visit")
                .withString("customerId", customerId)
                .withString("id", time)
                .navigation();
    }

    public static void jumpToVisitRecoed() {
        jump("/visit/visit-record");
    }

    public static void jumpToVisitCustomer(String customerId) {
        jump("/visit/visit-customer", "customerId", customerId);
    }

    public static void jumpToVisitDetail(String customerId, String id) {
        ARouter.getInstance().build("/visit/visit_detail")
                .withString("customerId", customerId)
                .withString("id", id)
                .navigation();
    }

    public static void jumpToInviteRecoed() {
        jump("/invite/invite-record");
    }

    public static void jumpToAddInvite(String customerId, String id) {
        // customerId is delivered under the lower-case key "customerid".
        ARouter.getInstance().build("/invite/add-invite")
                .withString("customerid", customerId)
                .withString("id", id)
                .navigation();
    }

    public static void jumpToInviteCustomer(String customerId, String id) {
        // id is delivered under the "time" key.
        ARouter.getInstance().build("/invite/invite-customer")
                .withString("customerId", customerId)
                .withString("time", id)
                .navigation();
    }

    public static void jumpToMyColumn(boolean b) {
        // false opens the article list and true the video list, as in the my-column and
        // my-column-video cases.
        jump("/column/my-column", "isVideo", b);
    }

    public static void jumpToIssue() {
        jump("/issue/issue-answer");
    }

    public static void jumpToServerTime(Activity activity, int requestCode, String start, String end, String weekOrMonth) {
        // start, end and weekOrMonth go out as "starttime", "endtime" and "type". The picked time
        // returns to activity under requestCode.
        ARouter.getInstance().build("/my/server-time")
                .withString("starttime", start)
                .withString("endtime", end)
                .withString("type", weekOrMonth)
                .navigation(activity, requestCode);
    }

    public static void jumpToQaList(Activity activity, int requestCode, String userId) {
        // userId is delivered under "withUserName".
        ARouter.getInstance().build("/QA/qa_list/")
                .withString("withUserName", userId)
                .navigation(activity, requestCode);
    }

    public static void jumpToEditVideo(Activity activity, int result, VideoDetailsResponce bean, String id) {
        // /publis/video serves three modes that differ only in extras: a new recording (none),
        // editing (editBean plus id) and a draft (draftId). Here result is the request code.
        ARouter.getInstance().build("/publis/video")
                .withParcelable("editBean", bean)
                .withString("id", id)
                .navigation(activity, result);
    }

    public static void jumpToEditVideoFromDraft(String id) {
        ARouter.getInstance().build("/publis/video")
                .withString("draftId", id)
                .navigation();
    }

    public static void jumpToSelectProduct(String productSelect, Activity activity, ArrayList<AddProductListResponce.ResultBean.ItemsBean> productIds, int requestCode) {
        // The route is chosen by the caller, and the already-selected items go as a Parcelable
        // list so the picker can preselect them.
        ARouter.getInstance().build(productSelect)
                .withParcelableArrayList("selProductIds", productIds)
                .navigation(activity, requestCode);
    }

    public static void jumpToArticleEdit(String articleId) {
        String url = URLConfig.SFKR_WEB_URL_HOST + "/health-manager/article-add-or-edit";
        if (!TextUtils.isEmpty(articleId)) {
            // Example: articleId "42" gives SFKR_WEB_URL_HOST +
            // "/health-manager/article-add-or-edit?id=42". Empty or null gives the add page.
            url += "?id=" + articleId;
        }
        RouterHelper.openUrl(url);
    }

    public static void jumpToArticleDetails(String articleId) {
        RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/health-manager/article-details/" + articleId);
    }

    public static void jumpToVideoDetails(String id, boolean videoType) {
        // videoType travels under "VideoType" with a capital V. The H5 route always passes false.
        ARouter.getInstance().build("/video/details")
                .withString("id", id)
                .withBoolean("VideoType", videoType)
                .navigation();
    }

    /**
     * 添加问题回答
     *
     * @param questionId
     */
    public static void jumpToAddAnswers(String questionId) {
        // Example: questionId "7" opens ".../QA/answers-add-or-edit/7" in add mode.
        RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/answers-add-or-edit/" + questionId);
    }

    /**
     * 修改问题回答
     *
     * @param questionId
     */
    public static void jumpToUpdateAnswers(String questionId, String answersId) {
        // Example: question "7" and answer "3" give ".../QA/answers-add-or-edit/7?id=3".
        RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/QA/answers-add-or-edit/" + questionId + "?id=" + answersId);
    }

    public static void jumpToAnswerDetail(String questionId, String answersId) {
        // questionId travels as "id" and answersId as "answerid".
        ARouter.getInstance().build("/issue/answer_detail")
                .withString("id", questionId)
                .withString("answerid", answersId)
                .navigation();
    }

    public static void jumpToLeaveMessage(String topicId) {
        jump("/my/leave-message", "topicId", topicId);
    }

    public static void jumpToMessageCenter() {
        jump("/my/message-center");
    }

    public static void jumpToMessageList(String title, String messageType) {
        // messageType travels under the "code" key.
        ARouter.getInstance().build("/my/message-list")
                .withString("title", title)
                .withString("code", messageType)
                .navigation();
    }

    public static void jumpToMessageReply(String title, String messageId) {
        ARouter.getInstance().build("/my/message-reply")
                .withString("title", title)
                .withString("id", messageId)
                .navigation();
    }

    public static void jumpToServerManager() {
        ARouter.getInstance().build("/my/server-manager").navigation();
    }

    public static void jumpToHealthyClassRoom() {
        ARouter.getInstance().build("/class/health_classroom").navigation();
    }

    public static void jumpToDynamicIndustry() {
        jump("/my/dynamic-industry");
    }

    public static void jumpToKnowledgeHome() {
        jump("/my/knowledge_home");
    }

    public static void jumpToKnowledgeArticles() {
        jump("/my/knowledge_articles");
    }

    public static void jumpToKnowledgeVideo() {
        jump("/my/knowledge_video");
    }

    public static void jumpToCusultingHome() {
        jump("/my/cusulting_home");
    }

    public static void jumpToFootIngredient(boolean isExchange) {
        // The same page serves both food ingredients (false) and food exchange (true), selected by
        // the "exchange" extra.
        jump("/foot/foot_ingredient", "exchange", isExchange);
    }

    public static void jumpToFootSearchActivity(boolean isExchange) {
        jump("/foot/foot_search", "exchange", isExchange);
    }

    public static void jumpToFootNutrient(String nutrientId) {
        ARouter.getInstance().build("/foot/foot_nutrient_list")
                .withString("nutrientId", nutrientId)
                .navigation();
    }

    public static void jumpToFootNutrientRanking() {
        jump("/foot/foot_nutrient_ranking");
    }

    public static void jumpToCrowdNutrient() {
        jump("/crowd/crowd_nutrient");
    }

    /**
     * 搜索结果 全部分类
     *
     * @param aClass
     * @param id
     */
    public static void jumpToAllClassify(Activity activity, boolean aClass, String id) {
        // aClass travels as "exchange". The chosen category returns to activity under request code
        // 100.
        ARouter.getInstance().build("/uitl/all_classify")
                .withBoolean("exchange", aClass)
                .withString("id", id)
                .navigation(activity, 100);
    }

    public static void jumpToFootDetail(String foodId) {
        jump("/foot/foot_detail", "foodId", foodId);
    }

    public static void jumpToFootCook(String foodId) {
        jump("/foot/foot_cook", "foodId", foodId);
    }

    public static void jumpToPerfectData(InfoResponse infoResponse) {
        // Delegates with isFromRecruit false.
        jumpToPerfectData(infoResponse, false);
    }

    public static void jumpToPerfectData(InfoResponse infoResponse, boolean isFromRecruit) {
        // infoResponse is passed as a Serializable extra under "info", so InfoResponse must be
        // Serializable.
        ARouter.getInstance().build("/login/perfect_data")
                .withSerializable("info", infoResponse)
                .withBoolean("isFromRecruit", isFromRecruit)
                .navigation();
    }

    public static void jumpToCourseSearch() {
        ARouter.getInstance().build("/class/search_course")
                .navigation();
    }

    public static void jumpToMyCourse(int index) {
        ARouter.getInstance().build("/class/my_course")
                .withInt("position", index)
                .navigation();
    }

    public static void jumpToAllCourse(String title, int index) {
        // The int index is delivered under "courseId" and title under "courseName".
        ARouter.getInstance().build("/class/all_course")
                .withString("courseName", title)
                .withInt("courseId", index)
                .navigation();
    }

    public static void jumpToBuyCourse(ArrayList<String> snList) {
        // The list travels as "courseLessonIds".
        ARouter.getInstance().build("/class/buy_course")
                .withStringArrayList("courseLessonIds", snList)
                .navigation();
    }

    /**
     * 跳转课程详情
     *
     * @param courseId  课程ID
     * @param lessonsId 课程节ID
     */
    public static void jumpToCourseDetail(String courseId, String lessonsId) {
        // lessonsId may be null, for example when the H5 message lacks the lesson key, and is
        // passed as given.
        ARouter.getInstance().build("/class/course_detail")
                .withString("courseId", courseId)
                .withString("lessonsId", lessonsId)
                .navigation();
    }

    public static void jumpToWXLogin() {
        ARouter.getInstance().build("/login/wx_login")
                .navigation();
    }

    public static void jumpToMaterialCircle() {
        ARouter.getInstance().build("/login/material_circle")
                .navigation();
    }

    public static void jumpToCustomerAction(String customerId) {
        ARouter.getInstance().build("/record/customer_action")
                .withString("customerId",customerId)
                .navigation();
    }

    public static void jumpBindMobile(OpenAuthResponse authResponse) {
        // authResponse is passed as a Serializable extra under "openAuth".
        ARouter.getInstance().build("/login/mobilebing")
                .withSerializable("openAuth", authResponse)
                .navigation();
    }

    public static void jumpToPointsRule() {
        ARouter.getInstance().build("/class/points_rule")
                .navigation();
    }
}
