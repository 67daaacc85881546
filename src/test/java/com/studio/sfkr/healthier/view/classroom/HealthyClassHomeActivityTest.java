/*
 * Robolectric tests of the healthy class home screen, which lists course categories, lecturers and
 * lessons under a banner. openHome routes to the screen and waits until all three RecyclerViews
 * have rows, so each test starts from a loaded page. The tests then tap a category, a lesson or
 * the banner and check which screen it opens and with what extras. clickable searches the banner's
 * view tree for the first view with a click listener, because the tappable view sits somewhere
 * inside the banner.
 */
package com.studio.sfkr.healthier.view.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HealthyClassHomeActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private HealthyClassHomeActivity openHome() throws Exception {
        RouterHelper.jumpToHealthyClassRoom();
        HealthyClassHomeActivity home = Screens.started(HealthyClassHomeActivity.class);
        RecyclerView lessons = home.findViewById(R.id.rv_class_list);
        RecyclerView teachers = home.findViewById(R.id.rv_teacher);
        RecyclerView types = home.findViewById(R.id.rv_type);
        // The lists fill in after setup, so all three need child views before any test reads or
        // taps them.
        TestHost.until(() -> lessons.getChildCount() > 0 && teachers.getChildCount() > 0 && types.getChildCount() > 0);
        return home;
    }

    @Test
    public void showsCategoriesLecturersAndLessons() throws Exception {
        HealthyClassHomeActivity home = openHome();
        List<String> shown = Screens.texts(home.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("营养基础") && shown.contains("慢病管理"));
        assertTrue(shown.toString(), shown.contains("陈立"));
        assertTrue(shown.toString(), shown.contains("认识膳食宝塔") && shown.contains("五分钟营养早餐"));
        // lesson-102 is the user's: its row shows that it is finished instead of its price
        assertTrue(shown.toString(), shown.contains("已学完"));
    }

    @Test
    public void tappingACategoryOpensItsCourses() throws Exception {
        HealthyClassHomeActivity home = openHome();
        RecyclerView types = home.findViewById(R.id.rv_type);
        // The row at index 1 is the second category, 慢病管理, with id 2.
        Screens.click(types.getChildAt(1));
        // peek leaves the intent queued. The category name and its numeric id reach
        // AllCourseActivity as extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(AllCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("慢病管理", next.getStringExtra("courseName"));
        // The default of 0 differs from the expected 2, so a missing extra fails the check.
        assertEquals(2, next.getIntExtra("courseId", 0));
    }

    @Test
    public void tappingALessonOpensItsCourse() throws Exception {
        HealthyClassHomeActivity home = openHome();
        RecyclerView lessons = home.findViewById(R.id.rv_class_list);
        // The first lesson row opens course-1 at lesson-101.
        Screens.click(lessons.getChildAt(0));
        CourseDetailsActivity detail = Screens.started(CourseDetailsActivity.class);
        assertEquals("course-1", detail.courseId);
        assertEquals("lesson-101", detail.lessonsId);
    }

    @Test
    public void tappingTheBannerOpensTheAdvertisedCourse() throws Exception {
        HealthyClassHomeActivity home = openHome();
        View banner = home.findViewById(R.id.bl_home_banner);
        // The banner can be visible before any of its views has a click listener, so both
        // conditions are awaited.
        TestHost.until(() -> banner.getVisibility() == View.VISIBLE && clickable(banner) != null);
        Screens.click(clickable(banner));
        CourseDetailsActivity detail = Screens.started(CourseDetailsActivity.class);
        assertEquals("course-3", detail.courseId);
        assertEquals("lesson-301", detail.lessonsId);
    }

    /**
     * Depth-first in child order. Returns the view itself if it has a click listener, otherwise
     * the first match among its descendants, or null when there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
