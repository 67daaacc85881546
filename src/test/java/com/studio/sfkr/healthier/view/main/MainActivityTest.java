/*
 * Tests the main screen's tabs, badges, dialogs and deep links for signed-in user 1, mostly
 * started through MainScreen.start. The backend is shared by the whole class, so tests that change
 * a list such as studioNotifications or myAppVersions copy it first and put the copy back in
 * finally. Deep links are posted to EventBus as sticky JumpAppMessage events. The tests check that
 * the screen acts on them and that the sticky event is gone afterwards. The last test opens the
 * screen with the router's own intent, to show that the home avatar switches that screen's tab
 * rather than starting a second screen.
 */
package com.studio.sfkr.healthier.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_UpdateAlertDialog;
import com.studio.sfkr.healthier.common.ui.A_WelfareDialog;
import com.studio.sfkr.healthier.view.common.message.JumpAppMessage;
import com.studio.sfkr.healthier.view.home.HomeFragment;
import com.studio.sfkr.healthier.view.home.MainScreen;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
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
    public void showsFiveTabsAndTheServiceBadge() throws Exception {
        MainActivity activity = MainScreen.start();
        View indicator = activity.findViewById(R.id.mi_indicator);
        // The five tab titles, in order. Each one must appear in the indicator.
        for (String title : new String[]{"任务", "学习", "服务", "商城", "我的"}) {
            assertNotNull(title, MainScreen.text(indicator, title));
        }
        View badge = activity.findViewById(R.id.wgt_badge);
        // The badge becomes visible only after data has loaded, so the test polls for it.
        TestHost.until(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void tappingATabOpensItAndShowsUnreadNotices() throws Exception {
        MainActivity activity = MainScreen.start();
        ViewPager pager = activity.findViewById(R.id.nscroll_vp_main);
        MainScreen.tabButton(activity, "服务").performClick();
        // The third title in the list above maps to pager index 2.
        assertEquals(2, pager.getCurrentItem());
        // The unread dot sits on the home tab at index 0, even while another tab is selected.
        HomeFragment home = MainScreen.tab(activity, 0);
        View dot = home.getView().findViewById(R.id.tv_message_sum);
        TestHost.until(() -> dot.getVisibility() == View.VISIBLE);
    }

    @Test
    public void withEveryNoticeReadTheTabsShowNoDot() throws Exception {
        // deepCopy keeps the original notices, because the loop below edits the stored objects in
        // place.
        JsonArray saved = backend.list("studioNotifications").deepCopy();
        for (JsonElement notice : backend.list("studioNotifications")) {
            notice.getAsJsonObject().addProperty("isRead", true);
        }
        try {
            MainActivity activity = MainScreen.start();
            MainScreen.tabButton(activity, "学习").performClick();
            View dot = MainScreen.tab(activity, 1).getView().findViewById(R.id.tv_message_sum);
            // With every notice read, the dot is GONE rather than merely invisible.
            TestHost.until(() -> dot.getVisibility() == View.GONE);
        } finally {
            backend.store.add("studioNotifications", saved);
        }
    }

    @Test
    public void skippingTheGuideShowsTheWelfareAd() throws Exception {
        MainActivity activity = MainScreen.start();
        // The guide overlay is added after start, so the test waits for its skip button to appear
        // in the decor view.
        TestHost.until(() -> activity.getWindow().getDecorView().findViewById(R.id.iv_pass) != null);
        activity.getWindow().getDecorView().findViewById(R.id.iv_pass).performClick();
        TestHost.until(() -> MainScreen.showing(A_WelfareDialog.class) != null);
    }

    @Test
    public void aNewerVersionOffersTheUpgrade() throws Exception {
        // The last entry in myAppVersions is taken as the newest. Its remark is the text the
        // update dialog must show.
        JsonObject latest = latestVersion();
        MainScreen.start();
        TestHost.until(() -> MainScreen.showing(A_UpdateAlertDialog.class) != null);
        Dialog dialog = MainScreen.showing(A_UpdateAlertDialog.class);
        assertEquals(latest.get("remark").getAsString(), ((TextView) dialog.findViewById(R.id.tvMessage)).getText().toString());
    }

    @Test
    public void theLatestVersionAsksNothing() throws Exception {
        JsonArray saved = backend.list("myAppVersions").deepCopy();
        JsonObject current = latestVersion().deepCopy();
        // Leaves a single entry, a copy of the latest with versionNo 1.0, so the check has no
        // newer version to offer.
        current.addProperty("versionNo", "1.0");
        JsonArray versions = new JsonArray();
        versions.add(current);
        backend.store.add("myAppVersions", versions);
        try {
            MainActivity activity = MainScreen.start();
            // The home tab's answers come after the version check's.
            // The view is looked up on each pass: the pager may make the home tab's view again.
            TestHost.until(() -> ((TextView) MainScreen.tab(activity, 0).getView().findViewById(R.id.tv_home_name)).getText().length() > 0);
            assertNull(MainScreen.showing(A_UpdateAlertDialog.class));
        } finally {
            backend.store.add("myAppVersions", saved);
        }
    }

    private static JsonObject latestVersion() {
        JsonArray versions = backend.list("myAppVersions");
        // An empty list would throw here. The seed data has at least one version.
        return versions.get(versions.size() - 1).getAsJsonObject();
    }

    @Test
    public void aWeChatLinkToACourseOpensTheCourse() {
        MainScreen.start();
        EventBus.getDefault().postSticky(link("course-details"));
        // No looper run is needed: the course screen is already in the started queue right after
        // posting.
        Intent course = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("course-1", course.getStringExtra("courseId"));
        assertEquals("lesson-101", course.getStringExtra("lessonsId"));
        // The sticky event must be gone after handling, so it is not handled a second time later.
        assertNull(EventBus.getDefault().getStickyEvent(JumpAppMessage.class));
    }

    @Test
    public void aWeChatLinkToAnotherPageIsDropped() {
        MainScreen.start();
        EventBus.getDefault().postSticky(link("my-course"));
        // A link name other than course-details starts nothing, but its sticky event is still
        // removed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(EventBus.getDefault().getStickyEvent(JumpAppMessage.class));
    }

    private static JumpAppMessage link(String name) {
        JumpAppMessage message = new JumpAppMessage();
        message.setName(name);
        // courseId and id end up as the courseId and lessonsId extras checked in the course test.
        message.setCourseId("course-1");
        message.setId("lesson-101");
        return message;
    }

    /** The home avatar leads to the my-studio tab of the main screen that is open, not to a second one. */
    @Test
    public void theHomeAvatarSwitchesTheOpenScreenToMyStudio() throws Exception {
        // Lets the router build the intent for tab 0, then opens MainActivity with that intent, as
        // if the app had started it.
        RouterHelper.jumpToMainIndex(0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        HomeFragment home = MainScreen.tab(controller.get(), 0);
        home.getView().findViewById(R.id.limg_user_icon).performClick();
        // follow resolves where the avatar tap's intent leads. assertSame proves it is the screen
        // that was already open.
        MainActivity shown = MainScreen.follow(controller);
        assertSame(controller.get(), shown);
        // Index 4 is the last of the five tabs.
        assertEquals(4, ((ViewPager) shown.findViewById(R.id.nscroll_vp_main)).getCurrentItem());
    }
}
