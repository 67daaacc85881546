/*
 * Holds the server base addresses: hosts that can be reassigned at runtime, alongside fixed
 * production and test constants.
 */
package com.studio.sfkr.healthier.common.net.support;

/**
 * 地址管理
 *
 */
public class URLConfig {

    /**
     * Not final, so it can be reassigned at runtime; TokenInterceptor reads it each time it builds
     * the refresh address.
     */
    public static String LOGIN_API_HOST = "https://passport.sampleapp.example";
    public static String API_URL_HOST = "https://androidwx.sampleapp.example";
    public static String URL_API_HOST = "https://androidwx.sampleapp.example";
    public static String SFKR_WEB_URL_HOST = "https://wx.sampleapp.example";

    /*域名*/
    public static final String LOGIN_URL_HOST = "https://passport.sampleapp.example";
    public static final String PRODUCTION_DOMAIN = "https://androidwx.sampleapp.example";
    public static final String WEB_URL_HOST = "https://wx.sampleapp.example";
    /**
     * The two image bases differ only by the trailing slash, so choose the one that matches how
     * the path is appended.
     */
    public static final String IMG_BASE_URL = "https://img.sampleapp.example/";
    public static final String IMG_BASE_URLS = "https://img.sampleapp.example";

    /*测试域名*/
    public static final String TEST_LOGIN_URL_HOST = "https://passportuat.sampleapp.example";
    public static final String TEST_DOMAIN = "https://wxuat.sampleapp.example";
    public static final String TEST_WEB_URL_HOST = "https://wxuat.sampleapp.example";
}
