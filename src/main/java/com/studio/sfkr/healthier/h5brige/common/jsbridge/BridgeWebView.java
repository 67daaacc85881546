package com.studio.sfkr.healthier.h5brige.common.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.h5brige.common.bean.JSMessage;
import com.studio.sfkr.healthier.h5brige.common.constant.TagnameConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView that carries messages from its page to native handlers. The page sends a message,
 * {tagname, callback, param}, either by calling send on the script object named
 * BridgeConfig.customJs or by loading a www:// URL (see H5Util). The message goes to the handler
 * registered as "sendMessage", or to the DefaultHandler when there is none. A handler's answer is
 * passed to the page's callback: window.jk724Fun[callback](answer).
 */
public class BridgeWebView extends WebView implements WebViewJavascriptBridge {

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Only the @JavascriptInterface method, send(String), is reachable from the page.
        addJavascriptInterface(this, BridgeConfig.customJs);
        setWebViewClient(new BridgeWebViewClient(this, getContext()));
    }

    /**
     * A later handler under the same name replaces the earlier one.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Called by the page (on the bridge's own thread). The answer goes to the callback the message
     * names; a message without one gets no answer.
     */
    @JavascriptInterface
    @Override
    public void send(String data) {
        String callback = callbackOf(data);
        send(data, TextUtils.isEmpty(callback) ? null : new PageCallBack(callback));
    }

    /**
     * Hands the message to its handler on the main thread; responseCallback takes the answer.
     */
    @Override
    public void send(final String data, final CallBackFunction responseCallback) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = messageHandlers.get(TagnameConstant.SENDMESSAGE);
                (handler != null ? handler : defaultHandler).handler(data, responseCallback);
            }
        });
    }

    private static String callbackOf(String data) {
        try {
            JSMessage message = JKApplication.getApp().getGson().fromJson(data, JSMessage.class);
            return message == null ? null : message.callback;
        } catch (RuntimeException e) {
            // Not a message object: nothing to answer to.
            return null;
        }
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    /**
     * Makes any text safe inside a single-quoted script string: everything but letters, digits
     * and '_' becomes a \\uXXXX escape.
     */
    static String escapeJs(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Answers one page message by calling its callback in the page.
     */
    private class PageCallBack implements CallBackFunction {
        private final String callback;

        PageCallBack(String callback) {
            this.callback = callback;
        }

        @Override
        public void onCallBack(final String data) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    loadUrl("javascript:window.jk724Fun['" + escapeJs(callback) + "']('"
                            + escapeJs(data == null ? "" : data) + "');");
                }
            });
        }
    }
}
