/*
 * Robolectric tests of the course list for one category. The category's name and numeric id go
 * through RouterHelper.jumpToAllCourse, and the screen shows sub-category tabs, each with its
 * courses, lesson counts and prices. Every test starts from open and then waits for data from the
 * class's backend, with user "1" signed in. Courses below the visible window appear only after the
 * RecyclerView scrolls, so the checks for them scroll inside the wait condition.
 */
package com.studio.sfkr.healthier.view.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AllCourseActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /**
     * Routing first and then building the started activity gives the screen the same launch extras
     * the app itself would put on the intent.
     */
    private AllCourseActivity open(String name, int id) throws Exception {
        RouterHelper.jumpToAllCourse(name, id);
        return Screens.started(AllCourseActivity.class);
    }

    @Test
    public void showsTheCoursesOfTheFirstSubCategory() throws Exception {
        AllCourseActivity screen = open("营养基础", 1);
        View root = screen.getWindow().getDecorView();
        TestHost.until(() -> Screens.texts(root).contains("认识膳食宝塔"));
        List<String> shown = Screens.texts(root);
        // The tab titles, the course, its lesson count and both price forms (cash only, and points
        // plus cash) are checked together. shown.toString() makes a failure print every visible
        // text.
        assertTrue(shown.toString(), shown.contains("营养基础") && shown.contains("膳食搭配") && shown.contains("营养素"));
        assertTrue(shown.toString(), shown.contains("平衡膳食十讲") && shown.contains("4节"));
        assertTrue(shown.toString(), shown.contains("9.9元") && shown.contains("50积分+4.9元"));
        // the next course is below the window: scroll to it
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // The scroll is repeated inside the condition because the list may have no items yet the
        // first time it runs.
        TestHost.until(() -> {
            list.scrollToPosition(1);
            return Screens.texts(root).contains("家庭早餐指南");
        });
    }

    @Test
    public void tappingALessonOpensItInItsCourse() throws Exception {
        AllCourseActivity screen = open("营养基础", 1);
        View root = screen.getWindow().getDecorView();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        TestHost.until(() -> {
            list.scrollToPosition(1);
            return Screens.texts(root).contains("五分钟营养早餐");
        });
        Screens.tap(screen, "五分钟营养早餐");
        CourseDetailsActivity detail = Screens.started(CourseDetailsActivity.class);
        // The detail screen receives both the course id and the id of the tapped lesson.
        assertEquals("course-2", detail.courseId);
        assertEquals("lesson-201", detail.lessonsId);
    }

    @Test
    public void anotherTabShowsItsOwnCourses() throws Exception {
        AllCourseActivity screen = open("营养基础", 1);
        View root = screen.getWindow().getDecorView();
        TestHost.until(() -> Screens.texts(root).contains("平衡膳食十讲"));
        Screens.tap(screen, "营养素");
        // The first tab's course disappearing is what shows the list was reloaded for 营养素.
        TestHost.until(() -> !Screens.texts(root).contains("平衡膳食十讲"));
    }

    @Test
    public void aCategoryWithoutSubCategoriesHasNoTabs() throws Exception {
        AllCourseActivity screen = open("母婴营养", 3);
        View tabs = screen.findViewById(R.id.mi_indicator);
        // Category 3 has no sub-categories, so the tab strip must end up GONE and no course of
        // category 1 may be shown.
        TestHost.until(() -> tabs.getVisibility() == View.GONE);
        assertFalse(Screens.texts(screen.getWindow().getDecorView()).contains("平衡膳食十讲"));
    }
}
