/*
 * Tests the settings screen. The version row shows the app version, and a dot appears when the
 * backend's myAppVersions list holds a newer version. Tapping the row either offers an update
 * dialog, whose confirm button downloads the package and starts an installer intent, or toasts
 * that the app is current. Signing out is checked by the emptied token and the login screen
 * started next. The store is reset before and after each test because one test rewrites the
 * version list.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.view.classroom.Screens;
import com.studio.sfkr.healthier.view.login.WXLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MySettingActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        MyScreens.resetData(backend);
        TestHost.signIn("1");
    }

    @After
    public void restoreData() {
        MyScreens.resetData(backend);
    }

    @Test
    public void aNewerVersionIsMarkedOfferedAndDownloadedToTheInstaller() throws Exception {
        MySettingActivity screen = MyScreens.launch(RouterHelper::jumpToMySetting);
        assertEquals("更健康 V1.0", ((TextView) screen.findViewById(R.id.tv_setting_version)).getText().toString());
        // The version check finishes after launch, so the dot's visibility is polled.
        TestHost.until(() -> screen.findViewById(R.id.iv_reddot).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.rl_curVersion).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(MyScreens.texts(dialog.getWindow().getDecorView()).contains("发现新版本更新是否立即更新"));
        // Presses the dialog's button found by its text, using the classroom tests' Screens
        // helper.
        Screens.tap(dialog.getWindow().getDecorView(), "去更新");
        // The download finishes later, so the test waits until an activity start is queued before
        // taking it.
        TestHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content URI from the app's file provider for update.apk in
        // external files, and that file must be non-empty.
        assertEquals("content://com.studio.sfkr.healthier.wechatshareprovider/external_files/update.apk", install.getData().toString());
        assertTrue(new File(screen.getExternalFilesDir(null), "update.apk").length() > 0);
    }

    @Test
    public void withTheLatestVersionNothingIsOffered() throws Exception {
        // Setting the first entry to 1.0, the same as the shown version, leaves nothing newer, so
        // the dot ends GONE and a tap only toasts.
        backend.list("myAppVersions").get(0).getAsJsonObject().addProperty("versionNo", "1.0");
        MySettingActivity screen = MyScreens.launch(RouterHelper::jumpToMySetting);
        TestHost.until(() -> screen.findViewById(R.id.iv_reddot).getVisibility() == View.GONE);
        screen.findViewById(R.id.rl_curVersion).performClick();
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signingOutForgetsTheTokenAndOpensTheLogin() throws Exception {
        MySettingActivity screen = MyScreens.launch(RouterHelper::jumpToMySetting);
        screen.findViewById(R.id.tv_setting_exit).performClick();
        // Checked straight after the click with no wait, so the token must be cleared before the
        // click returns.
        assertEquals("", JK724Utils.getToken());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
