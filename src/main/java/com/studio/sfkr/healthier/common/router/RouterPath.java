/*
 * Declares route path strings for the app's screens as constants, each shaped /group/page, where
 * the first segment groups related pages such as /record, /my, /class, /foot and /share. Interface
 * fields are implicitly public static final, and with literal values they are compile-time
 * constants that Java copies into every class that uses them, so a changed value reaches a class
 * only when it is recompiled.
 */
package com.studio.sfkr.healthier.common.router;

public interface RouterPath {
    String START="/main/start";
    String HOME="/main/home";
    String LEAD = "/main/lead";
    /**
     * This login path is "/users/login", distinct from the plain "login" tag that PageTagName uses
     * for the login page.
     */
    String LOGIN = "/users/login";
    String ALL_CLSSIFY="/uitl/all_classify";

    String HEALTHY_DATA = "/record/healthy-data";
    String ADD_RECOED = "/record/add-record";
    /**
     * CLIENTE_RECOED and CLIENTELE_RECOED differ only in the spelling of the middle word and hold
     * different paths, "/record/cliente-record" and "/record/clientele-record", so the two are not
     * interchangeable.
     */
    String CLIENTE_RECOED = "/record/cliente-record";
    String UPDATE_RECOED = "/record/update-record";
    String SERVER_MANAGER = "/my/server-manager";
    String SERVER_TIME = "/my/server-time";
    String INVITE_CUSTOMER = "/invite/invite-customer";
    String ADD_INVITE = "/invite/add-invite";
    String VISIT_CUSTOMER = "/visit/visit-customer";
    String ADD_VISIT = "/visit/add-visit";
    String CLIENTELE_SEARCH = "/record/clientele-search";
    String CLIENTELE_RECOED="/record/clientele-record";
    String CLOCK_IN = "/record/clock_in";
    String MY_ADVERTISE = "/profitshare/mse";
    String CLOCK_IN_DETAIL = "/record/clock_in_detail";
    String CUSTOMER_ACTION = "/record/customer_action";
    String REGISTER_BY_CODE = "/register/health";
    String INVITE_RECOED = "/invite/invite-record";
    String VISIT_RECOED = "/visit/visit-record";
    String VISIT_DETAIL = "/visit/visit_detail";
    String ALL_COURSE = "/class/all_course";
    String COURSE_DETAILS = "/class/course_detail";
    String MESSAGE_CENTER = "/my/message-center";
    String MESSAGE_LIST = "/my/message-list";
    String MESSAGE_REPLY = "/my/message-reply";
    String LEAVE_MESSAGE = "/my/leave-message";
    /**
     * My_STUDIO, My_MEMBER, My_DATA and My_EQUITIES use mixed-case names, and My_EQUITIES and
     * MEMBER_EQUITIES use underscores where most /my paths use hyphens.
     */
    String My_STUDIO = "/my/my-studio";
    String My_MEMBER = "/my/my-member";
    String My_DATA = "/my/my-data";
    String My_EQUITIES = "/my/my_equities";
    String MEMBER_EQUITIES = "/my/member_equities";
    String POINTS_RULE = "/class/points_rule";
    String EQUITIES_RULE = "/my/equities_rule";
    String MY_ACCUMULATIVE = "/my/my_accumulative";
    String MY_SETTING = "/my/my-setting";
    String ADD_TABS="/add/tabs";
    String ADD_PRODUCT="/add/product";
    String BUY_COURSE="/class/buy_course";
    String MY_COURSE="/class/my_course";
    String SEARCH_COURSE="/class/search_course";
    String KNOWLEDGE_HOME = "/my/knowledge_home";
    String KNOWLEDGE_VIDEO = "/my/knowledge_video";
    String SEE_BIG_PHOTO = "/seebig/photos";
    String SEE_BIG_PHOTO_2 = "/seebig/photos_2";
    String SEE_ONE_BIG_PHOTO = "/seebig/photos_one";
    String KNOWLEDGE_ARTICLES = "/my/knowledge_articles";
    /**
     * Unlike most entries, this path and ARTICLE_DETAIL, MANAGER_VIDEO_DETAIL, QA_LIST and
     * QA_ANSWERS_ADD_EDIT end in a slash, so any text concatenated after them lands as a further
     * path segment.
     */
    String PRODUCT_DETAIL = "/product/product-details/";
    String ADD_OCCUPATION_TAB = "/add/occupation_tab";
    String MY_COLUMN = "/column/my-column";
    String MY_DRAFT = "/column/my-draft";
    String ARTICLE_DETAIL = "/health-manager/article-details/";
    String ARTICLE_EDIT = "/health-manager/article-add-or-edit";
    String MANAGER_VIDEO_DETAIL = "/health-college/managers-video-details/";


    String PUBLISH_VIDEO = "/publis/video";

    String CUSULTING_HOME = "/my/cusulting_home";
    String CUSULTING_DETAILS = "/cusulting/details";

    String QA_LIST = "/QA/qa_list/";
    String ANSWER_DETAIL="/issue/answer_detail";
    String QA_ANSWERS_ADD_EDIT = "/QA/answers-add-or-edit/";
    String CROWD_NUTRIENT = "/crowd/crowd_nutrient";

    String HEALTH_CLASSROOM = "/class/health_classroom";
    String VIDEO_DETAILS = "/video/details";
    String DYNAMIC_INDUSTRY = "/my/dynamic-industry";
    String MY_EXPERIENCE = "/my/my_experience";
    String FOOT_NUTRIENT_LIST = "/foot/foot_nutrient_list";
    String FOOT_NUTRIENT_RANKING = "/foot/foot_nutrient_ranking";
    String FOOT_COOK = "/foot/foot_cook";
    String FOOT_DETAIL = "/foot/foot_detail";
    String FOOT_SEARCH = "/foot/foot_search";
    String FOOT_INGREDIENT = "/foot/foot_ingredient";
    /**
     * MATERIAL_CIRCLE sits under /login like the login pages that follow, though PageTagName lists
     * material-circle among the helper pages.
     */
    String MATERIAL_CIRCLE = "/login/material_circle";
    String WX_LOGIN = "/login/wx_login";
    String MOBILE_LOGIN = "/login/mobilelogin";
    String MOBILE_BING = "/login/mobilebing";
    String SHARE_ACTIVITY = "/share/activity-path";
    String SHARE_INVITER = "/share/activity-inviter";
    String SHARE_PIC_ACTIVITY = "/share/activity-pic-path";
    String SHARE_MATERIAL = "/share/activity-material";
    String SHARE_WEB_ACTIVITY = "/share/activity-web-path";
    String SHARE_VIDEO = "/share/activity-video";
    String PERFECT_DATA = "/login/perfect_data";
    /**
     * HYBRID lives under /test while its PageTagName counterpart "hybrid" is marked as the
     * hybrid-development entry.
     */
    String HYBRID = "/test/hybrid";
    String APPLY_STUDIO = "/login/apply-studio";
    String STUDIO_STATE = "/login/studiostate";
    String MEDICAL_HISTORY = "/medical/medical-history";
    String ADD_MEDICAL = "/medical/add-medical";
    String ISSUE_ANSWER = "/issue/issue-answer";
    String GUIDE_PAGE="/guide/page";
    String WEBPAGE = "/h5/webactivity";

}
