/*
 * Sets up a full-screen portrait one-tap page whose button binds and logs in. configAuthPage
 * installs the listener for agreement clicks first. It then clears earlier custom registrations on
 * the helper, picks the orientation and adds a custom layout with a switch control and a back
 * control. Last, it applies the page's look. The OpenAuthResponse given to the constructor is kept
 * only so it can be handed to the bind-mobile route when the user leaves one-tap binding.
 */
package com.studio.sfkr.healthier.common.logincofig;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 竖屏全屏模式
 */
public class BindFullPortConfig extends BaseUIConfig {

    /**
     * Stored from the constructor and passed unchanged to RouterHelper.jumpBindMobile when the
     * switch control is tapped.
     */
    private OpenAuthResponse openAuth;

    public BindFullPortConfig(Activity activity, PhoneNumberAuthHelper helper,OpenAuthResponse openAuth) {
        super(activity, helper);
        this.openAuth = openAuth;
    }

    @Override
    public void configAuthPage() {

        // Called for control clicks on the auth page. Only the agreement click code has a case, so
        // any other code falls through the switch and does nothing.
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {

                try {
                    // If jsonObj is not valid JSON, or has no name or url key, a JSONException is
                    // thrown and caught below, and the click opens nothing.
                    JSONObject jsonObject = new JSONObject(jsonObj);
                    switch (code) {
                        case "700004"://点击了协议条款
                            String name = jsonObject.getString("name");
                            String url = jsonObject.getString("url");
                            // A name that exactly matches one of these two agreement titles goes
                            // to the one-argument openUrl. Any other name is passed along with its
                            // url to the two-argument overload.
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

        // Layouts and views registered earlier on the helper are cleared here, before this page
        // adds its own, so they do not carry over from another page style.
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
                .setLayout(R.layout.custom_bind_full_port, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Both controls are looked up inside the custom_bind_full_port layout
                        // after the SDK has created its view.
                        View tvSwitch = findViewById(R.id.tv_switch);
                        tvSwitch.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Hands off to the bind-mobile route with the same openAuth.
                                // Unlike the back control, this handler does not call
                                // quitLoginPage, so the auth page is left open.
                                RouterHelper.jumpBindMobile(openAuth);
                            }
                        });

                        View ivBack = findViewById(R.id.iv_back);
                        ivBack.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the auth page without starting any route.
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }
                }).build());

        //设置授权页的ui
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyColor(Color.parseColor("#666666"),Color.parseColor("#fe7815"))
                .setNavHidden(true)//隐藏授权页的导航栏
                .setLogoHidden(true)//隐藏授权页的logo
                .setSloganHidden(true)//隐藏授权页的slogan
                .setSwitchAccHidden(true)//隐藏授权页的切换账号按钮
                .setPrivacyState(false)//复选框默认不勾选
                .setCheckboxHidden(true)//隐藏复选框
                .setLightColor(true)//设置状态栏字体颜色
                .setStatusBarColor(Color.WHITE)//设置状态栏颜色
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)//设置状态栏UI标志
                .setAuthPageActIn("in_activity","activity_t_out")//设置当前授权页activity的进场动画以及上一个页面的退场动画
                .setAuthPageActOut("in_activity","activity_t_out")//设置当前授权页的退场动画以及下一个页面的进场动画
                .setNumberColor(mContext.getResources().getColor(R.color.color_333333))//设置手机号码字体颜色
                .setNumberSize(20)//设置手机号码字体大小
                .setNumFieldOffsetY(152)//设置号码栏相对于上边距的偏移量
                .setLogBtnBackgroundPath("bg_orange_25dp_round")//设置一键登录按钮的背景图片
                .setLogBtnText("立即绑定并登录")//设置一键登录按钮的文字
                .setLogBtnHeight(48)//设置一键登录按钮高度
                .setLogBtnWidth(327)//设置一键登录按钮宽度
                .setLogBtnTextSize(17)//设置一键登录按钮文字大小
                .setLogBtnOffsetY(230)//设置一键登录按钮相对于上边距的偏移量
                .setVendorPrivacyPrefix("《")//设置协议内容的前缀符号
                .setVendorPrivacySuffix("》")//设置协议内容的后缀符号
                .setPrivacyBefore("绑定即代表您已同意")//设置复选框与协议之间的文字描述内容
                .setPrivacyTextSize(12)//设置隐私协议栏字体大小
                .setScreenOrientation(orientation)//设置授权页横竖屏
                .create());
    }
}
