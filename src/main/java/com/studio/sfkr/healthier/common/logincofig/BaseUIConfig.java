package com.studio.sfkr.healthier.common.logincofig;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Surface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;

/**
 * Base of the one-click number login page styles. init picks the style: 0 full-screen portrait
 * login (FullPortConfig), 1 full-screen portrait binding of a third-party account
 * (BindFullPortConfig, with its OpenAuthResponse), 2 portrait dialog (DialogPortConfig); any other
 * type gives FullPortConfig. configAuthPage registers the style on the shared helper.
 */
public abstract class BaseUIConfig {

    public static final int TYPE_FULL_PORT = 0;
    public static final int TYPE_BIND_FULL_PORT = 1;
    public static final int TYPE_DIALOG_PORT = 2;

    public Activity mActivity;
    public Context mContext;
    public PhoneNumberAuthHelper mAuthHelper;
    /**
     * Screen size in dp for the page's orientation; set by updateScreenSize.
     */
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
    }

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper,
                                    OpenAuthResponse openAuth) {
        switch (type) {
            case TYPE_BIND_FULL_PORT:
                return new BindFullPortConfig(activity, authHelper, openAuth);
            case TYPE_DIALOG_PORT:
                return new DialogPortConfig(activity, authHelper);
            case TYPE_FULL_PORT:
            default:
                return new FullPortConfig(activity, authHelper);
        }
    }

    /**
     * Registers this style's views and AuthUIConfig on mAuthHelper.
     */
    public abstract void configAuthPage();

    /**
     * A grey hint text, full width and 50dp tall, placed marginTop dp below the top of the page.
     */
    protected View initSwitchView(int marginTop) {
        TextView switchTV = new TextView(mActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, dp2px(50));
        params.setMargins(0, dp2px(marginTop), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        switchTV.setText("切换到短信登录");
        switchTV.setTextColor(0xff999999);
        switchTV.setGravity(android.view.Gravity.CENTER);
        switchTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
        switchTV.setLayoutParams(params);
        return switchTV;
    }

    /**
     * Sets mScreenWidthDp and mScreenHeightDp for a page shown in authPageScreenOrientation
     * (SCREEN_ORIENTATION_BEHIND follows the activity's requested orientation): width and height
     * are swapped for landscape.
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int screenHeightDp = (int) (metrics.heightPixels / metrics.density + 0.5f);
        int screenWidthDp = (int) (metrics.widthPixels / metrics.density + 0.5f);
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            authPageScreenOrientation = mActivity.getRequestedOrientation();
        }
        if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            rotation = Surface.ROTATION_90;
        } else if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT) {
            rotation = Surface.ROTATION_180;
        }
        // The metrics follow the current rotation, so portrait sizes are the smaller width.
        int shortSide = Math.min(screenWidthDp, screenHeightDp);
        int longSide = Math.max(screenWidthDp, screenHeightDp);
        if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
            mScreenWidthDp = longSide;
            mScreenHeightDp = shortSide;
        } else {
            mScreenWidthDp = shortSide;
            mScreenHeightDp = longSide;
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
