package com.studio.sfkr.healthier.common.router;

/**
 * Page tags are matched by exact string against incoming push extras. MyRecevier switches on these
 * constants, which works because interface fields are implicitly static final. Changing a value
 * stops it matching existing payloads.
 */
public interface PageTagName {
    /*************************************app主页********************/
    String HOME = "home";//主页
    String VISIT_RECODE = "visit-record";//回访记录页面
    String CUSTOMER_INFO = "client-home";//顾客详情
    String INVITE_RECORD = "invite-record";//邀约记录
    String VISIT_CUSTOMER = "visit-customer";//回访客户
    String INVITE_INVITE = "client-invite";//邀约新顾客
    String DYNAMIC_LIST = "dynamic-list";//健康动态列表
    String HEALTH_CLOCK_IN = "health-clock-in";//健康打卡列表
    String HEALTH_DATA = "health-data";//健康档案
    /*************************************助手********************/
    String HELPER_HOME = "helper-home";//助手主页
    String HEALTH_CLASSROOM = "health-classroom";//健康教室
    String ALL_COURSE = "all-course";// 全部课程
    String MY_COURSE = "my-course";//我的课程
    String MATERIAL_CIRCLE = "material-circle";//素材圈
    String ARTICLE_DETAIL = "article-details";//全局文章详情()
    String VIDEO_DETAIL = "video-details";//全局视频详情
    String COURSE_DETAILS = "course-details";//课程详情
    /**
     * Push routing opens LeaveMessageActivity for this tag when the user is logged in.
     */
    String LEAVE_MESSAGE = "leave-message";//顾客点讯留言记录
    String CROWD_NUTRITION = "crowd-nutrition";//群体营养
    String FOOT_COMPOSITION = "food-composition";//食物成分
    String FOOT_EXCHANGE = "food-exchange";//食物交换
    String SEARCH_COURSE = "search-course";//课程搜索页面

    /*************************************我的********************/
    String MINE_HOME = "mine-home";//我的主页
    /**
     * Push routing matches only this constant, not CLIENT_CUSULTING, although both carry the same
     * comment.
     */
    String CLIENTELE_CUSULTING = "clientele-cusulting";//顾客点讯
    /**
     * The value is "my-promotion" and does not follow the constant name.
     */
    String MY_EXPERIENCE = "my-promotion";//我的推广
    String PERSONAL_INFO = "personal-info";//完善资料
    String SERVER_MANAGER = "service-manager";//服务点设置
    String REVIEW_STATUS = "review-status";//入驻审核
    String APPLY_STUDIO = "apply-studio";//申请入驻
    String APPLY_MANAGER = "apply-manager";//申请经理人
    String MY_COLUMN = "my-column";//我的专栏
    String ADD_ARTICLES = "add-articles";//发文章
    String ADD_VIDEO = "add-video";//发视频
    String CLIENTELE_RECODE = "clientele-record";//我的客户===我的顾客首页
    String CLIENT_CUSULTING = "client-cusulting";//顾客点讯
    String CLIENT_DYNAMIC = "client-dynamic";//顾客动态
    String STUDIO_MANAGER = "studio-manager";//门店管理
    /**
     * Push routing matches only this constant; MY_MEMBERPRIVILEGE is a different string.
     */
    String MEMBER_PRIVILEGE = "member-privilege";//会员权益
    String MY_MEMBERPRIVILEGE = "my-memberprivilege";//会员权益
    String MEDICAL_HISTORY = "medical-history";//顾客页面就诊列表
    String MY_COLUMN_VIDEO = "my-column-video";//我的文章详情
    /**
     * The value has uppercase letters, and string matching is case-sensitive.
     */
    String HEALTH_PUBLICWELFARE = "health-PublicWelfare";//公益模块
    String HEALTH_VIDEO_DETAIL = "managers-video-details";//经理人视频详情
    String PROMOTE = "promote";//我的页面
    /*************************************通用********************/
    String HYBRID = "hybrid";//混合开发入口
    String LOGIN = "login";//登录页面
    String ADD_RECORD = "add-record";//添加回访记录
    String ISSUE = "issue-answer";//我的页面===>我的问答

    /*************************************购物车模块********************/
    String SHOP_HOME = "shop-home";//购物车通用跳转
    /*************************************资讯模块********************/
    String SERVICE_HOME = "service-home";//资讯模块
    /*************************************健康学院模块********************/
    String LEARN_HOME = "learn-home";//健康学院模块
    /*******************************************************************/
    String FOOT_NUTRIENT = "food-nutrient-ranking";//食物营养素排行

}
