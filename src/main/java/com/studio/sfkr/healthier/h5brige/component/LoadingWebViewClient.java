/*
 * Bridge web-view client that intercepts selected URLs before the bridge's default handling, and
 * owns a loading dialog that the host can show or hide. shouldOverrideUrlLoading asks
 * handleRuleUrl first. A true result means the URL was handled here: payment reloads,
 * custom-scheme rewrites, hand-off to a payment app, or dial and SMS intents behind runtime
 * permission requests. A false result passes the URL on to BridgeWebViewClient. The payment branch
 * keeps a per-instance first-visit flag, and Destroy releases the dialog.
 */
package com.studio.sfkr.healthier.h5brige.component;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.webkit.WebView;

import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.PermissionUtil;
import com.studio.sfkr.healthier.h5brige.WebViewActivity;
import com.studio.sfkr.healthier.h5brige.common.jsbridge.BridgeWebView;
import com.studio.sfkr.healthier.h5brige.common.jsbridge.BridgeWebViewClient;

import java.util.HashMap;
import java.util.Map;

public class LoadingWebViewClient extends BridgeWebViewClient {
    private Context mcontext;
    private Dialog dialog;

    public LoadingWebViewClient(Context context, BridgeWebView bridgeWebView) {
        super(bridgeWebView,context);
        this.mcontext = context;
        dialog = new ProgressDialog(context);
        // showLoading and Destroy use the dialog returned by JK724Utils.getLoaddingDialog; if that
        // returns null, both do nothing.
        dialog = JK724Utils.getLoaddingDialog(context);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (!handleRuleUrl(view, url))
            return super.shouldOverrideUrlLoading(view, url);
        else return true;
    }

    /**
     * Set false after the first payment URL on the two listed Android releases and never reset, so
     * the script redirect happens once per client instance.
     */
    boolean firstVisitWXH5PayUrl = true;//初次访问微信H5支付标志

    /**
     * Branches are checked in order with contains or startsWith, so a URL matching several rules
     * takes the first one. Returning true tells the caller that the WebView must not load the URL
     * itself.
     */
    public boolean handleRuleUrl(WebView view, String url) {
        if (url.contains("wx.tenpay.com")) {
            /*微信支付逻辑处理*/
            if ("4.4.3".equals(Build.VERSION.RELEASE) || "4.4.4".equals(Build.VERSION.RELEASE)) {
                // On these releases the first payment URL is reloaded through an inline script
                // redirect with the shop base URL, and the false result still lets the default
                // client load the original URL. Later visits only take the default path.
                if (firstVisitWXH5PayUrl) {
                    view.loadDataWithBaseURL("shop.example", "<script>window.location.href=\"" + url + "\";</script>", "text/html", "utf-8", null);
                    firstVisitWXH5PayUrl = false;
                }
                return false;
            } else {
                // On other releases the payment URL is loaded directly with a Referer header equal
                // to that same base value, and true stops the default load.
                Map<String, String> extraHeaders = new HashMap<String, String>(1);
                extraHeaders.put("Referer", "shop.example");
                view.loadUrl(url, extraHeaders);
                return true;
            }
        } else if (url.contains("openjk724://")) {
            url = url.replace("openjk724://", "https://qa.shop.example/svr/mp/health/showDetail?");
            url = url + "&afterBuy=1";
            view.loadUrl(url);
            return true;
        } else if (url.startsWith("weixin://wap/pay?")||url.startsWith("http://weixin/wap/pay")) {
            // Payment-app links are handed to whatever activity handles ACTION_VIEW for that URI
            // instead of being loaded in the WebView.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            mcontext.startActivity(intent);
            return true;
        } else if(url.contains("tel:")){//拨打电话
            // tel:123 splits into [tel, 123], so 123 is dialed. A bare tel: leaves one element, so
            // phone stays null and the URL is still consumed without any action.
            String[] arr=url.split(":");
            String phone = null;
            if (arr!=null&&arr.length > 1) {
                phone = arr[1];
            }
            if(phone!=null){
                String finalPhone = phone;
                requestPersion(view, finalPhone);
            }
            return  true;
        }
        else if(url.contains("sms:")){//发短信
            // Same split as the tel branch, e.g. sms:555 addresses 555; a URL with no number after
            // the colon is consumed without opening anything.
            String[] arr=url.split(":");
            String phone = null;
            if (arr!=null&&arr.length > 1) {
                phone = arr[1];
            }
            if(phone!=null){
                String finalPhone = phone;
                requestSmsPersion(view, finalPhone);
            }
            return  true;
        }else return false;
    }

    /**
     * Runs only when the WebView's context is a WebViewActivity; otherwise nothing happens.
     * Request code 1 is shared with the SMS request.
     */
    private void requestPersion(WebView view, String phone) {//拨打电话权限
        String[] perssion = new String[]{Manifest.permission.CALL_PHONE};
        if(view.getContext() instanceof WebViewActivity) {
            PermissionUtil.requestPermisions(((WebViewActivity) view.getContext()), 1, perssion, new PermissionUtil.RequestPermissionListener() {
                @Override
                public void onRequestPermissionSuccess() {
                    // The grant is checked again before the dialer opens with the number prefilled
                    // via ACTION_DIAL.
                    if (ActivityCompat.checkSelfPermission(mcontext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    view.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));

                }

                @Override
                public void onRequestPermissionFail(int[] grantResult) {
                    if(view.getContext() instanceof WebViewActivity) {
                        ((WebViewActivity)view.getContext()).showToast("请打开打电话的权限");
                    }
                }
            });
        }
    }
    private void requestSmsPersion(WebView view, String phone) {//发短信权限
        String[] perssion = new String[]{Manifest.permission.SEND_SMS};
        if(view.getContext() instanceof WebViewActivity) {
            PermissionUtil.requestPermisions(((WebViewActivity) view.getContext()), 1, perssion, new PermissionUtil.RequestPermissionListener() {
                @Override
                public void onRequestPermissionSuccess() {
                    // Opens the SMS composer addressed to the number through an smsto: URI.
                    view.getContext().startActivity(new Intent(Intent.ACTION_SENDTO,Uri.parse("smsto:"+phone)));
                }

                @Override
                public void onRequestPermissionFail(int[] grantResult) {
                    if(view.getContext() instanceof WebViewActivity) {
                        ((WebViewActivity)view.getContext()).showToast("请打开发短信的权限");
                    }
                }
            });
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * Show and hide each check isShowing first, so repeated calls are harmless; once Destroy has
     * nulled the dialog, both calls do nothing.
     */
    public void showLoading(boolean show) {
        if (dialog == null)
            return;
        if (show) {
            if (!dialog.isShowing()) dialog.show();
        } else {
            if (dialog.isShowing()) dialog.dismiss();
        }
    }


    /**
     * 取消加载框
     */
    public void Destroy() {
        // The dialog is dismissed and dropped only if it is visible; a hidden dialog stays
        // referenced and can still be shown later.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
