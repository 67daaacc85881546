/*
 * Checks, as user 1, the study tab at index 1. One test checks that it shows the home lesson, the
 * all-courses entry, a dietitian, a knowledge article and question q3, all taken from the backend.
 * The other checks that tapping a course category starts AllCourseActivity for that category. Both
 * tests start the main screen and tap the study tab button before reading the fragment's view.
 */
package com.studio.sfkr.healthier.view.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.view.classroom.AllCourseActivity;
import com.studio.sfkr.healthier.view.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class StudyFragmentTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Test
    public void showsLessonsQuestionsDietitiansAndKnowledge() throws Exception {
        TestHost.signIn("1");
        MainActivity activity = MainScreen.start();
        MainScreen.tabButton(activity, "学习").performClick();
        View study = MainScreen.tab(activity, 1).getView();
        String lesson = backend.find("courseLessons", "home", "true").get("title").getAsString();
        String dietitian = backend.list("knowledgeDietitians").get(0).getAsJsonObject().getAsJsonObject("dietitian").get("name").getAsString();
        String article = backend.list("knowledgeItems").get(0).getAsJsonObject().get("itemName").getAsString();
        String question = backend.find("wendaQuestions", "id", "q3").get("title").getAsString();
        // All five texts are polled together, since they can arrive in any order.
        TestHost.until(() -> MainScreen.text(study, lesson) != null && MainScreen.text(study, "全部课程") != null
                && MainScreen.text(study, dietitian) != null
                && MainScreen.text(study, article) != null && MainScreen.text(study, question) != null);
    }

    @Test
    public void tappingACategoryOpensItsCourseList() throws Exception {
        TestHost.signIn("1");
        MainActivity activity = MainScreen.start();
        MainScreen.tabButton(activity, "学习").performClick();
        View study = MainScreen.tab(activity, 1).getView();
        RecyclerView types = study.findViewById(R.id.rv_type_list);
        // More than one item is needed because the category tapped is at position 1.
        TestHost.until(() -> types.getAdapter().getItemCount() > 1);
        // Scrolling to position 1 makes the RecyclerView bind that row, so its text can be found
        // among the list's children.
        types.scrollToPosition(1);
        TestHost.until(() -> MainScreen.text(types, "营养基础") != null);
        // Clearing first means the intent read after the tap is the one this tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainScreen.row(MainScreen.text(types, "营养基础")).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AllCourseActivity.class.getName(), next.getComponent().getClassName());
        // The category's id must arrive as the int extra courseId. Because 0 is the default read
        // when the extra is missing, a missing extra fails this check.
        assertEquals(1, next.getIntExtra("courseId", 0));
    }
}
