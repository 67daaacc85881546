/*
 * Exercises the WeChat login screen. Each test opens it with the login flag cleared and the main
 * looper idled, and destroys it afterwards. Taps cover the agreement check and the case where
 * WeChat is not installed. WeChat.authorize and WeChat.cancel deliver an answer tagged with
 * LOGIN_STATE, and the backend decides from the code whether the account is known, unknown or
 * invalid. Outcomes are read from the next started screen, the stored user fields, toasts, and
 * whether the login button is clickable again.
 */
package com.studio.sfkr.healthier.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.view.main.MainActivity;
import com.studio.sfkr.healthier.wxapi.WeChat;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXLoginActivityTest {
    /**
     * The state that every simulated WeChat answer in these tests carries.
     */
    private static final String LOGIN_STATE = "wechat_sdk_demo_test";
    private ActivityController<WXLoginActivity> controller;
    private WXLoginActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Only started here. The return value is not kept because these tests read nothing from
        // the backend directly.
        TestHost.backend();
    }

    @Before
    public void open() throws Exception {
        UserConstant.isLogin = false;
        controller = Robolectric.buildActivity(WXLoginActivity.class).setup();
        screen = controller.get();
        // Runs what setup posted, so each test begins from a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        // Destroys each test's screen after the test runs, so it does not linger into the next
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void weChatLoginWithoutWeChatInstalledSaysSo() {
        ((CheckBox) screen.findViewById(R.id.chek_agree)).setChecked(true);
        Taps.tap(screen.findViewById(R.id.tv_wx_login));
        // Robolectric has no WeChat app installed, so the tap ends at this toast and the button
        // stays clickable for another try.
        assertEquals("未安装微信或微信版本不支持", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.tv_wx_login).isClickable());
    }

    @Test
    public void weChatLoginNeedsTheAgreement() {
        // The agreement box is left unticked, so the tap stops at the agreement toast.
        Taps.tap(screen.findViewById(R.id.tv_wx_login));
        assertEquals("请阅读并勾选《健康管理师注册协议》《隐私政策》《用户协议》协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAnswerForKnownAccountSignsInAndOpensHome() throws Exception {
        // In the backend, wx-code-1 belongs to a known account, so the screen signs in, opens home
        // and finishes itself.
        WeChat.authorize(LOGIN_STATE, "wx-code-1");
        Started.screen(MainActivity.class);
        assertTrue(screen.isFinishing());
        assertTrue(UserConstant.isLogin);
        assertFalse(JK724Utils.getToken().isEmpty());
        assertEquals("李华", JK724Utils.getUserName());
        // 0 is the value the sign-in stored. -1 would only come back as the default if nothing had
        // been written.
        assertEquals(0, SPUtil.getParam(RuntimeEnvironment.getApplication(), "state", -1));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatAnswerForUnknownAccountOpensBinding() throws Exception {
        WeChat.authorize(LOGIN_STATE, "wx-code-2");
        // An account the backend does not know is sent to phone binding, with the WeChat uid
        // carried in the openAuth extra.
        Intent bind = Started.screen(BindMobileActivity.class);
        assertEquals("wx-uid-2", ((OpenAuthResponse) bind.getSerializableExtra("openAuth")).getUid());
        assertFalse(UserConstant.isLogin);
        assertTrue(screen.findViewById(R.id.tv_wx_login).isClickable());
    }

    @Test
    public void weChatAnswerWithUnknownCodeReenablesTheButton() throws Exception {
        // The button is made unclickable first, so the wait below proves that the invalid-code
        // path turns it back on.
        screen.findViewById(R.id.tv_wx_login).setClickable(false);
        WeChat.authorize(LOGIN_STATE, "no-such-code");
        TestHost.until(() -> screen.findViewById(R.id.tv_wx_login).isClickable());
        assertFalse(UserConstant.isLogin);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void weChatCancelReenablesTheButton() throws Exception {
        // As above: the button is disabled first, so the wait proves that cancelling re-enables
        // it.
        screen.findViewById(R.id.tv_wx_login).setClickable(false);
        WeChat.cancel(LOGIN_STATE);
        TestHost.until(() -> screen.findViewById(R.id.tv_wx_login).isClickable());
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phoneLoginWithoutOneClickOpensCodeLogin() throws Exception {
        Taps.tap(screen.findViewById(R.id.tv_phone_login));
        Started.screen(MobileLoginRegisterActivity.class);
    }
}
