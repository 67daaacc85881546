/*
 * Robolectric tests of the lesson search screen. Typing into the search field lists lessons whose
 * titles match, clearing it empties the list, and scrolling to the end loads further pages. The
 * list sits inside an UltimateRecyclerView, so list() unwraps the inner RecyclerView for scrolling
 * and item counts. The paging test seeds 25 extra lessons into the shared backend and removes them
 * in a finally block.
 */
package com.studio.sfkr.healthier.view.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private CourseSearchActivity open() {
        RouterHelper.jumpToCourseSearch();
        return Screens.started(CourseSearchActivity.class);
    }

    private static RecyclerView list(CourseSearchActivity screen) {
        // getRefreshableView returns the RecyclerView that the UltimateRecyclerView wraps;
        // scrolling and adapter counts go through it.
        return ((UltimateRecyclerView) screen.findViewById(R.id.rcy_course_list)).getRefreshableView();
    }

    @Test
    public void typingListsMatchingLessonsAndATapOpensOne() throws Exception {
        CourseSearchActivity screen = open();
        View root = screen.getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.ed_course_search)).setText("膳食");
        TestHost.until(() -> Screens.texts(root).contains("认识膳食宝塔"));
        // A lesson without 膳食 in its title must not be listed.
        assertFalse(Screens.texts(root).contains("五分钟营养早餐"));
        Screens.tap(screen, "认识膳食宝塔");
        CourseDetailsActivity detail = Screens.started(CourseDetailsActivity.class);
        assertEquals("course-1", detail.courseId);
        assertEquals("lesson-101", detail.lessonsId);
    }

    @Test
    public void clearingTheQueryEmptiesTheList() throws Exception {
        CourseSearchActivity screen = open();
        View root = screen.getWindow().getDecorView();
        EditText query = screen.findViewById(R.id.ed_course_search);
        query.setText("控糖");
        TestHost.until(() -> Screens.texts(root).contains("控糖食谱设计"));
        // An empty query must clear the earlier results rather than keep them.
        query.setText("");
        TestHost.until(() -> !Screens.texts(root).contains("控糖食谱设计"));
    }

    @Test
    public void theNextPageIsAppendedAtTheEndOfTheList() throws Exception {
        JsonArray lessons = backend.list("courseLessons");
        // Seeding is skipped when qa-1 already exists, so a leftover set is not added twice.
        if (backend.find("courseLessons", "id", "qa-1") == null) {
            for (int i = 1; i <= 25; i++) {
                // Each seeded lesson is free (costType 0, no points, no price) and belongs to
                // course-qa. Its id and numbered title are added after parsing.
                JsonObject lesson = backend.gson.fromJson("{\"courseId\":\"course-qa\",\"home\":false,\"costType\":0,\"points\":0,"
                        + "\"priceInYuan\":0,\"playFrequency\":0,\"video\":{\"videoId\":\"q\",\"coverUrl\":\"\",\"duration\":60}}", JsonObject.class);
                lesson.addProperty("id", "qa-" + i);
                lesson.addProperty("title", "营养问答第" + i + "期");
                lessons.add(lesson);
            }
        }
        try {
            CourseSearchActivity screen = open();
            View root = screen.getWindow().getDecorView();
            ((EditText) screen.findViewById(R.id.ed_course_search)).setText("营养问答");
            TestHost.until(() -> Screens.texts(root).contains("营养问答第1期"));
            RecyclerView list = list(screen);
            // Scrolling to the last loaded item makes it render. The first page ends at 营养问答第20期,
            // and 第21期 must not be shown yet, so a page holds 20 lessons here.
            TestHost.until(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return Screens.texts(root).contains("营养问答第20期");
            });
            assertFalse(Screens.texts(root).contains("营养问答第21期"));
            // reaching the end of the list asks for the next page
            list.smoothScrollBy(0, 100000);
            TestHost.until(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return Screens.texts(root).contains("营养问答第25期");
            });
        } finally {
            // Removes each seeded lesson by id, so later tests search the original list.
            for (int i = 1; i <= 25; i++) {
                lessons.remove(backend.find("courseLessons", "id", "qa-" + i));
            }
        }
    }
}
