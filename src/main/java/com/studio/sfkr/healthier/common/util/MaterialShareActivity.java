/*
 * Shows a share dialog for a poster image and its link, and offers three actions: send the image
 * to WeChat, save it to the album, or copy the link. Each action reports a click event to the
 * app's analytics. onCreate injects the routed extras, tags the link with the user's referral
 * code, opens MaterialShareDialog with the decoded image, and registers a receiver for
 * "ShareActivity" broadcasts that triggers the success dialog. Results of Tencent SDK shares come
 * back through onActivityResult and reach mIUiListener. On Android 8.0, translucent windows have
 * their fixed orientation cleared and later orientation requests blocked.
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
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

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
import java.util.HashMap;

public class MaterialShareActivity extends BaseActivity
{
    /**
     * Filled by RouterHelper.inject from the launching Intent; onCreate then extends url.
     */
    String title;
    String desc;
    String url;
    String imgPath;

    private MaterialShareDialog shareDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // This must run before super.onCreate, because on Android 8.0 the platform throws when a
        // translucent or floating activity has a fixed orientation.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating())
        {
            boolean result = fixOrientation();
            Log.i("share_oreo", "onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
        RouterHelper.inject(this);
        if (!TextUtils.isEmpty(url))
        {
            // The separator depends on whether a query already exists. A url ending in "?id=5"
            // gets "&icd=...", and one without a query gets "?icd=...". The referral code is empty
            // when nobody is logged in.
            if (!TextUtils.isEmpty(Uri.parse(url).getQuery()))
                url += "&icd=" + JK724Utils.getReferralCode() + "&cc=betterhealth";
            else
                url += "?icd=" + JK724Utils.getReferralCode() + "&cc=betterhealth";
        }

        shareDialog = new MaterialShareDialog(mContext);
        // decodeFile returns null for a missing or unreadable path, so the dialog may receive a
        // null image.
        shareDialog.setImage(BitmapFactory.decodeFile(imgPath));
        shareDialog.show();
        // Only broadcasts with the action "ShareActivity" reach this receiver; onDestroy
        // unregisters it.
        wxReceiver = new WeixinShareReceiver();
        IntentFilter intentFilter = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, intentFilter);
    }


    // Reads the hidden ActivityInfo.isTranslucentOrFloating for the current window style
    private boolean isTranslucentOrFloating()
    {
        boolean isTranslucentOrFloating = false;
        try
        {
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try
            {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            }
            finally
            {
                ta.recycle();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    // Clears the fixed orientation of a translucent activity on Android 8.0
    private boolean fixOrientation()
    {
        try
        {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation)
    {
        // Same check as in onCreate: on Android 8.0 translucent windows the request is dropped
        // before it reaches the platform, which would throw.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating())
        {
            Log.i("share_oreo", "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }


    public void sendToWX(int flag)
    {
        Bitmap bitmap= BitmapFactory.decodeFile(imgPath);
        WechatUtils.getInstance(MaterialShareActivity.this)
                .sendImageToWeiXin(bitmap, flag, 80, 80, true);
        HashMap<String, String> clickMap = new HashMap<>();
        clickMap.put("img", imgPath);
        // A flag of 1 is logged as a timeline share and any other value as a chat share; the same
        // flag is passed to WechatUtils.
        String buttonName = flag == 1 ? "wxPosterTimelineForShare" : "wxPosterAppMessageForShare";
        JKApplication.getApp().uploadData("material-circle", "onClick", buttonName, StringUtils.getJosnStr(clickMap));
        shareDialog.dismiss();
    }

    public void savaBitmapToAlbum()
    {
        Bitmap bitmap=BitmapFactory.decodeFile(imgPath);
        ImageUtils.savaBitmapToAlbum(mContext, bitmap);
        JKApplication.getApp().uploadData("material-circle", "onClick", "downLoadForShare", "");
        showToast("成功保存到相册，请到相册查看");
    }

    public void copyText()
    {
        // With no link, nothing is copied or logged; otherwise the copied url includes the
        // referral parameters added in onCreate.
        if (TextUtils.isEmpty(url))
        {
            return;
        }
        UIHelper.setClipBoardText(this, url);
        HashMap<String, String> clickMap = new HashMap<>();
        clickMap.put("link", url);
        JKApplication.getApp().uploadData("material-circle", "onClick", "copyLinkForShare", StringUtils.getJosnStr(clickMap));
        showToast("拷贝成功");
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent)
    {

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // This pairs with registerReceiver in onCreate. The share dialog is dismissed as well, so
        // its window is not left attached to a destroyed activity.
        unregisterReceiver(wxReceiver);
        if (shareDialog != null)
        {
            shareDialog.dismiss();
        }
    }

    private class WeixinShareReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Any "ShareActivity" broadcast shows the success dialog and closes the share dialog.
            new A_ShareSuccessDialog(MaterialShareActivity.this).show();
            shareDialog.dismiss();
        }
    }

    private WeixinShareReceiver wxReceiver;

    /**
     * Success shows the same dialog used for a WeChat share; error and cancel only show a toast.
     */
    IUiListener mIUiListener = new IUiListener()
    {
        @Override
        public void onComplete(Object o)
        {
            new A_ShareSuccessDialog(MaterialShareActivity.this).show();
        }

        @Override
        public void onError(UiError uiError)
        {
            showToast("分享失败");
        }

        @Override
        public void onCancel()
        {
            showToast("取消分享");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Hands every result to the Tencent SDK, which calls mIUiListener when the result belongs
        // to one of its share requests.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }
}
