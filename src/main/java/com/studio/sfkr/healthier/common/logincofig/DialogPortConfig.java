/*
 * Sets up a portrait one-tap page shown as a dialog sized from the screen. configAuthPage clears
 * earlier custom registrations, picks the orientation and refreshes the screen size for it. From
 * that size it derives the dialog size and a vertical unit that places each element. It then
 * registers a switch view that only shows a toast, a top bar whose close button quits the page,
 * and the page's look.
 */
package com.studio.sfkr.healthier.common.logincofig;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.studio.sfkr.healthier.R;

/**
 * 竖屏弹窗模式
 */
public class DialogPortConfig extends BaseUIConfig {

    public DialogPortConfig(Activity activity, PhoneNumberAuthHelper helper) {
        super(activity, helper);
    }

    @Override
    public void configAuthPage() {
        // Layouts and views registered earlier on the helper are cleared first, so only the switch
        // view and top bar added below remain.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API level 26 does the page follow the orientation of the activity behind it.
        // Every other level keeps sensor portrait.
        if (Build.VERSION.SDK_INT == 26) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }

        // Called with the chosen orientation before mScreenWidthDp and mScreenHeightDp are read
        // below.
        updateScreenSize(orientation);

        // The dialog takes 80% of the screen width and 65% of the height minus 50. For a 360x640
        // dp screen that gives 288 wide and 416 - 50 = 366 high. The login button then gets 288 -
        // 30 = 258 wide, which fits inside the 15 margins on each side.
        int dialogWidth = (int) (mScreenWidthDp * 0.8f);
        int dialogHeight = (int) (mScreenHeightDp * 0.65f) - 50;

        // Integer division, so 366 / 10 gives a unit of 36. That unit places the number field at
        // 36 + 10 = 46, the slogan at 108, the login button at 144 with height (int) 43.2 = 43,
        // and sizes the switch view with 216.
        int unitHeight = dialogHeight / 10;

        //添加切换到短信登录按钮
        mAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(unitHeight * 6))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // Only shows a toast. It neither changes the login method nor closes the
                        // page.
                        ToastUtils.show("切换到短信登录方式");
                    }
                }).build());

        //自定义顶部按钮
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.custom_port_dialog_action_bar, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // The navigation bar and its return button are hidden, so this close
                        // button in the custom top bar is the page's own control for quitting.
                        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mAuthHelper.quitLoginPage();
                            }
                        });
                    }
                }).build());

        //设置授权页的ui
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《自定义隐私协议》", "https://www.baidu.com")//设置自定义协议名称以及协议链接
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))//设置协议文字颜色
                .setPrivacyState(false)//复选框默认不勾选
                .setCheckboxHidden(true)//隐藏复选框
                .setNavHidden(true)//隐藏授权页的导航栏
                .setSwitchAccHidden(true)//隐藏授权页的切换账号按钮
                .setNavReturnHidden(true)//隐藏导航栏的返回按钮

                .setDialogBottom(false)//设置授权页弹窗是否靠底部显示
                .setNavColor(Color.TRANSPARENT)//设置导航栏颜色
                .setWebNavColor(Color.BLUE)//设置网页授权页的导航栏颜色

                .setLogoOffsetY(0)//设置logo相对于导航栏下边界的偏移量
                .setLogoWidth(42)//设置logo宽度
                .setLogoHeight(42)//设置logo高度
                .setLogoImgPath("mytel_app_launcher")//设置logo图片

                .setNumFieldOffsetY(unitHeight + 10)//设置号码栏相对于导航栏下边界的偏移量
                .setNumberSize(17)
                .setLogBtnWidth(dialogWidth - 30)//设置登录按钮宽度
                .setLogBtnMarginLeftAndRight(15)//设置一键登录按钮左右侧边距
                .setLogBtnHeight((int) (unitHeight * 1.2))//设置登录按钮高度
                .setLogBtnTextSize(16)//设置登录按钮字体大小
                .setLogBtnBackgroundPath("login_btn_bg")//设置登录按钮的背景
                .setLogBtnOffsetY(unitHeight * 4)//设置登录按钮相对于导航栏下边距的偏移量
                .setSloganText("为了您的账号安全，请先绑定手机号")//设置slogan文字
                .setSloganOffsetY(unitHeight * 3)//设置授权页slogan相对于导航栏下边距的偏移量
                .setSloganTextSize(11)//设置slogan文字大小

                .setPageBackgroundPath("dialog_page_background")//设置弹窗的背景
                .setAuthPageActIn("in_activity", "out_activity")//设置当前授权页activity的进场动画以及上一个页面的退场动画
                .setAuthPageActOut("in_activity", "out_activity")//设置当前授权页的退场动画以及下一个页面的进场动画
                .setVendorPrivacyPrefix("《")//设置协议内容的前缀符号
                .setVendorPrivacySuffix("》")//设置协议内容的后缀符号
                .setDialogWidth(dialogWidth)//设置弹框宽度
                .setDialogHeight(dialogHeight)//设置弹框高度
                .setScreenOrientation(orientation)//设置授权页横竖屏
                .create());

    }


}
