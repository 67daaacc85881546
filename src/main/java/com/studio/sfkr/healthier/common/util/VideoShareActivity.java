/*
 * Builds a share poster for a video and lets the user share it to WeChat, copy its link or save it
 * to the album. onCreate normalises the injected cover image and share URL, renders the
 * item_share_video layout off-screen, and loads the share URL as an image into the QR view. Once
 * that load succeeds, it snapshots the layout into a VideoShareDialog, whose buttons call back
 * into sendToWX, copyText and savaBitmapToAlbum. isqrsuccess, shareDialog and layout are shared
 * between the load callback and those actions, so saving only works after the QR load has
 * finished. Dismissing the dialog finishes the activity, and share results come back through a
 * broadcast receiver and onActivityResult.
 */
package com.studio.sfkr.healthier.common.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.common.ui.RoundImageView;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

public class VideoShareActivity extends BaseActivity {
    /**
     * Filled from the intent's string extras of the same names by the router injection in
     * onCreate; any of them is null when its extra was not sent.
     */
    String title, desc, img, url, imgPath,name, videoId;
    private VideoShareDialog shareDialog;
    private View layout;
    /**
     * Becomes true only in the QR load success callback; savaBitmapToAlbum refuses to save until
     * then.
     */
    private Boolean isqrsuccess = false;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API level 26, a translucent or floating activity has its fixed orientation cleared
        // through reflection before super.onCreate runs; on every other level this step is
        // skipped.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Log.i("e_zhan", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        // Must run before the field reads below, since it fills title, img, url and the rest from
        // the intent.
        RouterHelper.inject(this);
        if (!TextUtils.isEmpty(img)) {
            // Only the first of several '|'-separated images is kept, and a path not starting with
            // http gets the image host prefixed, e.g. "/a.jpg|/b.jpg" becomes the host followed by
            // "/a.jpg".
            if (img.contains("|")) {
                img = img.split("\\|")[0];
            }
            if (!img.startsWith("http")) {
                img = "https://img.vendor.example" + img;
            }
        }
        // Adds the referral code to the share URL. Without imgPath, a logged-in user's URL that
        // has no icd parameter gets icd and cc appended, joined with & if it already has a query
        // and with ? otherwise, e.g. ".../v?a=1" becomes ".../v?a=1&icd=CODE&cc=betterhealth".
        // With imgPath, the code is appended as a last path segment instead.
        if(url != null){
            if(TextUtils.isEmpty(imgPath)){
                if (UserConstant.isLogin && !url.contains("icd=")) {
                    if(!TextUtils.isEmpty(Uri.parse(url).getQuery())){
                        url = url+"&icd="+ JK724Utils.getReferralCode()+"&cc=betterhealth";
                    } else {
                        url = url+"?icd="+JK724Utils.getReferralCode()+"&cc=betterhealth";
                    }
                }
            } else {
                url =url +"/" + JK724Utils.getReferralCode();
            }
        }

        // Inflated without a parent and never attached, so it is only drawn off-screen into a
        // bitmap by ImageUtils.layoutView.
        layout = LayoutInflater.from(mContext).inflate(R.layout.item_share_video, null);
        TextView tv_share_name = (TextView) layout.findViewById(R.id.tv_share_name);
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
        tv_title.setText(title);
        tv_share_name.setText(UserConstant.name);

        ImageView img_share_detail_icon = (ImageView) layout.findViewById(R.id.img_share_detail_icon);
        ImageLoaderUtils.getInstance().loadImage(
                mContext,
                img_share_detail_icon,
                UserConstant.headImgURL,
                R.mipmap.e_logo,
                "");
        RoundImageView iv_fm = (RoundImageView) layout.findViewById(R.id.iv_fm);
        ImageLoaderUtils.getInstance().loadImage(
                mContext,
                iv_fm,
                img,
                R.drawable.default_img,
                "");
        ImageView img_share_head = (ImageView) layout.findViewById(R.id.img_share_head);
        ImageLoaderUtils.getInstance().loadCircleImage(
                mContext,
                img_share_head,
                UserConstant.headImgURL,
                R.drawable.center_btn_photo,
                "230");


