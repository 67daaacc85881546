/*
 * Shows a web-share dialog that can send a local image or a link to WeChat, copy the link, or save
 * a rendered view to the photo album, finishing the activity after each action. On Android 8.0,
 * onCreate first uses reflection to clear the fixed orientation for translucent or floating
 * themes, before super.onCreate. It then fills the fields from the Intent, normalises img and url,
 * registers the "ShareActivity" receiver and opens ShareWebDialog with imgPath. sendToWX,
 * copyText, savaBitmapToAlbum and dismiss are public entry points not called inside this class,
 * and all of them finish the activity except copyText's early return.
 */
package com.studio.sfkr.healthier.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.ShareWebDialog;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.common.util.WechatUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class WebShareActivity extends BaseActivity {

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

    private ShareWebDialog shareDialog;
    private WeixinShareReceiver wxReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 在 8.0 上，透明或浮动主题的页面先通过反射清除屏幕方向设置，
         * 且需在 super 之前执行
         */
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // isTranslucentOrFloating runs its reflection here and again on every
            // setRequestedOrientation call on 8.0.
            if (isTranslucentOrFloating()) {
                fixOrientation();
            }
        }
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate and precede the checks below, since img, url and imgPath are
        // null until injected.
        RouterHelper.inject(this);
        if (!TextUtils.isEmpty(img)) {
            if (img.contains("|")) {
                // Only the first of several '|'-joined paths is kept, and a relative path gets the
                // fixed image host prefix.
                img = img.split("\\|")[0];
            }
            if (!img.startsWith("http")) {
                img = "https://img.healthapp.example" + img;
            }
        }
        if (url != null) {
            // With no local image, logged-in users get an icd parameter, joined with '&' when url
            // already has a query and '?' otherwise, and added only once.
            if (TextUtils.isEmpty(imgPath)) {
                if (UserConstant.isLogin) {
                    if (!url.contains("icd=")) {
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
                // With an image path, only "/CODE" is appended, so "base" becomes "base/CODE",
                // with no extra parameters and no login check.
                url = url + "/" + JK724Utils.
                        getReferralCode();
            }
        }
        // 微信分享
        wxReceiver = new WeixinShareReceiver();
        IntentFilter filter = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, filter);
        shareDialog = new ShareWebDialog(WebShareActivity.this);
        // imgPath may be null here when no local image was passed.
        shareDialog.setImage(imgPath);
        shareDialog.show();
    }

    /**
     * 通过反射判断当前主题是否为透明或浮动窗口
     */
    private boolean isTranslucentOrFloating() {
        // Starts as false, so any reflection failure (missing internal class, field or method)
        // makes callers treat the theme as opaque and skip the workaround.
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array, resolves it against this activity's
            // theme, and passes it to ActivityInfo's static isTranslucentOrFloating(TypedArray),
            // invoked with a null receiver.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            ta.recycle();
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets the cached mActivityInfo.screenOrientation to -1,
     * ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED; it returns true on success and false when
     * reflection fails, and onCreate ignores the result.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * On Android 8.0 with a translucent or floating theme, orientation requests are silently
     * dropped; on any other version or theme they go to the platform.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucentOrFloating()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Receives the Tencent share results that onActivityResult forwards: completion shows the
     * success dialog, and cancel or error shows a toast.
     */
    IUiListener mIUiListener = new IUiListener() {

        @Override
        public void onComplete(Object arg0) {
            A_ShareSuccessDialog dialog = new A_ShareSuccessDialog(WebShareActivity.this);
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
     * Any broadcast with action "ShareActivity" counts as success, since the Intent is not read,
     * and it closes the share dialog.
     */
    private class WeixinShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            A_ShareSuccessDialog dialog = new A_ShareSuccessDialog(WebShareActivity.this);
            dialog.show();
            shareDialog.dismiss();
        }
    }

    /**
     * shareType 0 shares to a chat and any other value to the timeline; no analytics event is
     * uploaded here.
     */
    public void sendToWX(int shareType) {
        // A non-empty imgPath is decoded from disk and sent as an image, with no link.
        if (!TextUtils.isEmpty(imgPath)) {
            Bitmap bmp = BitmapFactory.decodeFile(imgPath);
            WechatUtils.getInstance(WebShareActivity.this).
                    sendImageToWeiXin(bmp, shareType, 80, 80, true);
        } else {
            // An empty img falls back to a fixed default image URL.
            if (TextUtils.isEmpty(img)) {
                img = "http://img01.shop.example/upload/img/2016/08/23/17233721325.png";
            }
            // Final copy so the Runnable sees the value fixed at this point.
            final String iUrl = img;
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
                        // Only the default image skips ImageUtils.comp and is converted directly
                        // to bytes.
                        if ("http://img01.shop.example/upload/img/2016/08/23/17233721325.png".equals(iUrl)) {
                            msg.thumbData = ImageUtils.bmpToByteArray(thumb, true);
                        } else {
                            msg.setThumbImage(ImageUtils.comp(thumb));
                        }
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession
                            : SendMessageToWX.Req.WXSceneTimeline;
                    UIHelper.sendShareRequest(req, getApplicationContext());
                }
            });
        }
        shareDialog.dismiss();
        // The activity finishes right after the runnable is handed to TaskQueue, which uses the
        // application context to send.
        finish();
    }

    public void copyText() {
        // An empty url returns without finishing, so the dialog and activity stay open.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UIHelper.setClipBoardText(WebShareActivity.this, url);
        showToast("\u62f7\u8d1d\u6210\u529f");
        finish();
    }

    /**
     * A null ivQr skips rendering and saving, yet the success toast, dismissal and finish still
     * happen.
     */
    public void savaBitmapToAlbum(ImageView ivQr) {
        if (ivQr != null) {
            // The view is rendered at screen width with height in a 750:1334 ratio; for a 1080 px
            // width, 1334 * 1080 / 750 = 1920 after integer division, and multiplying first avoids
            // early truncation.
            Bitmap qrcodeBmp = ImageUtils.layoutView(ivQr, ScreenUtils.getWidth(mContext), 1334 * ScreenUtils.getWidth(mContext) / 750);
            ImageUtils.savaBitmapToAlbum(mContext, qrcodeBmp);
        }
        showToast("\u4fdd\u5b58\u6210\u529f");
        shareDialog.dismiss();
        finish();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * Finishing triggers onDestroy, which unregisters the receiver and dismisses the dialog.
     */
    public void dismiss() {
        finish();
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
