/*
 * Covers the start screen's first-run agreement dialog and where the start leads. Start
 * permissions are granted before each test. agreement waits for the dialog to be showing.
 * nextScreen advances the main looper by two seconds and returns the class name of the next
 * started screen, or null. The agreement text comes from the backend's store, so tests either
 * compare against it or swap it out and restore it in finally.
 */
package com.studio.sfkr.healthier.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.view.login.WXLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AppStartActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void installed() {
        TestHost.grantStartPermissions();
    }

    private Dialog agreement() throws Exception {
        // The dialog appears only once the agreement text has arrived from the backend, so the
        // test polls for it.
        TestHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private String nextScreen() {
        // Two seconds of looper time let delayed navigation run before the started-activity queue
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started. Reading the intent also removes it from the
        // queue, so a second call sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void agreeingStoresTheFlagAndOpensWeChatLogin() throws Exception {
        AppStartActivity activity = Robolectric.setupActivity(AppStartActivity.class);
        Dialog dialog = agreement();
        // The dialog must show exactly the text the backend served.
        String served = backend.store.getAsJsonObject("agreement").get("content").getAsString();
        assertEquals(served, ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());

        dialog.findViewById(R.id.tvSubmitButton).performClick();

        // Agreeing writes the flag as true. The default of false would come back only if nothing
        // had been stored.
        assertEquals(true, SPUtil.getParam(activity, "isAppFirstPopup", false));
        assertEquals(WXLoginActivity.class.getName(), nextScreen());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingClosesTheAppAndAsksAgainNextTime() throws Exception {
        AppStartActivity activity = Robolectric.setupActivity(AppStartActivity.class);
        agreement().findViewById(R.id.tvCancelButton).performClick();

        assertTrue(activity.isFinishing());
        // Refusing leaves the flag false, so the dialog is offered again on the next start.
        assertEquals(false, SPUtil.getParam(activity, "isAppFirstPopup", false));
        assertNull(nextScreen());
    }

    @Test
    public void withAStoredTokenTheStartOpensTheMainScreen() throws Exception {
        // With the flag already set and a user signed in, the dialog is skipped and the start goes
        // straight to MainActivity.
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "isAppFirstPopup", true);
        TestHost.signIn("1");
        Robolectric.setupActivity(AppStartActivity.class);
        assertEquals(MainActivity.class.getName(), nextScreen());
    }

    @Test
    public void withoutAgreementTextTheStartGoesOnWithoutDialog() throws Exception {
        JsonObject agreement = backend.store.getAsJsonObject("agreement");
        // Replaces the agreement with an empty object, so its content field is missing. The
        // original is put back in finally for the other tests.
        backend.store.add("agreement", new JsonObject());
        try {
            Robolectric.setupActivity(AppStartActivity.class);
            // Stops once the looper is idle and a screen has started, or as soon as any dialog
            // appears. If a dialog does show, the null check below fails instead of the wait
            // hanging.
            TestHost.until(() -> shadowOf(Looper.getMainLooper()).isIdle() && nextScreen() != null
                    || ShadowDialog.getLatestDialog() != null);
            assertNull(ShadowDialog.getLatestDialog());
        } finally {
            backend.store.add("agreement", agreement);
        }
    }
}
