/*
 * Holds the bridge's JavaScript object name and script file name. customJs starts as the default
 * and can be reassigned.
 */
package com.studio.sfkr.healthier.h5brige.common.jsbridge;

public class BridgeConfig {

    public static final String defaultJs = "WebViewJavascriptBridge";

    public static final String toLoadJs = "WebViewJavascriptBridge.js";
    public static String customJs = defaultJs;


}
