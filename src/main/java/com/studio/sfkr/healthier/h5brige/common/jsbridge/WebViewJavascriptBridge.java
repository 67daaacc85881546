/*
 * Sends string data to the page, optionally with a reply callback.
 */
package com.studio.sfkr.healthier.h5brige.common.jsbridge;

/**
 * 暴露给H5页面调用的方法
 */
public interface WebViewJavascriptBridge {

    void send(String data);

    void send(String data, CallBackFunction responseCallback);

}
