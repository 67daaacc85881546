package com.studio.sfkr.healthier.h5brige;

import java.util.Map;

/**
 * What the page hosting an H5 screen does for bridge messages: the title bar, navigation,
 * sharing, WeChat authorization, downloads, and replies to the page through callJS. param maps
 * are a message's param object.
 */
public interface NativeView {

    void showLoading(boolean showLoading);

    /**
     * Runs the script in the page.
     */
    void callJS(String src);

    /**
     * Goes back in the page history, or leaves the screen when there is none.
     */
    void back();

    /**
     * Closes this screen because the page opened another one in its place.
     */
    void replace();

    void selfFinish();

    void updataLeft(Map<String, Object> param);

    void updataCenter(String title);

    void updataRight(Map<String, Object> param);

    void showTitleBar(boolean visibility);

    /**
     * 0 is transparent and 1 opaque.
     */
    void setTitleAlpha(double alpha);

    void share(Map<String, Object> param);

    void sharePoster(Map<String, Object> param);

    /**
     * Asks WeChat for authorization; the result goes to the page's callback of this name.
     */
    void wxAuthCommand(String callBack);

    void downloadPdf(String url);
}
