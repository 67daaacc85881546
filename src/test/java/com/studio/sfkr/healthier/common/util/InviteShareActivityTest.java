/*
 * Opens the invite share screen through the router with the parameters a studio page passes, then
 * checks two results. The copied text must end with the link plus a referral query, and a share
 * dialog must appear once the code image has loaded. The backend starts once for the class, and
 * user 1 is signed in before each test, so every jump runs as that user.
 */
package com.studio.sfkr.healthier.common.util;

import static org.junit.Assert.assertTrue;

import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.my.MyScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class InviteShareActivityTest {

    /**
     * Kept static so the poster test can build its image URL on the local backend's address.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void theStudioInviteLinkCarriesTheReferralCode() throws Exception {
        // What the studio page passes (its share button).
        Map<String, String> params = new HashMap<>();
        params.put("title", "李华的健康工作室");
        params.put("desc", "邀请朋友访问我的工作室");
        params.put("type", "2");
        params.put("url", "https://img.wellness-app.example/miniprog/qr/5e1f.png");
        params.put("isHBT", "0");
        // No row is tapped before the clipboard is read, so launching the screen alone is expected
        // to copy the text.
        MyScreens.launch(() -> RouterHelper.jump("/share/activity-inviter", params));
        // Only the tail is pinned, so whatever comes before the newline is free to change. The
        // link had no query, so icd, cc and sc follow a "?" in that order.
        assertTrue(MyScreens.clipboard().endsWith(
                "\nhttps://img.wellness-app.example/miniprog/qr/5e1f.png?icd=R0000001&cc=betterhealth&sc=studio-follow"));
    }

    @Test
    public void theStudioPosterOpensTheShareSheet() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("title", "李华的健康工作室");
        params.put("type", "2");
        // the studio's code image, which the sheet waits for; the image loader fetches it from the stand-in
        params.put("url", backend.url() + "/miniprog/qr/5e1f.png");
        MyScreens.launch(() -> RouterHelper.jump("/share/activity-inviter", params));
        // The sheet waits for the code image, so it is polled for rather than read straight after
        // launch.
        TestHost.until(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
