/*
 * Robolectric tests of the course detail screen. It shows a course, the lesson chosen through
 * RouterHelper.jumpToCourseDetail, its lecturers, its price and an introduction page. The tests
 * read the activity's view fields directly, tap lessons in its lists and check the buy intents it
 * starts, including the multi-lesson dialog with its count and combined price. Tests that change
 * the shared backend data undo the change in a finally block.
 */
package com.studio.sfkr.healthier.view.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.net.support.bean.PayResultEvent;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CourseDetailsActivityTest {
    /**
     * Static so tests can read and change lessons and purchases in the backend directly.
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

    private CourseDetailsActivity open(String courseId, String lessonId) throws Exception {
        RouterHelper.jumpToCourseDetail(courseId, lessonId);
        CourseDetailsActivity screen = Screens.started(CourseDetailsActivity.class);
        // Waits for both the lesson title and the course name, so each test starts only after the
        // course and the chosen lesson are shown.
        TestHost.until(() -> screen.tv_c_title.getText().length() > 0 && screen.tv_class_name.getText().length() > 0);
        return screen;
    }

    /**
     * Takes the intent off the queue, so a later call sees the next start, or null if there is
     * none.
     */
    private static Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheCourseAndTheChosenLesson() throws Exception {
        CourseDetailsActivity screen = open("course-1", "lesson-103");
        assertEquals("营养基础·膳食搭配", screen.tvTitle.getText().toString());
        assertEquals("平衡膳食十讲", screen.tv_class_name.getText().toString());
        assertEquals("蔬果每天吃多少", screen.tv_c_title.getText().toString());
        assertEquals("4节", screen.tv_lessons_num.getText().toString());
        assertEquals("9.9元购买", screen.tv_video_price.getText().toString());
        List<String> shown = Screens.texts(screen.rv_teacher_list);
        assertTrue(shown.toString(), shown.contains("王敏") && shown.contains("陈立"));
        WebView intro = screen.bwv_web;
        // The introduction is loaded as HTML data with a base URL, so the check searches the
        // loaded data text.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("系统讲解平衡膳食的原则"));
    }

    @Test
    public void tappingAnotherLessonShowsIt() throws Exception {
        CourseDetailsActivity screen = open("course-1", "lesson-103");
        // No wait follows the tap: the switch to the tapped lesson is checked at once, unlike the
        // first load.
        Screens.tap(screen.rv_lessons_list, "优质蛋白的选择");
        assertEquals("优质蛋白的选择", screen.tv_c_title.getText().toString());
        // lesson-104's price mixes points and cash.
        assertEquals("50积分+4.9元购买", screen.tv_video_price.getText().toString());
    }

    @Test
    public void anUnknownCourseShowsTheServersMessage() throws Exception {
        // The lesson id is null. The server's error text reaches the user as a toast, and the
        // course name stays empty.
        RouterHelper.jumpToCourseDetail("course-none", null);
        CourseDetailsActivity screen = Screens.started(CourseDetailsActivity.class);
        TestHost.until(() -> "课程不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", screen.tv_class_name.getText().toString());
    }

    @Test
    public void thePriceButtonBuysTheShownLesson() throws Exception {
        CourseDetailsActivity screen = open("course-1", "lesson-103");
        Screens.click(screen.tv_video_price);
        Intent buy = nextScreen();
        assertEquals(BuyCourseActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(Arrays.asList("lesson-103"), buy.getStringArrayListExtra("courseLessonIds"));
    }

    @Test
    public void choosingSeveralLessonsBuysThemTogether() throws Exception {
        CourseDetailsActivity screen = open("course-1", "lesson-103");
        Screens.click(screen.tv_exchange);
        // The dialog opens with the shown lesson already chosen, hence the count of 1.
        assertEquals("确定购买(1)", screen.tv_sure_exchange.getText().toString());
        View dialogList = screen.rv_d_lessons;
        Screens.tap(dialogList, "优质蛋白的选择");
        assertEquals("确定购买(2)", screen.tv_sure_exchange.getText().toString());
        // Both chosen lessons add up: 9.9元 for lesson-103 plus 50积分+4.9元 for lesson-104 gives 50积分
        // and 9.9 + 4.9 = 14.8元.
        assertEquals("50积分+14.8元", screen.tv_price.getText().toString());
        Screens.click(screen.tv_sure_exchange);
        // The buy intent carries both ids, lesson-103 then lesson-104.
        assertEquals(Arrays.asList("lesson-103", "lesson-104"), nextScreen().getStringArrayListExtra("courseLessonIds"));
    }

    @Test
    public void buyingWithNothingChosenAsksToChoose() throws Exception {
        CourseDetailsActivity screen = open("course-1", "lesson-103");
        Screens.click(screen.tv_exchange);
        // Tapping the preselected lesson clears it and leaves nothing chosen.
        Screens.tap(screen.rv_d_lessons, "蔬果每天吃多少");
        Screens.click(screen.tv_sure_exchange);
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        // With nothing chosen, only the toast appears and no screen is started.
        assertEquals(null, nextScreen());
    }

    @Test
    public void playingAFreeLessonCountsAPlay() throws Exception {
        CourseDetailsActivity screen = open("course-1", "lesson-101");
        // lesson-101 has saved progress, so it shows as not finished, together with its last play
        // position.
        assertEquals("未学完", screen.tv_study.getText().toString());
        assertEquals("上次播放到02‘00“", screen.tv_hint.getText().toString());
        JsonObject lesson = backend.find("courseLessons", "id", "lesson-101");
        int plays = lesson.get("playFrequency").getAsInt();
        Screens.click(screen.ll_playing);
        // lesson is the backend's own object, so the count read inside the condition changes once
        // the play has been counted.
        TestHost.until(() -> lesson.get("playFrequency").getAsInt() == plays + 1);
    }

    @Test
    public void aFinishedPaymentShowsTheLessonAsBought() throws Exception {
        CourseDetailsActivity screen = open("course-3", "lesson-302");
        assertEquals(View.VISIBLE, screen.tv_video_price.getVisibility());
        // Added straight into the backend list, so the server reports lesson-302 as bought when
        // the screen reloads.
        JsonObject purchase = new JsonObject();
        purchase.addProperty("userId", "1");
        purchase.addProperty("lessonId", "lesson-302");
        purchase.addProperty("purchasedTime", "2026-12-15T10:00:00");
        backend.list("coursePurchases").add(purchase);
        try {
            // The success event makes the screen reload, after which the price button must hide.
            EventBus.getDefault().post(new PayResultEvent(true));
            TestHost.until(() -> screen.tv_video_price.getVisibility() == View.GONE);
            assertEquals("未学完", screen.tv_study.getText().toString());
        } finally {
            // Removing the purchase keeps lesson-302 unbought for the tests that run after this
            // one.
            backend.list("coursePurchases").remove(purchase);
        }
    }
}
