/*
 * Reaches the picture share screen the way the invite page does. It launches the spread screen,
 * waits for its poster, taps share, and builds SharePicActivity from the Intent that tap started.
 * Backend data is reset before and after each test, and the poster materials list is edited after
 * the reset, so the page shows a known poster. The tests check that WeChat gets a snapshot file
 * and that copying gives the poster's link with the referral code.
 */
package com.studio.sfkr.healthier.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.my.MyScreens;
import com.studio.sfkr.healthier.view.my.SpreadActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SharePicActivityTest {
    /**
     * Shared so that setup and teardown can reset and edit the backend's data.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        // Resetting first means the removal below acts on the full list every time, not on a list
        // an earlier test has already shortened.
        MyScreens.resetData(backend);
        backend.list("posterMaterials").remove(1);
        TestHost.signIn("1");
    }

    @After
    public void restoreData() {
        // Resets again afterwards so other classes using the same backend see the original data.
        MyScreens.resetData(backend);
    }

    /** The share sheet as the invite page opens it for its poster. */
    private static Dialog openFromThePoster() throws Exception {
        SpreadActivity spread = MyScreens.launch(RouterHelper::jumpToSpread);
        // Share is tapped only once the poster section is visible.
        TestHost.until(() -> spread.findViewById(R.id.ll_spread_poster).getVisibility() == View.VISIBLE);
        spread.findViewById(R.id.rl_spread_share).performClick();
        // Robolectric records started activities without launching them, so the Intent is taken
        // here and the screen is built by hand; the assertion confirms the tap targeted
        // SharePicActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SharePicActivity.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildActivity(SharePicActivity.class, intent).setup();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sharingThePosterHandsItsSnapshotToWeChat() throws Exception {
        MyScreens.wechatShareFile().delete();
        Dialog sheet = openFromThePoster();
        sheet.findViewById(R.id.llWX).performClick();
        // The deletion above means a non-empty file can only come from this share.
        assertTrue(MyScreens.wechatShareFile().length() > 0);
    }

    @Test
    public void copyingGivesThePostersLinkWithTheReferralCode() throws Exception {
        openFromThePoster().findViewById(R.id.llCopy).performClick();
        assertEquals("拷贝成功", ShadowToast.getTextOfLatestToast());
        // Only the start is pinned: the poster image path, the referral code, then a "?cc=" query.
        assertTrue(MyScreens.clipboard().startsWith("poster/join-1.jpg/R0000001?cc="));
    }
}
