/*
 * Tests of the reply form reached from the message board. Sending text appends a reply to message
 * uc2 in the backend, while an empty reply is refused with a toast and nothing is stored.
 * openFromTheBoard opens board "1", waits for the message text, presses that row's reply button
 * and builds the form from the intent the board started, so the form gets the same extras it gets
 * in the app.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessageReplyActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /** Opens the reply form the way the board does: the reply button of 张伟's message. */
    private MessageReplyActivity openFromTheBoard() throws Exception {
        LeaveMessageActivity board = Screens.open(LeaveMessageActivity.class, () -> RouterHelper.jumpToLeaveMessage("1"));
        TestHost.until(() -> Screens.text(board, "最近睡眠不好怎么调理？") != null);
        View row = Screens.row(Screens.text(board, "最近睡眠不好怎么调理？"));
        row.findViewById(R.id.img_submit_comment).performClick();
        return Screens.next(board, MessageReplyActivity.class);
    }

    @Test
    public void sendingAReplyAddsItToTheMessage() throws Exception {
        MessageReplyActivity activity = openFromTheBoard();
        // The hint addresses the message's author, with a leading @.
        assertEquals("@张伟", ((EditText) activity.findViewById(R.id.ed_message_reply)).getHint().toString());
        ((EditText) activity.findViewById(R.id.ed_message_reply)).setText("睡前泡脚，少喝咖啡。");
        // tv_right sends the reply.
        activity.findViewById(R.id.tv_right).performClick();
        TestHost.until(activity::isFinishing);
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The new reply is expected at the end of uc2's comments array, so the last element is the
        // one read.
        JsonArray replies = backend.find("userComments", "id", "uc2").getAsJsonArray("comments");
        JsonObject last = replies.get(replies.size() - 1).getAsJsonObject();
        assertEquals("睡前泡脚，少喝咖啡。", last.get("content").getAsString());
        // author must be the signed-in user's record, and replyToAuthor must be the author of the
        // message that was replied to.
        assertEquals("李华", last.getAsJsonObject("author").get("name").getAsString());
        assertEquals("张伟", last.getAsJsonObject("replyToAuthor").get("name").getAsString());
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        MessageReplyActivity activity = openFromTheBoard();
        // The replies are counted before send is pressed on an empty field, so an equal count
        // afterwards proves that nothing was added.
        int before = backend.find("userComments", "id", "uc2").getAsJsonArray("comments").size();
        activity.findViewById(R.id.tv_right).performClick();
        // The toast is read right after the click with no wait, so the refusal must happen before
        // any request is sent.
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.find("userComments", "id", "uc2").getAsJsonArray("comments").size());
    }
}
