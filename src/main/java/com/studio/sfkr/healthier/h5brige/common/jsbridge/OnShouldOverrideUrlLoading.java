package com.studio.sfkr.healthier.h5brige.common.jsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * WebView client events forwarded to a caller, letting it claim URLs and follow page loading.
 */
public interface OnShouldOverrideUrlLoading {

    /***
     * @describe: 重载加载监听 返回true则处理返回false不处理交给系统
     * @param: view webview
     * @param: url 请求的url
     * @return: boolean
     */
    boolean onShouldOverrideUrlLoading(WebView view, String url);

    /**
     * 网页加载完成回调
     *
     * @param view view
     * @param url  url
     */
    void onPageFinished(WebView view, String url);


    /**
     * 网页开始加载回调
     *
     * @param view     view
     * @param url      url
     * @param favicon  favicon
     */
    void onPageStarted(WebView view, String url, Bitmap favicon);

    /**
     * 网页请求失败回调
     *
     * @param view        WebView
     * @param errorCode   错误码
     * @param description 错误描述
     * @param failingUrl  失败链接
     */
    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

}
