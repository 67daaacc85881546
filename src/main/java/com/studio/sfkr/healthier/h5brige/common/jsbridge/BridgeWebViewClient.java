package com.studio.sfkr.healthier.h5brige.common.jsbridge;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Client of a BridgeWebView. It turns www:// URLs into bridge messages instead of loading them,
 * runs the BridgeConfig.toLoadJs asset (when the app has one) in every finished page, and
 * forwards page events to an optional OnShouldOverrideUrlLoading listener.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;
    private final Context context;
    private OnShouldOverrideUrlLoading onShouldOverrideUrlLoading;

    public BridgeWebViewClient(BridgeWebView webView, Context context) {
        this.webView = webView;
        this.context = context;
    }

    /**
     * The listener may claim URLs before the web view loads them.
     */
    public void setOnShouldOverrideUrlLoading(OnShouldOverrideUrlLoading listener) {
        this.onShouldOverrideUrlLoading = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(H5Util.SCHEMA)) {
            webView.send(H5Util.parseMessage(url));
            return true;
        }
        if (onShouldOverrideUrlLoading != null && onShouldOverrideUrlLoading.onShouldOverrideUrlLoading(view, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (onShouldOverrideUrlLoading != null) {
            onShouldOverrideUrlLoading.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        String script = readAsset(BridgeConfig.toLoadJs);
        if (script != null) {
            view.loadUrl("javascript:" + script);
        }
        if (onShouldOverrideUrlLoading != null) {
            onShouldOverrideUrlLoading.onPageFinished(view, url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (onShouldOverrideUrlLoading != null) {
            onShouldOverrideUrlLoading.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * The asset's text, or null when the app has no such asset.
     */
    private String readAsset(String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
