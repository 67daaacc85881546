/*
 * Checks the home tab of the main screen for users 1 and 2, reading expected texts straight from
 * the backend so the tests follow its data. Each test starts MainActivity through MainScreen.start
 * and takes the view of tab 0. It then polls with TestHost.until until the served texts appear.
 * One test empties the questionnaires list and restores a deep copy in finally, so later tests see
 * the original data.
 */
package com.studio.sfkr.healthier.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Test
    public void showsTheDietitiansTasksQuestionsNewsAndSurveys() throws Exception {
        TestHost.signIn("1");
        View home = MainScreen.tab(MainScreen.start(), 0).getView();
        // The header must show the dietitianName of the account with userId 1.
        String name = backend.find("dietitianAccounts", "userId", "1").get("dietitianName").getAsString();
        String task = backend.list("pointsWays").get(0).getAsJsonObject().get("name").getAsString();
        String news = backend.list("myNewsHots").get(0).getAsJsonObject().get("title").getAsString();
        // The survey entry shows its answerUserQty followed by a fixed suffix, so the expected
        // text is built the same way.
        String survey = backend.list("questionnaires").get(0).getAsJsonObject().get("answerUserQty").getAsString() + "人参与";
        // The question shown is the one with the latest publishDateTime, found by newestQuestion.
        String question = newestQuestion();
        TestHost.until(() -> name.equals(((TextView) home.findViewById(R.id.tv_home_name)).getText().toString()));
        TestHost.until(() -> MainScreen.text(home, task) != null && MainScreen.text(home, question) != null
                && MainScreen.text(home, news) != null && MainScreen.text(home, survey) != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_banner).getVisibility());
    }

    @Test
    public void aDietitianOnlyTaskAsksOthersToOpenAStudio() throws Exception {
        TestHost.signIn("2");
        View home = MainScreen.tab(MainScreen.start(), 0).getView();
        String task = null;
        // Keeps the name of the last pointsWays entry flagged isJustForDietitian.
        for (JsonElement way : backend.list("pointsWays")) {
            if (way.getAsJsonObject().get("isJustForDietitian").getAsBoolean()) {
                task = way.getAsJsonObject().get("name").getAsString();
            }
        }
        // Copied into an effectively final local so the lambdas below can use it.
        String dietitianTask = task;
        TestHost.until(() -> MainScreen.text(home, dietitianTask) != null);
        // User 2 taps the row that holds the task, and the apply-studio dialog must then be
        // showing.
        MainScreen.row(MainScreen.text(home, dietitianTask)).performClick();
        assertNotNull(MainScreen.showing(A_ApplyStudioDialog.class));
    }

    @Test
    public void aSectionWithNothingToShowIsHidden() throws Exception {
        TestHost.signIn("1");
        // A deep copy is needed because the list is about to be replaced. Restoring it in finally
        // keeps the questionnaires for later tests even if the wait fails.
        JsonArray saved = backend.list("questionnaires").deepCopy();
        backend.store.add("questionnaires", new JsonArray());
        try {
            View home = MainScreen.tab(MainScreen.start(), 0).getView();
            // With an empty questionnaires list, the survey section ll_rvfour must end up GONE.
            TestHost.until(() -> home.findViewById(R.id.ll_rvfour).getVisibility() == View.GONE);
        } finally {
            backend.store.add("questionnaires", saved);
        }
    }

    /**
     * Returns the title of the question with the greatest publishDateTime, compared as strings.
     * This orders correctly only while every value has the same fixed-width format, so T10:05
     * sorts after T09:30. An empty list leaves newest null, and the final line then throws.
     */
    private static String newestQuestion() {
        JsonObject newest = null;
        for (JsonElement element : backend.list("wendaQuestions")) {
            JsonObject question = element.getAsJsonObject();
            if (newest == null || question.get("publishDateTime").getAsString().compareTo(newest.get("publishDateTime").getAsString()) > 0) {
                newest = question;
            }
        }
        return newest.get("title").getAsString();
    }
}
