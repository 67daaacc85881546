/*
 * Drives the my-course screen under Robolectric as signed-in user "1". Each test routes with
 * RouterHelper.jumpToMyCourse and a tab index, takes the activity the router started, and reads
 * the visible texts under its decor view. Tab 0 is checked against studied lessons and tab 1
 * against bought ones. The backend object is fetched once per class. The delete test seeds its
 * "courseLearnRecords" list before opening the screen and inspects it afterwards. The last test
 * signs out first and expects the login screen to be started.
 */
package com.studio.sfkr.healthier.view.classroom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.view.login.WXLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyCourseActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /**
     * The router call has to come first, because Screens.started takes the next started intent,
     * asserts that it names MyCourseActivity and builds a created, resumed activity from that
     * intent.
     */
    private MyCourseActivity open(int tab) {
        RouterHelper.jumpToMyCourse(tab);
        return Screens.started(MyCourseActivity.class);
    }

    @Test
    public void recentTabListsTheLessonsTheUserStudied() throws Exception {
        View root = open(0).getWindow().getDecorView();
        // The lesson title is the condition handed to TestHost.until, so the assertions below read
        // the list with that row in it.
        TestHost.until(() -> Screens.texts(root).contains("谷薯类怎么吃"));
        List<String> shown = Screens.texts(root);
        // The whole text list is the failure message, so a failing run shows what the tab did
        // display.
        assertTrue(shown.toString(), shown.contains("已学完") && shown.contains("2026-12-10"));
        assertFalse(shown.contains("血糖生成指数"));
    }

    @Test
    public void boughtTabListsTheLessonsTheUserBought() throws Exception {
        View root = open(1).getWindow().getDecorView();
        TestHost.until(() -> Screens.texts(root).contains("谷薯类怎么吃"));
        List<String> shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.contains("2026-11-20"));
        assertFalse(shown.contains("认识膳食宝塔"));
    }

    @Test
    public void deletingARecordRemovesItFromTheRecentList() throws Exception {
        // Seeds an unfinished record for lesson-201 straight into the backend list before the
        // screen opens, so the screen's load can include the row to delete.
        JsonObject record = new JsonObject();
        record.addProperty("userId", "1");
        record.addProperty("lessonId", "lesson-201");
        record.addProperty("lastPlayTime", "2026-12-14T07:00:00");
        record.addProperty("learnDuration", 30);
        record.addProperty("isFinished", false);
        backend.list("courseLearnRecords").add(record);
        MyCourseActivity screen = open(0);
        View root = screen.getWindow().getDecorView();
        TestHost.until(() -> Screens.texts(root).contains("五分钟营养早餐"));
        // the row's own delete button
        View row = ((View) Screens.withText(root, "五分钟营养早餐").getParent());
        // findViewById searches the view itself and its descendants, so the climb stops at the
        // first ancestor holding a delete button: this title's row, not another row.
        while (row.findViewById(R.id.tv_delete) == null) {
            row = (View) row.getParent();
        }
        Screens.click(row.findViewById(R.id.tv_delete));
        TestHost.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Screens.texts(root).contains("五分钟营养早餐"));
        // The seeded record is gone from the backend while lesson-102's record for the same user
        // remains, so the delete removed one lesson only.
        assertNull(findRecord("lesson-201"));
        assertNotNull(findRecord("lesson-102"));
    }

    @Test
    public void withoutSignInTheListAsksToLogIn() throws Exception {
        JK724Utils.outLogin();
        open(0);
        TestHost.until(() -> {
            // getNextStartedActivity removes each intent it returns, so every check looks at the
            // next started screen until one is the login screen.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && WXLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    /**
     * Scans the list in order and returns the first object for user "1" with this lesson id, or
     * null; each element must carry both fields.
     */
    private static JsonObject findRecord(String lessonId) {
        for (com.google.gson.JsonElement element : backend.list("courseLearnRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("userId").getAsString().equals("1") && record.get("lessonId").getAsString().equals(lessonId)) {
                return record;
            }
        }
        return null;
    }
}
