/*
 * Drives the SMS-code login screen through its UI under Robolectric, against the backend that
 * TestHost starts once for the class. Before each test the login flag is cleared and a fresh
 * screen is built. requestCode types a phone number, taps the get-code button and waits for the
 * success toast. login then types a code, ticks the agreement box and taps login. Success is
 * judged by the started MainActivity, the stored user fields and the backend no longer holding the
 * used code. Failure is judged by the toast, an empty token, a clickable login button and the code
 * still being on record.
 */
package com.studio.sfkr.healthier.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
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
public class MobileLoginRegisterActivityTest {
    /**
     * Static because the backend is started once per class. lastCode and find read back what the
     * app sent to it.
     */
    private static BackendStandIn backend;
    private MobileLoginRegisterActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void open() {
        // isLogin is static and outlives a test, so a sign-in in an earlier test would otherwise
        // show up in the next test's assertions.
        UserConstant.isLogin = false;
        screen = Robolectric.buildActivity(MobileLoginRegisterActivity.class).setup().get();
    }

    private void requestCode(String phone) throws Exception {
        ((EditText) screen.findViewById(R.id.et_login_mobile)).setText(phone);
        Taps.tap(screen.findViewById(R.id.tv_getCode));
        // The backend issues the code only after a network round trip, so lastCode would be read
        // too early without waiting for this toast.
        TestHost.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private void login(String code) {
        // Runs the work that earlier steps left on the main looper, so the form is filled in on a
        // settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.et_login_code)).setText(code);
        ((CheckBox) screen.findViewById(R.id.chek_agree)).setChecked(true);
        // Taps.tap rather than performClick, because the get-code tap just before would otherwise
        // make the listener drop this click as a double tap.
        Taps.tap(screen.findViewById(R.id.tv_phone_login));
    }

    @Test
    public void smsCodeLoginSignsInAndTheLoginScreenOpensHome() throws Exception {
        // The login screen is opened first so the test can check that signing in here finishes it
        // too. Its controller is torn down at the end of the test.
        ActivityController<WXLoginActivity> loginScreen = Robolectric.buildActivity(WXLoginActivity.class).setup();
        requestCode("13800000001");
        // After a successful send the get-code button is disabled.
        assertFalse(screen.findViewById(R.id.tv_getCode).isEnabled());
        login(backend.lastCode("13800000001"));
        Started.screen(MainActivity.class);
        assertTrue(UserConstant.isLogin);
        assertEquals("李华", JK724Utils.getUserName());
        // The backend drops a code once it has been used, so null here shows that the login
        // consumed it.
        assertNull(backend.lastCode("13800000001"));
        assertTrue(loginScreen.get().isFinishing());
        loginScreen.pause().stop().destroy();
    }

    @Test
    public void smsCodeLoginOfANewNumberSignsUpAnAdviser() throws Exception {
        ActivityController<WXLoginActivity> loginScreen = Robolectric.buildActivity(WXLoginActivity.class).setup();
        requestCode("13700000005");
        login(backend.lastCode("13700000005"));
        Started.screen(MainActivity.class);
        // The number is new, so the user id is read from the record the sign-up created in the
        // backend.
        String userId = backend.find("users", "phoneNumber", "13700000005").get("userId").getAsString();
        // An adviser whose studio is not open yet is remembered by id.
        assertEquals(userId, SPUtil.getParam(RuntimeEnvironment.getApplication(), "name", ""));
        loginScreen.pause().stop().destroy();
    }

    @Test
    public void wrongCodeIsRejected() throws Exception {
        requestCode("13800000009");
        String right = backend.lastCode("13800000009");
        // Picks a six-digit code that cannot match. It is 000000, or 111111 when the issued code
        // happens to be 000000.
        login(right.equals("000000") ? "111111" : "000000");
        TestHost.until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserConstant.isLogin);
        assertEquals("", JK724Utils.getToken());
        assertTrue(screen.findViewById(R.id.tv_phone_login).isClickable());
        // A failed attempt does not consume the code: the same code is still on record.
        assertEquals(right, backend.lastCode("13800000009"));
    }

    @Test
    public void malformedPhoneGetsNoCode() {
        ((EditText) screen.findViewById(R.id.et_login_mobile)).setText("12345678901");
        Taps.tap(screen.findViewById(R.id.tv_getCode));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The app's check refuses this number before any request is sent, so the backend has no
        // code for it.
        assertNull(backend.lastCode("12345678901"));
        // The button keeps its initial label after the refusal.
        assertEquals("获取验证码", ((TextView) screen.findViewById(R.id.tv_getCode)).getText().toString());
    }

    @Test
    public void oneClickLoginWithoutACarrierSaysSo() {
        // The first idle finishes what setup posted before the tap. The second idle runs what the
        // tap posted, which is where the failure toast appears.
        shadowOf(Looper.getMainLooper()).idle();
        Taps.tap(screen.findViewById(R.id.tv_mobile));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("一键登录跳转失败，请使用其他方式登录", ShadowToast.getTextOfLatestToast());
    }
}
