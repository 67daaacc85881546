/*
 * Prepares the injected share data, then lets the user pick a channel from an action sheet.
 * onCreate cleans img and appends the referral code to url before the sheet shows, so every
 * channel works with the rewritten values. sendToWX has two paths: with a poster file it decodes
 * the file and sends it as an image; otherwise it fetches a thumbnail inside a TaskQueue job and
 * sends a web page card. A receiver registered in onCreate and unregistered in onDestroy turns the
 * confirmation broadcast into a success dialog.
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

import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.common.util.WechatUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/**
 * Share screen for a link or a local poster: a sheet offers WeChat friends, the WeChat timeline
 * and copying the link. Cancelling the sheet or copying closes the screen; after a WeChat send it
 * stays to show WeChat's "shared" answer, which arrives as the "ShareActivity" broadcast.
 */
public class ShareActivity extends BaseActivity {
    /**
     * Thumbnail used when img is empty; in that case its bitmap goes in as raw bytes and not
     * through ImageUtils.comp.
     */
    private static final String DEFAULT_THUMB = "http://img01.shop.example/upload/img/2016/08/23/17233721325.png";

    /**
     * Filled by the generated injector from Intent extras of the same names; each stays null when
     * its extra is absent.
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

    private WeixinShareReceiver wxReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: until inject returns, every share field is null and the rewrites below
        // would see nothing.
        RouterHelper.inject(this);
        // The same rewrites as the other share screens: the first of several images, on the
        // image host when relative.
        if (!TextUtils.isEmpty(img)) {
            if (img.contains("|")) {
                // For example "/a/1.jpg|/a/2.jpg" keeps "/a/1.jpg", which the next step then
                // prefixes with the image host.
                img = img.split("\\|")[0];
            }
            if (!img.startsWith("http")) {
                img = "https://img.healthapp.example" + img;
            }
        }
        // A shared link carries the logged-in user's referral code.
        if (url != null && TextUtils.isEmpty(imgPath) && UserConstant.isLogin && !url.contains("icd=")) {
            // The separator follows the query: "/p" becomes "/p?icd=CODE", and "/p?a=1" becomes
            // "/p?a=1&icd=CODE".
            url = url + (TextUtils.isEmpty(Uri.parse(url).getQuery()) ? "?icd=" : "&icd=") + JK724Utils.getReferralCode();
        }
        wxReceiver = new WeixinShareReceiver();
        registerReceiver(wxReceiver, new IntentFilter("ShareActivity"));
        new ActionSheetDialog(this).builder()
                .addSheetItem("微信好友", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        sendToWX(0);
                    }
                })
                .addSheetItem("朋友圈", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        sendToWX(1);
                    }
                })
                .addSheetItem("复制链接", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        copyText();
                    }
                })
                .onDismiss(new ActionSheetDialog.dissmissListener() {
                    @Override
                    public void dissmiss() {
                        finish();
                    }
                })
                .show();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    /**
     * 0 sends to a WeChat chat, anything else to the timeline: the poster as an image when there
     * is one, otherwise a web page card of url, title, desc and img.
     */
    public void sendToWX(final int shareType) {
        // A poster path wins over the link: the file is decoded here, and nothing of url, title or
        // desc is sent.
        if (!TextUtils.isEmpty(imgPath)) {
            Bitmap bmp = BitmapFactory.decodeFile(imgPath);
            WechatUtils.getInstance(ShareActivity.this).sendImageToWeiXin(bmp, shareType, 80, 80, true);
            return;
        }
        final String iUrl = TextUtils.isEmpty(img) ? DEFAULT_THUMB : img;
        new TaskQueue().execute(new Runnable() {
            @Override
            public void run() {
                // If the fetch gives null, the card is sent without a thumbnail.
                Bitmap thumb = ImageUtils.getbitmap(iUrl);
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;
                if (thumb != null) {
                    if (DEFAULT_THUMB.equals(iUrl)) {
                        msg.thumbData = ImageUtils.bmpToByteArray(thumb, true);
                    } else {
                        msg.setThumbImage(ImageUtils.comp(thumb));
                    }
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Timestamped so each request gets its own transaction tag.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                UIHelper.sendShareRequest(req, getApplicationContext());
            }
        });
    }

    public void copyText() {
        // With no url nothing is copied, but the screen still closes.
        if (!TextUtils.isEmpty(url)) {
            UIHelper.setClipBoardText(ShareActivity.this, url);
            showToast("拷贝成功");
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(wxReceiver);
    }

    private class WeixinShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast shows a new dialog; the screen is not closed here.
            new A_ShareSuccessDialog(ShareActivity.this).show();
        }
    }
}