        ImageView img_share_detail_qr = (ImageView) layout.findViewById(R.id.img_share_detail_qr);
        // With no URL the method returns here, so the QR never loads, no dialog appears and the
        // share receiver below is never registered.
        if (TextUtils.isEmpty(url)) {
            return;
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.default_img)
                    .priority(Priority.HIGH)
                    .centerCrop();
            // The possibly rewritten share URL is loaded as the QR image. onLoadFailed returns
            // false, so Glide handles a failure as usual and no dialog is shown.
            Glide.with(mContext)
                    .load(url)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The drawable is set on the view directly so the snapshot taken next
                            // already contains the QR; returning false still lets Glide deliver it
                            // to the target as well. The poster height is width*1334/750, e.g. a
                            // width of 1080 gives 1080*1334/750 = 1920 after integer division.
                            isqrsuccess = true;
                            img_share_detail_qr.setImageDrawable(resource);
                            shareDialog = new VideoShareDialog(mContext);
                            Bitmap bitmap = ImageUtils.layoutView(layout, ScreenUtils.getWidth(mContext),
                                    ScreenUtils.getWidth(mContext) * 1334 / 750);
                            shareDialog.setImage(bitmap);
                            shareDialog.show();
                            return false;
                        }
                    })
                    .into(img_share_detail_qr);
        }
        // Listens for the broadcast action "ShareActivity", which reports a WeChat share result;
        // it is unregistered in onDestroy.
        wxReceiver = new WeixinShareReceiver();
        IntentFilter filter = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, filter);
    }

    private WeixinShareReceiver wxReceiver;

    /**
     * 微信分享回调广播接受者
     */
    private class WeixinShareReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Shows the success dialog, then dismisses the share dialog, which also finishes this
            // activity.
            A_ShareSuccessDialog shareSuccessDialog = new A_ShareSuccessDialog(VideoShareActivity.this);
            shareSuccessDialog.show();
            shareDialog.dismiss();
        }
    }

    /**
     * Reads the hidden Window styleable array and calls the hidden static
     * ActivityInfo.isTranslucentOrFloating on this activity's theme attributes through reflection.
     * Any failure along the way is logged and reported as false, and the TypedArray is recycled
     * whenever it was obtained.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (ta != null) {
                ta.recycle();
            }
        }
        return isTranslucentOrFloating;
    }

    /**
     * Sets the private mActivityInfo.screenOrientation to -1, the unspecified orientation, so the
     * framework sees no fixed orientation; returns false if the field cannot be reached.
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

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Same API 26 translucent check as onCreate: the request is dropped instead of forwarded,
        // keeping the orientation left by fixOrientation.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating()) {
            Log.i("e_zhan", "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 分享到微信
     */
    public void sendToWX(int flag) {
        // Flag 1 shares a web page to the WeChat timeline, and any other value shares a mini
        // program card to a chat. Both branches build the message inside a TaskQueue task that
        // fetches the cover bitmap from img, and log an analytics event right after queuing it.
        // The method then dismisses the dialog, which finishes the activity while the task may
        // still be running.
        if (flag == 1) {
            // The link is rebuilt from videoId rather than taken from url, e.g. videoId 42 gives
            // the host + "/health-manager/video-details/42?icd=CODE&cc=betterhealth".
            final String h5Url = URLConfig.SFKR_WEB_URL_HOST + "/health-manager/video-details/" + videoId  + "?icd=" + JK724Utils.getReferralCode()+ "&cc=betterhealth";
            new TaskQueue().execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = null;
                    if (!TextUtils.isEmpty(img)) {
                        bitmap = ImageUtils.getbitmap(img);
                    }

                    WXWebpageObject webpage = new WXWebpageObject();
                    webpage.webpageUrl = h5Url;
                    WXMediaMessage msg = new WXMediaMessage(webpage);
                    msg.title = title;
                    msg.description = desc;

                    // Without a cover bitmap the message goes out with no thumbnail. The fixed
                    // default logo URL is encoded with bmpToByteArray, and every other image is
                    // passed through ImageUtils.comp first.
                    if (bitmap != null) {
                        if ("https://androidwx.vendor.example/build/img/logo-02.10f9f8c.png".equals(img)) {//判断是否用默认头像
                            msg.thumbData = ImageUtils.bmpToByteArray(bitmap, true);
                        } else {
                            msg.setThumbImage(ImageUtils.comp(bitmap));
                        }
                    }
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    // The timestamp makes each transaction tag distinct.
                    req.transaction = "webpage" + System.currentTimeMillis();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneTimeline;
                    UIHelper.sendShareRequest(req, getApplicationContext());
                }
            });

            HashMap<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("title", title);
            stringStringMap.put("desc", desc);
            stringStringMap.put("img", img);
            stringStringMap.put("url", h5Url);
            JKApplication.getApp().uploadData("video-details", "onClick", "wxH5TimelineForShare", StringUtils.getJosnStr(stringStringMap));
        } else {
            // Mini program page path with videoId inserted unquoted into the JSON, e.g. id 42
            // gives toQuery={"id":42}.
            final String path = "pages/index/index?toName=video-details&" +
                    "icd=" + JK724Utils.getReferralCode() + "&" +
                    "toQuery={\"id\":" + videoId + "}";
            new TaskQueue().execute(new Runnable() {
                @Override
                public void run() {

                    Bitmap imgBipmap = null;
                    if (!TextUtils.isEmpty(img)) {
                        imgBipmap = ImageUtils.getbitmap(img);
                    }
                    if (imgBipmap == null) {
                        // Falls back to the bundled default image, also when the cover cannot be
                        // fetched, so the mini program card always has a thumbnail source.
                        imgBipmap = BitmapFactory.decodeResource(mContext.getResources(),R.drawable.default_img);
                    }


                    WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                    miniProgramObj.webpageUrl = "http://www.baidu.com";
                    miniProgramObj.miniprogramType = WXMiniProgramObject. MINIPTOGRAM_TYPE_RELEASE;
                    miniProgramObj.userName = "MINI_PROGRAM_ORIGINAL_ID";
                    miniProgramObj.path = path;


                    WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                    msg.title = title;
                    msg.description = desc;
                    Bitmap miniBitmap = ImageUtils.drawWXMiniBitmap(imgBipmap,imgBipmap.getWidth(),imgBipmap.getHeight());

                    // The thumbnail is built from the redrawn mini program bitmap with 128 as its
                    // size argument. The source bitmap is recycled right after and must not be
                    // used again.
                    msg.thumbData = ImageUtils.createBitmapThumbnail(miniBitmap, 128);
                    imgBipmap.recycle();

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.message = msg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    // Sent through the shared WeChat API object directly, whereas the timeline
                    // branch goes through UIHelper.sendShareRequest.
                    JKApplication.wxapi.sendReq(req);
                }
            });

            HashMap<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("title", title);
            stringStringMap.put("desc", desc);
            stringStringMap.put("img", img);
            stringStringMap.put("url", path);
            stringStringMap.put("wxAppOriginalId", "MINI_PROGRAM_ORIGINAL_ID");
            JKApplication.getApp().uploadData("video-details", "onClick", "wxMinProgramAppMessageForShare", StringUtils.getJosnStr(stringStringMap));
        }
        shareDialog.dismiss();
    }

    public void savaBitmapToAlbum() {
        // Saving re-renders the layout at the same poster size used for the dialog preview. Before
        // the QR load succeeds, only a please-wait toast is shown and the dialog stays open.
        if (isqrsuccess) {
            if (layout != null) {
                Bitmap bitmap = ImageUtils.layoutView(layout, ScreenUtils.getWidth(mContext),
                        ScreenUtils.getWidth(mContext) * 1334 / 750);
                ImageUtils.savaBitmapToAlbum(mContext, bitmap);
            }
            showToast("保存成功");
            JKApplication.getApp().uploadData("video-details", "onClick", "downLoadForShare", "");
            shareDialog.dismiss();
        } else {
            showToast("分享图片正在生成请稍后～");
        }
    }

    public void copyText() {
        // Same link as the timeline share; it is copied to the clipboard and reported as the
        // analytics payload.
        String textContent = URLConfig.SFKR_WEB_URL_HOST + "/health-manager/video-details/" + videoId + "?icd=" + JK724Utils.getReferralCode()+ "&cc=betterhealth";
        UIHelper.setClipBoardText(this, textContent);
        HashMap<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("link", textContent);
        JKApplication.getApp().uploadData("video-details", "onClick", "copyLinkForShare", StringUtils.getJosnStr(stringStringMap));
        showToast("拷贝成功");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the receiver is only registered when a share url was given
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
        // Closes the dialog window so it does not outlive the activity.
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }

    /**
     * Callback for QQ shares: success shows the share-success dialog without closing the share
     * dialog, while an error or a cancellation only shows a toast.
     */
    IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            A_ShareSuccessDialog shareSuccessDialog = new A_ShareSuccessDialog(VideoShareActivity.this);
            shareSuccessDialog.show();
        }

        @Override
        public void onError(UiError uiError) {
            showToast("分享失败");
        }

        @Override
        public void onCancel() {
            showToast("取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to the Tencent SDK, which calls mIUiListener when the result
        // belongs to a QQ share.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }
}
