/*
 * Shows a share sheet that sends either a local poster image or a web link to WeChat, or copies
 * the link, and reports each action as a "promote" click event. onCreate fills the fields from the
 * Intent, normalises img, appends a referral code to url, registers a receiver for the
 * "ShareActivity" broadcast and opens SpreadShareDialog. sendToWX and copyText are public entry
 * points that are not called inside this class. Success is shown by A_ShareSuccessDialog, either
 * from the broadcast or from the Tencent listener that onActivityResult feeds, and onDestroy
 * undoes the registration.
 */
package com.studio.sfkr.healthier.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SpreadShareDialog;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.common.util.WechatUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;

public class SharePicActivity extends BaseActivity {

    private Boolean ispicsuccess = false;
    private Boolean isqrsuccess = false;
    /**
     * These fields are set from Intent extras of the same names by
     * SharePicActivity$$ARouter$$Autowired, and being package-private lets that class assign them
     * directly.
     */
    String title;
    String desc;
    String img;
    String url;
    String imgPath;
    String type;
    String name;
    String pv;
    String pageName;
    String actionName;

    private View layout;
    private SpreadShareDialog shareDialog;
    private WeixinShareReceiver wxReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate and before the checks below, because img, url and imgPath
        // stay null until the extras are injected.
        RouterHelper.inject(this);
        if (!TextUtils.isEmpty(img)) {
            // img may hold several paths joined by '|', and only the first is kept; "a.png|b.png"
            // becomes "a.png".
            if (img.contains("|")) {
                img = img.split("\\|")[0];
            }
            // A value that does not start with "http" is treated as a relative path and prefixed
            // with the fixed image host, so "/x.png" becomes an absolute https URL.
            if (!img.startsWith("http")) {
                img = "https://img.healthapp.example" + img;
            }
        }
        if (url != null) {
            // With no local poster, the referral code is added as an icd parameter, only for
            // logged-in users and only if none is present; "p?a=1" becomes "p?a=1&icd=CODE" and
            // "p" becomes "p?icd=CODE".
            if (TextUtils.isEmpty(imgPath)) {
                if (UserConstant.isLogin) {
                    if (!url.contains("icd=")) {
                        // The separator depends on Uri.parse(url).getQuery(): an existing query
                        // means '&', otherwise '?'.
                        if (!TextUtils.isEmpty(Uri.parse(url).getQuery())) {
                            url = url + "&icd=" + JK724Utils.
                                    getReferralCode();
                        } else {
                            url = url + "?icd=" + JK724Utils.
                                    getReferralCode();
                        }
                    }
                }
            } else {
                // With a poster path, the code is appended as a path segment plus fixed cc and sc
                // parameters, whatever the login state; "base" becomes
                // "base/CODE?cc=healthapp&sc=invitation-join".
                url = url + "/" + JK724Utils.
                        getReferralCode() + "?cc=healthapp&sc=invitation-join";
            }
        }// 微信分享
        // The receiver is unregistered in onDestroy, so this registration and that call must stay
        // paired.
        wxReceiver = new WeixinShareReceiver();
        IntentFilter filter = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, filter);
        shareDialog = new SpreadShareDialog(SharePicActivity.this);
        shareDialog.show();
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Receives the Tencent share results that onActivityResult forwards: completion shows the
     * success dialog, and cancel or error shows a toast.
     */
    IUiListener mIUiListener = new IUiListener() {

        @Override
        public void onComplete(Object arg0) {
            A_ShareSuccessDialog dialog = new A_ShareSuccessDialog(SharePicActivity.this);
            dialog.show();
        }

        @Override
        public void onCancel() {
            showToast("\u53d6\u6d88\u5206\u4eab");
        }

        @Override
        public void onError(UiError arg0) {
            showToast("\u5206\u4eab\u5931\u8d25");
        }

    };

    /**
     * Reads nothing from the Intent, so any broadcast with action "ShareActivity" is shown as a
     * successful share and closes the share dialog.
     */
    private class WeixinShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            A_ShareSuccessDialog dialog = new A_ShareSuccessDialog(SharePicActivity.this);
            dialog.show();
            shareDialog.dismiss();
        }
    }

    /**
     * shareType 0 shares to a WeChat chat and 1 to the timeline; the same value also picks the
     * analytics event name.
     */
    public void sendToWX(int shareType) {
        // A non-empty imgPath means a local poster file, which is decoded and sent as an image,
        // and its path is recorded in the event payload.
        if (!TextUtils.isEmpty(imgPath)) {
            Bitmap bmp = BitmapFactory.decodeFile(imgPath);
            WechatUtils.getInstance(SharePicActivity.this).
                    sendImageToWeiXin(bmp, shareType, 80, 80, true);
            HashMap<String, String> map = new HashMap<>();
            map.put("img", imgPath);
            JKApplication.getApp().uploadData("promote", "onClick",
                    shareType == 1 ? "wxPosterTimelineForShare" : "wxPosterAppMessageForShare",
                    StringUtils.getJosnStr(map));
        } else {
            // Without a poster the page is shared as a link, and an empty img falls back to a
            // fixed default image URL.
            if (TextUtils.isEmpty(img)) {
                img = "http://img01.shop.example/upload/img/2016/08/23/17233721325.png";
            }
            // Copied into a final local so the Runnable sees the value fixed at this point.
            final String iUrl = img;
            // The thumbnail download, message building and send all happen inside the runnable
            // handed to TaskQueue.
            TaskQueue queue = new TaskQueue();
            queue.execute(new Runnable() {

                @Override
                public void run() {
                    Bitmap thumb = null;
                    if (!TextUtils.isEmpty(iUrl)) {
                        thumb = ImageUtils.getbitmap(iUrl);
                    }
                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = desc;
                    // A failed download leaves thumb null, and the link is then sent without a
                    // thumbnail.
                    if (thumb != null) {
                        // The default image is converted directly with bmpToByteArray, while any
                        // other image first goes through ImageUtils.comp before setThumbImage.
                        if ("http://img01.shop.example/upload/img/2016/08/23/17233721325.png".equals(iUrl)) {
                            msg.thumbData = ImageUtils.bmpToByteArray(thumb, true);
                        } else {
                            msg.setThumbImage(ImageUtils.comp(thumb));
                        }
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = msg;
                    // 0 maps to WXSceneSession, a chat; every other value maps to WXSceneTimeline.
                    req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession
                            : SendMessageToWX.Req.WXSceneTimeline;
                    UIHelper.sendShareRequest(req, getApplicationContext());
                }
            });
            // The payload records title, desc, img and url as they stand when the share is
            // triggered, with img already replaced by the default if it was empty.
            HashMap<String, String> map = new HashMap<>();
            map.put("title", title);
            map.put("desc", desc);
            map.put("img", img);
            map.put("url", url);
            JKApplication.getApp().uploadData("promote", "onClick",
                    shareType == 1 ? "wxH5TimelineForShare" : "wxH5AppMessageForShare",
                    StringUtils.getJosnStr(map));
        }
        // Both branches close the dialog, but this activity stays open afterwards.
        shareDialog.dismiss();
    }

    public void copyText() {
        // Nothing is copied, logged or toasted when url is null or empty.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UIHelper.setClipBoardText(SharePicActivity.this, url);
        HashMap<String, String> map = new HashMap<>();
        map.put("link", url);
        JKApplication.getApp().uploadData("promote", "onClick", "copyLinkForShare",
                StringUtils.getJosnStr(map));
        showToast("\u62f7\u8d1d\u6210\u529f");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, which every successful onCreate performs.
        unregisterReceiver(wxReceiver);
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int arg0, int arg1, Intent arg2) {
        // Forwards every activity result to the Tencent SDK with mIUiListener;
        // super.onActivityResult is not called.
        Tencent.onActivityResultData(arg0, arg1, arg2, mIUiListener);
    }
}
