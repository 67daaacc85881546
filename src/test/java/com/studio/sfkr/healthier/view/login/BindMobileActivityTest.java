/*
 * Tests binding a phone number to a WeChat account. Before each test the screen is built signed
 * out, with an OpenAuthResponse extra. submit enters a phone, asks for a code, reads the issued
 * code from the backend, and enters either it or a different number before tapping login. The
 * success test keeps a WXLoginActivity running and checks that the account is signed in and that
 * the backend user carries the WeChat uid. The failure test checks that the screen stays and that
 * no user is created.
 */
package com.studio.sfkr.healthier.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.OpenAuthResponse;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.view.main.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class BindMobileActivityTest {
    private static BackendStandIn backend;
    private BindMobileActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    /** Opened as WXLoginActivity opens it for a WeChat account without a phone: with the open-auth answer. */
    @Before
    public void open() {
        // A static flag that outlives single tests, so it is cleared here to start each test
        // signed out.
        UserConstant.isLogin = false;
        // Parsed from JSON and put into the Intent as the "openAuth" extra that the screen is
        // started with.
        OpenAuthResponse auth = new Gson().fromJson("{\"uid\":\"wx-uid-3\",\"encryptedData\":\"enc-3\",\"iv\":\"iv-3\"}", OpenAuthResponse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindMobileActivity.class).putExtra("openAuth", auth);
        screen = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
    }

    private void submit(String phone, boolean rightCode) throws Exception {
        ((EditText) screen.findViewById(R.id.et_login_mobile)).setText(phone);
        Taps.tap(screen.findViewById(R.id.tv_getCode));
        // The code request has finished once the success toast shows; idling the main looper then
        // runs pending UI work before the code is read.
        TestHost.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the code the backend last issued for this phone.
        String code = backend.lastCode(phone);
        ((EditText) screen.findViewById(R.id.et_login_code)).setText(rightCode ? code : String.valueOf(999999 - Integer.parseInt(code)));
        Taps.tap(screen.findViewById(R.id.tv_phone_login));
    }

    /** The login screen that opened the binding waits under it and ends the sign-in on the main screen. */
    @Test
    public void bindingAPhoneSignsTheWeChatAccountIn() throws Exception {
        // Built before submit and kept in a controller, so it can be taken down through its
        // lifecycle after the checks.
        ActivityController<WXLoginActivity> login = Robolectric.buildActivity(WXLoginActivity.class).setup();
        submit("13900000003", true);
        // Binding success finishes this screen; Started.screen is then given MainActivity as the
        // screen expected next.
        TestHost.until(() -> screen.isFinishing());
        Started.screen(MainActivity.class);
        // The login screen's own "登录成功" may come after it.
        assertTrue(ShadowToast.showedToast("绑定成功"));
        // The login screen is paused, stopped and destroyed before the sign-in state and token are
        // checked.
        login.pause().stop().destroy();
        assertTrue(UserConstant.isLogin);
        assertFalse(JK724Utils.getToken().isEmpty());
        JsonObject user = backend.find("users", "phoneNumber", "13900000003");
        assertEquals("wx-uid-3", user.get("wechatUid").getAsString());
    }

    @Test
    public void wrongCodeBindsNothing() throws Exception {
        submit("13900000004", false);
        // The login button becoming clickable again marks the failed attempt as over, so the
        // checks that follow are not made too early.
        TestHost.until(() -> screen.findViewById(R.id.tv_phone_login).isClickable());
        assertFalse(screen.isFinishing());
        assertFalse(UserConstant.isLogin);
        assertNull(backend.find("users", "phoneNumber", "13900000004"));
    }
}
