/*
 * Checks the studio application status screen at route /login/studiostate for three states of a
 * dietitian record: approved, denied, and a user who never applied. The approved case uses user
 * "1" exactly as the reset data leaves it. The denied case edits that same backend record in place
 * before the screen opens. The never-applied case uses user "2" and expects the submit button to
 * start ApplyStudioActivity. Data is reset before and after every test, and openState waits for
 * the title because the status arrives asynchronously.
 */
package com.studio.sfkr.healthier.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.my.MyScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StudioStateActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void resetData() {
        MyScreens.resetData(backend);
    }

    @After
    public void restoreData() {
        // Resetting again afterwards undoes the edit made by the denial case, so whatever runs
        // next sees the unedited profile.
        MyScreens.resetData(backend);
    }

    private static StudioStateActivity openState(String userId) throws Exception {
        TestHost.signIn(userId);
        StudioStateActivity screen = MyScreens.launch(() -> RouterHelper.jump("/login/studiostate"));
        TextView title = screen.findViewById(R.id.tv_state_title);
        // Polls until the title has text. Before that the status request may still be pending, and
        // every text would read empty.
        TestHost.until(() -> title.getText().length() > 0);
        return screen;
    }

    private static String text(StudioStateActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void anApprovedApplicationOffersToServe() throws Exception {
        StudioStateActivity screen = openState("1");
        assertEquals("您的申请已通过", text(screen, R.id.tv_state_title));
        assertEquals("去服务", text(screen, R.id.tv_state_submit));
    }

    @Test
    public void aDeniedApplicationShowsTheReasonAndOffersToApplyAgain() throws Exception {
        // find hands back the stored JsonObject itself, so these addProperty calls change the
        // backend's data. The screen then reads status "2" with its denial reason.
        JsonObject profile = backend.find("dietitians", "userId", "1");
        profile.addProperty("status", "2");
        profile.addProperty("deniedReason", "证书照片不清晰");
        StudioStateActivity screen = openState("1");
        assertEquals("您的申请未通过", text(screen, R.id.tv_state_title));
        assertEquals("证书照片不清晰", text(screen, R.id.tv_state_context));
        assertEquals("重新申请", text(screen, R.id.tv_state_submit));
    }

    @Test
    public void whoNeverAppliedIsAskedToApply() throws Exception {
        // User "2" is expected to have no application, so the screen asks them to get certified
        // and the submit button leads to the application form.
        StudioStateActivity screen = openState("2");
        assertEquals("完成职业资格认证", text(screen, R.id.tv_state_title));
        screen.findViewById(R.id.tv_state_submit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApplyStudioActivity.class.getName(), next.getComponent().getClassName());
    }
}
