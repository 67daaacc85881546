/*
 * Covers the question-and-answer screen, whose TabLayout switches between questions waiting for an
 * answer, questions the user has answered, and the user's own questions. open routes to the screen
 * and waits until a known waiting question is shown; the tab tests then select a tab and wait for
 * its rows. One test adds 22 questions to the shared backend and removes them in a finally block.
 * Another recreates the activity to check that the answered tab still loads afterwards.
 */
package com.studio.sfkr.healthier.view.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.column.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class IssueAnswerActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private static IssueAnswerActivity open() throws Exception {
        RouterHelper.jumpToIssue();
        IssueAnswerActivity activity = Screens.open(IssueAnswerActivity.class);
        // The first tab loads asynchronously; this waiting question shows that it has loaded.
        Screens.until(activity, () -> Screens.shows(activity, "孕期需要补钙吗？"));
        return activity;
    }

    @Test
    public void listsTheQuestionsWaitingForAnAnswer() throws Exception {
        IssueAnswerActivity activity = open();
        assertTrue(Screens.shows(activity, "减脂期可以吃水果吗？"));
        assertTrue(Screens.shows(activity, "陈女士"));
        // The messages give why each question is left out of the waiting list: one the user
        // already answered, the other the user asked.
        assertFalse("already answered", Screens.shows(activity, "血糖偏高晚餐怎么吃？"));
        assertFalse("asked by the user", Screens.shows(activity, "高尿酸客户的饮食建议有哪些？"));
    }

    @Test
    public void theAnsweredTabListsTheUsersAnswersAndOpensOne() throws Exception {
        IssueAnswerActivity activity = open();
        ((TabLayout) activity.findViewById(R.id.tab_my_column)).getTabAt(1).select();
        Screens.until(activity, () -> Screens.shows(activity, "血糖偏高晚餐怎么吃？"));
        assertTrue(Screens.shows(activity, "晚餐主食减半，多吃绿叶菜，搭配优质蛋白。"));
        assertTrue(Screens.shows(activity, "1点赞"));
        // The click goes to item_surface inside the row, not to the row itself. The started Intent
        // carries the question id as "id" and the answer id as "answerid".
        Screens.row(activity, "血糖偏高晚餐怎么吃？").findViewById(R.id.item_surface).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("q1", next.getStringExtra("id"));
        assertEquals("a1", next.getStringExtra("answerid"));
    }

    @Test
    public void thePeerTabListsTheUsersOwnQuestionsWithTheirAnswers() throws Exception {
        IssueAnswerActivity activity = open();
        ((TabLayout) activity.findViewById(R.id.tab_my_column)).getTabAt(2).select();
        Screens.until(activity, () -> Screens.shows(activity, "高尿酸客户的饮食建议有哪些？"));
        assertTrue(Screens.shows(activity, "1回答"));
        assertTrue(Screens.shows(activity, "王芳"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        List<JsonObject> added = new ArrayList<>();
        // Copies of q3 get distinct ids and titles, and publish times one day apart with %02d
        // two-digit days, so the copy with i = 1 is the oldest.
        for (int i = 1; i <= 22; i++) {
            JsonObject question = backend.find("wendaQuestions", "id", "q3").deepCopy();
            question.addProperty("id", "q-page-" + i);
            question.addProperty("title", "分页问题第" + i + "条");
            question.addProperty("publishDateTime", String.format("2026-10-%02dT08:00:00", i));
            added.add(question);
            backend.list("wendaQuestions").add(question);
        }
        try {
            IssueAnswerActivity activity = open();
            // The RecyclerView is found as the parent of a known row rather than by an id.
            RecyclerView list = (RecyclerView) Screens.row(activity, "孕期需要补钙吗？").getParent();
            Screens.until(activity, () -> {
                // Scrolling to the last item on every check keeps asking for more rows until the
                // oldest added question appears.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                // 24 questions wait, 20 to a page: the oldest one comes with the second page.
                return Screens.shown(list, "分页问题第1条") != null;
            });
        } finally {
            // Removes exactly the objects added, even when the wait fails, so later tests see the
            // original question list.
            for (JsonObject question : added) {
                backend.list("wendaQuestions").remove(question);
            }
        }
    }

    @Test
    public void afterTheScreenIsRecreatedTheAnsweredTabStillShowsItsList() throws Exception {
        RouterHelper.jumpToIssue();
        // The Intent comes from the router call, so the activity is built with the real extras
        // before it is recreated.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup runs the activity up to resumed, and recreate then builds it again, as a
        // configuration change would.
        IssueAnswerActivity activity = Robolectric.buildActivity(IssueAnswerActivity.class, intent).setup().recreate().get();
        Screens.until(activity, () -> Screens.shows(activity, "孕期需要补钙吗？"));
        ((TabLayout) activity.findViewById(R.id.tab_my_column)).getTabAt(1).select();
        Screens.until(activity, () -> Screens.shows(activity, "血糖偏高晚餐怎么吃？"));
        // Once the answered tab is selected, the first tab's question must no longer be shown.
        assertFalse(Screens.shows(activity, "孕期需要补钙吗？"));
    }
}
