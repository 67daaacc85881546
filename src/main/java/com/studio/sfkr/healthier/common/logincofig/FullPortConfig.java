/*
 * Sets up a full-screen portrait one-tap login page. The page lists two agreements whose links are
 * built from URLConfig.SFKR_WEB_URL_HOST, plus a switch control and a second control that just
 * closes the page. configAuthPage installs the agreement click listener first. It then clears
 * earlier custom registrations, picks the orientation and adds the custom layout. Last, it applies
 * the page's look, with a transparent status bar laid out full screen and a left-aligned agreement
 * line.
 */
package com.studio.sfkr.healthier.common.logincofig;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竖屏全屏模式
 */
public class FullPortConfig extends BaseUIConfig {

    public FullPortConfig(Activity activity, PhoneNumberAuthHelper helper) {
        super(activity, helper);
    }

    @Override
    public void configAuthPage() {

        // Called for control clicks on the auth page. Only the agreement click code has a case,
        // and any other code falls through the switch with no action.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {

                try {
                    // Invalid JSON, or a missing name or url key, throws a JSONException that is
                    // caught below, so the click opens nothing.
                    JSONObject jsonObject = new JSONObject(jsonObj);
                    switch (code) {
                        case "700004"://点击了协议条款
                            String name = jsonObject.getString("name");
                            String url = jsonObject.getString("url");
                            // An exact match on either of these two agreement titles goes to the
                            // one-argument openUrl. Any other name is passed to the two-argument
                            // overload together with its url.
                            if ("健康管理师注册协议".equals(name) || "隐私政策".equals(name)) {
                                RouterHelper.openUrl(url);
                            } else {
                                RouterHelper.openUrl(url, name);
                            }
                            break;
                    }
                } catch (JSONException e) {
                }


            }
        });

        // Layouts and views registered earlier on the helper are cleared before this page adds its
        // own, so registrations from another page style do not stay on the page.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API level 26 does the page follow the orientation of the activity behind it.
        // Every other level keeps sensor portrait.
        if (Build.VERSION.SDK_INT == 26) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        //自定义组件
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Both controls are looked up inside the custom_full_port layout after the
                        // SDK has created its view.
                        View tvSwitch = findViewById(R.id.tv_switch);
                        tvSwitch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Starts the mobile login route first, then closes the auth page.
                                // This order keeps the new screen from being opened after the auth
                                // page has already gone.
                                RouterHelper.jump("/login/mobilelogin");
                                mAuthHelper.quitLoginPage();
                            }
                        });
                        // This handler only quits the page and starts no other login or route.
                        findViewById(R.id.ll_wx_login).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }
                }).build());

        //设置授权页的ui
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《健康管理师注册协议》", URLConfig.SFKR_WEB_URL_HOST + "/agreement")//设置自定义服务协议名称以及协议链接
                .setAppPrivacyTwo("《隐私政策》", URLConfig.SFKR_WEB_URL_HOST + "/privacy-policy")//设置自定义服务协议名称以及协议链接
                .setAppPrivacyColor(Color.parseColor("#666666"),Color.parseColor("#fe7815"))
                .setNavHidden(true)//隐藏授权页的导航栏
                .setLogoHidden(true)//隐藏授权页的logo
                .setSloganHidden(true)//隐藏授权页的slogan
                .setSwitchAccHidden(true)//隐藏授权页的切换账号按钮
                .setPrivacyState(false)//复选框默认不勾选
                .setCheckboxHidden(true)//隐藏复选框
                .setLightColor(true)//设置状态栏字体颜色
                .setStatusBarColor(Color.TRANSPARENT)//设置状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)//设置状态栏全屏模式
                .setAuthPageActIn("in_activity", "activity_t_out")//设置当前授权页activity的进场动画以及上一个页面的退场动画
                .setAuthPageActOut("activity_t_out", "out_activity")//设置当前授权页的退场动画以及下一个页面的进场动画
                .setNumberColor(mContext.getResources().getColor(R.color.color_333333))//设置手机号码字体颜色
                .setNumberSize(20)//设置手机号码字体大小
                .setNumFieldOffsetY(152)//设置号码栏相对于上边距的偏移量
                .setLogBtnBackgroundPath("bg_orange_25dp_round")//设置一键登录按钮的背景图片
                .setPrivacyMargin(24)//设置隐私协议栏左右两侧边距
                .setLogBtnText("本机号码一键登录")//设置一键登录按钮的文字
                .setProtocolGravity(Gravity.START)//设置协议栏对齐方式
                .setLogBtnHeight(48)//设置一键登录按钮高度
                .setLogBtnWidth(327)//设置一键登录按钮宽度
                .setLogBtnTextSize(17)//设置一键登录按钮文字大小
                .setLogBtnOffsetY(230)//设置一键登录按钮相对于上边距的偏移量
                .setVendorPrivacyPrefix("《")//设置协议内容的前缀符号
                .setVendorPrivacySuffix("》")//设置协议内容的后缀符号
                .setPrivacyBefore("登录即代表您已同意")//设置复选框与协议之间的文字描述内容
                .setPrivacyTextSize(12)//设置隐私协议栏字体大小
                .setScreenOrientation(orientation)//设置授权页横竖屏
                .create());


    }


}
