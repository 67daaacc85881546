package com.studio.sfkr.healthier.view.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.view.login.WXLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** The generated layouts stack every view in one column, so the lists get room only on a tall screen. */
@RunWith(RobolectricTestRunner.class)
public class MyColumnActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        // Runs before each test; the no-studio test then overrides both values, and the login test
        // signs out.
        TestHost.signIn("1");
        // The no-studio test blanks this preference to reach the empty column, so it is set back
        // to "1" for every test.
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "healthManagerId", "1");
    }

    /** User "1"'s works in a state (0 draft, 2 published) of a kind (4 article, 8 video); tests of this class add some. */
    private static int works(int state, int kind) throws Exception {
        int n = 0;
        // Scans the live list on each call, so entries added earlier in the same JVM are counted
        // too.
        for (JsonElement element : backend.list("columnWorks")) {
            JsonObject work = element.getAsJsonObject();
            // authorId is compared as a string, while publishStatus and materialKind are read as
            // ints.
            if ("1".equals(work.get("authorId").getAsString()) && work.get("publishStatus").getAsInt() == state
                    && work.get("materialKind").getAsInt() == kind) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void showsTheCountsAndThePublishedArticles() throws Exception {
        // false opens the column on its article list; the video test passes true.
        RouterHelper.jumpToMyColumn(false);
        MyColumnActivity activity = Screens.open(MyColumnActivity.class);
        TextView draftBox = activity.findViewById(R.id.tv_right);
        // Waits until the draft label has its count and an article title is shown, so the
        // assertions below never read an unloaded screen.
        TestHost.until(() -> draftBox.getText().toString().startsWith("草稿箱(") && Screens.shows(activity, "夏季饮食如何控糖"));
        // The draft label sums article and video drafts, e.g. works(0, 4) = 2 and works(0, 8) = 1
        // give "草稿箱(3)".
        assertEquals("草稿箱(" + (works(0, 4) + works(0, 8)) + ")", draftBox.getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tab_my_column);
        // Tab 0 carries the published-article count and tab 1 the published-video count.
        assertEquals("文章(" + works(2, 4) + ")", tabs.getTabAt(0).getText().toString());
        assertEquals("视频(" + works(2, 8) + ")", tabs.getTabAt(1).getText().toString());
        assertTrue(Screens.shows(activity, "早餐吃什么更健康"));
        assertFalse("drafts and videos are not in the article list", Screens.shows(activity, "秋冬进补的误区"));
        assertFalse(Screens.shows(activity, "五分钟肩颈放松操"));
    }

    @Test
    public void theVideoEntryOpensOnTheVideoList() throws Exception {
        RouterHelper.jumpToMyColumn(true);
        MyColumnActivity activity = Screens.open(MyColumnActivity.class);
        // Waits for a video title, then checks that neither an article nor another author's video
        // is listed.
        TestHost.until(() -> Screens.shows(activity, "五分钟肩颈放松操"));
        assertFalse(Screens.shows(activity, "夏季饮食如何控糖"));
        assertFalse("another author's video is not listed", Screens.shows(activity, "睡前拉伸"));
    }

    @Test
    public void theDraftBoxAndTheAddVideoEntryOpenTheirScreens() throws Exception {
        RouterHelper.jumpToMyColumn(false);
        MyColumnActivity activity = Screens.open(MyColumnActivity.class);
        // getNextStartedActivity removes this intent from the queue, so the next check sees only
        // the add-video start.
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(MyDraftActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // ButterKnife re-enables clicks only once its posted runnable has run, so without this
        // idle the second click would be ignored.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_column_add_video).performClick();
        assertEquals(AddVideoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comingBackReloadsTheCountsAndTheLists() throws Exception {
        RouterHelper.jumpToMyColumn(false);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An ActivityController is kept instead of using Screens.open, so the test can drive the
        // activity's lifecycle later.
        ActivityController<MyColumnActivity> controller = Robolectric.buildActivity(MyColumnActivity.class, intent).setup();
        MyColumnActivity activity = controller.get();
        TabLayout tabs = activity.findViewById(R.id.tab_my_column);
        // The first counts are in before the article is added, so no late answer undoes the reload's.
        String before = "文章(" + works(2, 4) + ")";
        TestHost.until(() -> Screens.shows(activity, "夏季饮食如何控糖") && tabs.getTabAt(0).getText().toString().equals(before));
        // The copy keeps every field of w1 except the new id and title; deepCopy leaves w1 itself
        // untouched.
        JsonObject article = backend.find("columnWorks", "id", "w1").deepCopy();
        article.addProperty("id", "w-resume");
        article.addProperty("title", "回来后才有的文章");
        backend.list("columnWorks").add(article);
        try {
            // Simulates leaving and returning; the wait then needs both the new title and a tab
            // count recomputed from the list, now one higher.
            controller.pause().stop().restart().start().resume();
            TestHost.until(() -> Screens.shows(activity, "回来后才有的文章")
                    && tabs.getTabAt(0).getText().toString().equals("文章(" + works(2, 4) + ")"));
        } finally {
            // Removed in finally so the extra article stays out of later tests' counts even when
            // the wait times out.
            backend.list("columnWorks").remove(article);
        }
    }

    @Test
    public void aUserWithoutAStudioSeesAnEmptyColumnAndStaysSignedIn() throws Exception {
        // Switches to user "2" and blanks healthManagerId after the @Before step set them.
        TestHost.signIn("2");
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "healthManagerId", "");
        RouterHelper.jumpToMyColumn(false);
        MyColumnActivity activity = Screens.open(MyColumnActivity.class);
        TextView draftBox = activity.findViewById(R.id.tv_right);
        TabLayout tabs = activity.findViewById(R.id.tab_my_column);
        TestHost.until(() -> draftBox.getText().toString().equals("草稿箱(0)")
                && tabs.getTabAt(0).getText().toString().equals("文章(0)"));
        assertFalse(Screens.shows(activity, "夏季饮食如何控糖"));
        // A non-empty token and no started activity show the user was not sent to the login.
        assertFalse(JK724Utils.getToken().isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void withoutASignInTheColumnSendsTheUserToTheLogin() throws Exception {
        // Signs out after the @Before sign-in.
        JK724Utils.outLogin();
        RouterHelper.jumpToMyColumn(false);
        MyColumnActivity activity = Screens.open(MyColumnActivity.class);
        // Each poll takes one intent off the queue, so the loop keeps polling until the login
        // screen's start appears.
        TestHost.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && WXLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertFalse(Screens.shows(activity, "夏季饮食如何控糖"));
    }
}
