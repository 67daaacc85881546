/*
 * Keeps the signed-in user's session and profile in static fields shared across the app, along
 * with the header names the interceptors send. getToken rebuilds the authorization value from
 * stored credentials. outLogin puts the login flags and several profile fields back to their
 * defaults.
 */
package com.studio.sfkr.healthier.common.net.support;

import com.studio.sfkr.healthier.common.util.JK724Utils;

/**
 * 用户常量
 *
 */

public class UserConstant {

    /*用户token*/
    public static String TOKEN;

    /*身份ID*/
    public static int id;

    /*是否鉴权*/
    public static boolean isLogin = false;

    /*用户权限等级*/
    public static int userLevel = 0;



    /*是否Vip*/
    public static boolean isVip;

    /*是否是顾问*/
    public static boolean isSheik;

    /*是否签约*/
    public static boolean isSignedContract;

    /*是否有资源留观*/
    public static boolean hasAllRights = true;

    /*手机号*/
    public static String phoneNumber;

    /*姓名*/
    public static String name;

    /*身份证*/
    public static String idCard;

    /*用户渠道*/
    public static String userChannel;

    /*职业*/
    public static String occupation;

    /*头像*/
    public static String headImgURL;

    /*工作室二维码*/
    public static String QRImg;

    public static String getToken() {
        // Recomputed on every call, so TOKEN reflects the latest stored type and token, including
        // one saved by a refresh.
        TOKEN = JK724Utils.getTokenType() + " " + JK724Utils.getToken();
        return TOKEN;
    }

    /**
     * 请求头参加
     */
    public static final String AUTHORIZATION = "Authorization";
    public static final String CLIENTVERSION = "Abplus-ClientVersion";
    public static final String USERAGENT = "User-Agent";
    public static final String SYSCODE = "Abplus-SysCode";

    public static String nickname;
    public static String SessionId;
    public static String ReferPageName = "";
    public static int nextLevel;
    public static String userLevelName;
    public static String nextLevelName;
    public static boolean isquery;

    /**
     * 退出登录
     */
    public static void outLogin() {
        isLogin = false;
        TOKEN = null;
        userLevel = 0;
        isVip = false;
        isSheik = false;
        isSignedContract = false;
        // Reset to true, its starting value, unlike the other flags, which go back to false.
        hasAllRights = true;
        name = null;
        phoneNumber = null;
        headImgURL = null;
    }

    /**
     * 设置权限等级
     */
    public static void setUserLevel(int userLevel) {
        // Writes only when the level changes; passing the current value leaves it untouched.
        if (UserConstant.userLevel != userLevel) {
            UserConstant.userLevel = userLevel;
        }
    }
}
