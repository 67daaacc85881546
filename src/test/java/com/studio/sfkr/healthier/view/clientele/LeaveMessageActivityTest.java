/*
 * Tests of a customer's message board: messages are listed with their replies, an empty board
 * shows the default view, the signed-in user's own reply can be deleted through a confirm dialog,
 * and replying to a reply opens the reply form. Two tests first append an extra reply to message
 * uc2 in the backend's store with addAdvisersReply, so the board loads it like any other reply.
 * The backend is created once for the class, so a reply added in one test stays in the store for
 * the tests that follow.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
public class LeaveMessageActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void showsTheMessagesWithTheirReplies() throws Exception {
        LeaveMessageActivity activity = Screens.open(LeaveMessageActivity.class, () -> RouterHelper.jumpToLeaveMessage("1"));
        TestHost.until(() -> Screens.text(activity, "最近睡眠不好怎么调理？") != null);
        // Screens.row climbs from the message text to its list row. The reply lookup is then
        // limited to that one row, so it cannot match a reply under another message.
        View first = Screens.row(Screens.text(activity, "李老师，血压最近有点高，需要调整饮食吗？"));
        assertNotNull(Screens.text(first, "少盐少油，明早再量一次血压发给我。"));
        // When there are messages, the empty view ll_default stays gone.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_default).getVisibility());
    }

    @Test
    public void aBoardWithoutMessagesShowsTheEmptyView() throws Exception {
        // Board "9" is expected to hold no messages, so only the empty view becoming visible is
        // awaited.
        LeaveMessageActivity activity = Screens.open(LeaveMessageActivity.class, () -> RouterHelper.jumpToLeaveMessage("9"));
        TestHost.until(() -> activity.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
    }

    @Test
    public void deletingTheAdvisersReplyMarksItDeleted() throws Exception {
        // The reply's author is user "1", the same user signed in above, so the board shows it as
        // that user's own reply.
        JsonObject reply = addAdvisersReply("uc-mine", "早点休息，睡前别看手机。", "2026-12-11T10:00:00");
        LeaveMessageActivity activity = Screens.open(LeaveMessageActivity.class, () -> RouterHelper.jumpToLeaveMessage("1"));
        TestHost.until(() -> Screens.text(activity, "早点休息，睡前别看手机。") != null);
        // The loop climbs one parent at a time from the reply text. It stops at the nearest view
        // that contains a delete button, which is the item of this single reply.
        View mine = (View) Screens.text(activity, "早点休息，睡前别看手机。").getParent();
        while (mine.findViewById(R.id.item_ll_comments_delete) == null) {
            mine = (View) mine.getParent();
        }
        mine.findViewById(R.id.item_ll_comments_delete).performClick();
        Screens.inDialog("确定").performClick();
        TestHost.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The backend marks the very JsonObject appended in addAdvisersReply, so the flag can be
        // read through the local reference.
        assertTrue(reply.get("deleted").getAsBoolean());
        // The row vanishes only after the backend has answered, so the test waits for it instead
        // of asserting at once.
        TestHost.until(() -> Screens.text(activity, "早点休息，睡前别看手机。") == null);
    }

    @Test
    public void replyingToAReplyWithoutATargetAddressesTheMessagesAuthor() throws Exception {
        // This reply has no replyToAuthor field, which is the case under test.
        addAdvisersReply("uc-untargeted", "睡前喝杯温牛奶试试。", "2026-12-11T11:00:00");
        LeaveMessageActivity activity = Screens.open(LeaveMessageActivity.class, () -> RouterHelper.jumpToLeaveMessage("1"));
        TestHost.until(() -> Screens.text(activity, "睡前喝杯温牛奶试试。") != null);
        // Here the reply button sits on the direct parent of the reply text.
        View row = (View) Screens.text(activity, "睡前喝杯温牛奶试试。").getParent();
        row.findViewById(R.id.img_submit_comment).performClick();
        MessageReplyActivity form = Screens.next(activity, MessageReplyActivity.class);
        // Because the reply has no target, the form's title extra falls back to the author of
        // message uc2, while the id extra carries the reply's own id.
        assertEquals("张伟", form.getIntent().getStringExtra("title"));
        assertEquals("uc-untargeted", form.getIntent().getStringExtra("id"));
    }

    /** Adds the adviser's reply, with no replyToAuthor, to message uc2 in the stand-in's store. */
    private JsonObject addAdvisersReply(String id, String content, String time) {
        JsonObject adviser = new JsonObject();
        adviser.addProperty("userId", "1");
        adviser.addProperty("name", "李华");
        adviser.addProperty("headImgUrl", "");
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.add("author", adviser);
        reply.addProperty("content", content);
        reply.addProperty("creationTime", time);
        reply.addProperty("deleted", false);
        // The reply is appended to uc2's live comments array, and the same object is returned.
        // Tests can therefore read later changes the backend makes to it.
        backend.find("userComments", "id", "uc2").getAsJsonArray("comments").add(reply);
        return reply;
    }
}
