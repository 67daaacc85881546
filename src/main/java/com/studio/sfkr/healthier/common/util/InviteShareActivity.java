/*
 * Shows a shareable invite or poster card. onCreate fills the fields from the launching intent,
 * fixes up the image address, tags the share url with the value of JK724Utils.getReferralCode(),
 * inflates one of two card layouts, and has Glide load the url into the QR view. Once that image
 * arrives, the card is rendered to a bitmap and shown in an InviteShareDialog, whose buttons call
 * back into sendToWX, savaBitmapToAlbum and copyText. The isqrsuccess flag, set only by that load,
 * gates sharing and saving. Dismissing the dialog finishes this activity, and a broadcast receiver
 * or the Tencent listener reports the share result.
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
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class InviteShareActivity extends BaseActivity {


    /**
     * These fields are filled from intent extras of the same names by the ARouter injector. Each
     * one stays null when its extra is absent.
     */
    String title;
    String desc;
    String img;
    String url;
    String imgPath;
    String type;
    String name;

    /**
     * Only compared with "0". That value makes the tagged url use sc=studio-follow, and any other
     * value, null included, gives sc=share-poster.
     */
    String isHBT;

    /**
     * Created only when the QR image loads, so it stays null if url is empty or the load fails.
     */
    private InviteShareDialog shareDialog;
    private WeixinShareReceiver wxReceiver;
    /**
     * The inflated card is kept so it can be rendered to bitmaps of different sizes for the
     * preview, for sharing and for saving.
     */
    private View layout;

    /**
     * Becomes true only in the Glide success callback. Until then sendToWX and savaBitmapToAlbum
     * only show a wait toast.
     */
    private Boolean isqrsuccess =false;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // On API 26 the platform rejects a translucent or floating activity with a fixed
        // orientation during super.onCreate. The requested orientation is therefore cleared before
        // that call.
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {
                boolean result = fixOrientation();
                Log.i("orient_fix", "onCreate fixOrientation when Oreo, result = " + result);
            }
        }
        super.onCreate(savedInstanceState);

        // This must follow super.onCreate and precede every use of the fields below, since it
        // fills them from the intent.
        RouterHelper.inject(this);

        if (img != null) {

            // Keeps only the first of several pipe-separated images, e.g. "a.png|b.png" becomes
            // "a.png".
            if (img.contains("|")) {
                img = img.split("\\|")[0];
            }
            // Relative paths get a fixed host prefix. The "http" test also matches "https"
            // addresses, which are left unchanged.
            if (!img.startsWith("http")) {
                img = "https://img.example" + img;
            }

        }
        if (url != null) {
            // There are two tagging schemes. Without imgPath, logged-in users get query
            // parameters, added only if icd= is not already in the url. With imgPath, the code is
            // appended as a path segment regardless of login.
            if (TextUtils.isEmpty(imgPath)) {
                if (UserConstant.isLogin && !url.contains("icd=")) {
                    if (!TextUtils.isEmpty(Uri.parse(url).getQuery())) {
                        url += "&icd=" + JK724Utils.getReferralCode() + "&cc=betterhealth&sc=" + ("0".equals(isHBT) ? "studio-follow" : "share-poster");
                    } else {
                        url += "?icd=" + JK724Utils.getReferralCode() + "&cc=betterhealth&sc=" + ("0".equals(isHBT) ? "studio-follow" : "share-poster");
                    }
                }
            } else {
                url += "/" + JK724Utils.getReferralCode();
            }
        }

        // A null type selects the invite card, and any non-null value selects the poster card with
        // name, occupation and level badge. Both layouts must contain the three image views looked
        // up below.
        if (type == null) {
            layout = LayoutInflater.from(mContext).inflate(R.layout.item_share_invite, null);
        } else {
            layout = LayoutInflater.from(mContext).inflate(R.layout.item_share_poster, null);
            TextView tv_share_name = (TextView) layout.findViewById(R.id.tv_share_name);
            ImageView img_share_level = (ImageView) layout.findViewById(R.id.img_share_level);
            TextView tv_share_occupation = (TextView) layout.findViewById(R.id.tv_share_occupation);
            tv_share_occupation.setText(UserConstant.occupation);
            tv_share_name.setText(UserConstant.name + "的健康工作室");

            // Levels 1 to 5 map to badge images; any other level leaves the badge view as the
            // layout defines it.
            switch (UserConstant.userLevel) {
                case 5:
                    img_share_level.setImageResource(R.mipmap.small_h4_plus);
                    break;
                case 4:
                    img_share_level.setImageResource(R.mipmap.small_h4);
                    break;
                case 3:
                    img_share_level.setImageResource(R.mipmap.small_h3);
                    break;
                case 2:
                    img_share_level.setImageResource(R.mipmap.small_h2);
                    break;
                case 1:
                    img_share_level.setImageResource(R.mipmap.small_h1);
                    break;
            }

        }
        ImageView img_share_info = (ImageView) layout.findViewById(R.id.img_share_detail_icon);
        ImageLoaderUtils.getInstance().loadImage(mContext, img_share_info, UserConstant.headImgURL, R.mipmap.e_logo, "");
        ImageView img_share_head = (ImageView) layout.findViewById(R.id.img_share_head);

        ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_share_head, UserConstant.headImgURL,
                R.drawable.center_btn_photo, "230");

        final ImageView img_share_detail_qr = (ImageView) layout.findViewById(R.id.img_share_detail_qr);
        // With no url there is nothing to load into the QR view. In that case no dialog, clipboard
        // text or receiver is set up, and isqrsuccess stays false.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .priority(Priority.HIGH)
                .centerCrop();

        // Glide loads the url string itself into the QR view. The dialog is built in the callback,
        // after the image is ready.
        Glide.with(mContext)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the failure normally. No dialog is
                        // created, so nothing can be shared.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        isqrsuccess=true;

                        // The drawable is set by hand because the card is drawn to a bitmap right
                        // here, before Glide delivers the image to the view itself.
                        img_share_detail_qr.setImageDrawable(resource);
                        shareDialog = new InviteShareDialog(mContext);
                        // Renders the card at screen width with a 750:1334 aspect ratio, e.g.
                        // width 1080 gives a height of 1080*1334/750 = 1920 after integer
                        // division.
                        Bitmap bitmap = ImageUtils.layoutView(layout, ScreenUtils.getWidth(mContext), ScreenUtils.getWidth(mContext) * 1334 / 750);
                        shareDialog.setImage(bitmap);
                        shareDialog.show();
                        // Returning false lets Glide also deliver the drawable to the QR view
                        // through into().
                        return false;
                    }
                }).into(img_share_detail_qr);
        // Name and url go on the clipboard together, separated by a newline, whereas copyText
        // later copies only the url.
        UIHelper.setClipBoardText((BaseActivity) mContext, name + "\n" + url);

        wxReceiver = new WeixinShareReceiver();
        // Any broadcast with action "ShareActivity" is treated by the receiver as a successful
        // share.
        IntentFilter filter = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, filter);
    }


    /**
     * Calls the hidden ActivityInfo.isTranslucentOrFloating through reflection, passing the
     * internal Window styleable attributes. Any reflective failure is printed and yields false,
     * and the TypedArray is recycled in every case.
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        TypedArray ta = null;
        try {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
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
     * API 26 check passes. Returns false if the field cannot be reached.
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
        if (Build.VERSION.SDK_INT == 26) {
            if (isTranslucentOrFloating()) {
                Log.i("orient_fix", "avoid calling setRequestedOrientation when Oreo.");
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }



    /**
     * type 1 is logged as a timeline share and any other value as a message share. The value is
     * passed unchanged to WechatUtils.
     */
    public void sendToWX(int type) {
        if (TextUtils.isEmpty(img)) {
            img = "http://img01.example/upload/img/2016/08/23/17233721325.png";
        }
        // Shares a height-based render with the same 750:1334 aspect ratio, e.g. height 1920 gives
        // a width of 1920*750/1334 = 1079.
        Bitmap bitmap = ImageUtils.layoutView(layout, ScreenUtils.getHeight(mContext) * 750 / 1334, ScreenUtils.getHeight(mContext));
        if (isqrsuccess) {
            WechatUtils.getInstance(InviteShareActivity.this).sendImageToWeiXin(bitmap, type, 120, 120, false);
            JKApplication.getApp().uploadData("studio-manager","onClick",type==1 ? "wxPosterTimelineForShare" :"wxPosterAppMessageForShare","");

            // Dismissing the dialog also finishes this activity through InviteShareDialog.dismiss.
            shareDialog.dismiss();
        } else {
            showToast("分享图片正在生成请稍后～");
        }
        shareDialog.dismiss();
    }

    /**
     * Saves the same width-based render that the dialog previews, then logs a download event. The
     * toast and dismissal still happen when layout is null.
     */
    public void savaBitmapToAlbum() {
        if (isqrsuccess) {
            if (layout != null) {
                Bitmap bitmap = ImageUtils.layoutView(layout, ScreenUtils.getWidth(mContext), ScreenUtils.getWidth(mContext) * 1334 / 750);
                ImageUtils.savaBitmapToAlbum(mContext, bitmap);
                JKApplication.getApp().uploadData("studio-manager","onClick","downLoadForShare","");
            }
            showToast("保存成功");
            shareDialog.dismiss();
        } else {
            showToast("分享图片正在生成请稍后～");
        }

    }

    /**
     * Copies only the url and does nothing when it is empty.
     */
    public void copyText() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        UIHelper.setClipBoardText(this, url);
        showToast("拷贝成功");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the receiver is only registered once a share url is present
        if (wxReceiver != null) {
            unregisterReceiver(wxReceiver);
        }
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
    }


    /**
     * Receives the results of Tencent shares that onActivityResult forwards. Success shows the
     * share-success dialog, while errors and cancels show toasts.
     */
    IUiListener mIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object result) {
            A_ShareSuccessDialog successDialog = new A_ShareSuccessDialog(InviteShareActivity.this);
            successDialog.show();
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
        // Hands every activity result to the Tencent SDK, which calls mIUiListener for its own
        // requests.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }

    /**
     * Runs for each "ShareActivity" broadcast. Dismissing the share dialog here also finishes the
     * activity.
     */
    private class WeixinShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //分享成功弹框
            A_ShareSuccessDialog successDialog = new A_ShareSuccessDialog(InviteShareActivity.this);
            successDialog.show();
            shareDialog.dismiss();

        }
    }
}
