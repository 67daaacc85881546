/*
 * Opens the answer detail screen for a question id and an answer id through RouterHelper, and
 * checks its displayed fields and its delete flow against the shared test backend. open returns
 * only once the title and the comment count are both filled. The delete test copies an existing
 * answer under a new id, so removing it leaves the original answer in place for the other test.
 */
package com.studio.sfkr.healthier.view.issue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.column.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AnswerDetailsActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private static AnswerDetailsActivity open(String questionId, String answerId) throws Exception {
        RouterHelper.jumpToAnswerDetail(questionId, answerId);
        AnswerDetailsActivity activity = Screens.open(AnswerDetailsActivity.class);
        TextView comments = activity.findViewById(R.id.tv_comments_number);
        TextView title = activity.findViewById(R.id.tv_issue_title);
        // Both fields must be non-empty, because a filled title alone does not show that the
        // comment count has loaded.
        Screens.until(activity, () -> title.getText().length() > 0 && comments.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsTheQuestionAndTheAnswer() throws Exception {
        AnswerDetailsActivity activity = open("q1", "a1");
        assertEquals("血糖偏高晚餐怎么吃？", ((TextView) activity.findViewById(R.id.tv_issue_title)).getText().toString());
        assertEquals("张先生", ((TextView) activity.findViewById(R.id.tv_issue_name)).getText().toString());
        // The view count 1 and comment count 2 come from the q1 and a1 records in the backend.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tv_scan_number)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_comments_number)).getText().toString());
        assertTrue(Screens.shows(activity, "控糖"));
    }

    @Test
    public void deletingTheAnswerRemovesItAndCloses() throws Exception {
        // deepCopy keeps record a1 unchanged when the copy's id is overwritten on the next line.
        JsonObject answer = backend.find("wendaAnswers", "id", "a1").deepCopy();
        answer.addProperty("id", "a-delete");
        backend.list("wendaAnswers").add(answer);
        AnswerDetailsActivity activity = open("q1", "a-delete");
        activity.findViewById(R.id.ll_delete).performClick();
        // Deleting needs confirming in a dialog; the wait on isFinishing then ends once the screen
        // closes.
        Screens.tapInDialog("确定");
        Screens.until(activity, activity::isFinishing);
        // find returns null once no record has that id.
        assertNull(backend.find("wendaAnswers", "id", "a-delete"));
    }
}
