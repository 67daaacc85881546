/*
 * Drives the consulting conversation screen under Robolectric against the backend from
 * TestHost.backend(), signed in as user 1 before each test. Each test routes to the screen with a
 * withUserId extra and waits until the message list shows an expected newest text. It then acts on
 * the screen and checks both the views and the backend's consultMessages list. Customer 101's
 * conversation is only read. The sending tests write to conversation cv2 (customer 102), so they
 * count messages before acting instead of assuming a total. The last test adds its own peer,
 * conversation and twenty messages.
 */
package com.studio.sfkr.healthier.view.cusulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CusultingMessageActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        // Every test acts as user 1, the dietitian user id that the conversation added in the last
        // test also names.
        TestHost.signIn("1");
    }

    /** Customer 101's conversation is only read; the tests that send write to customer 102's. */
    private static CusultingMessageActivity open(int withUserId, String newest) throws Exception {
        RouterHelper.jump("/cusulting/details", "withUserId", withUserId);
        CusultingMessageActivity activity = Screens.open(CusultingMessageActivity.class);
        // Waiting for the newest text means the loaded history is on screen before a test types,
        // taps or counts.
        Screens.until(activity, () -> Screens.shown(activity.findViewById(R.id.rv_cusulting), newest) != null);
        return activity;
    }

    /**
     * Counts backend messages in conversation cv2 with the given messageType. The text tests count
     * type 0 and the questionnaire test counts type 10. Counts are taken before acting and
     * compared after, so messages sent by earlier tests do not change the outcome.
     */
    private static int messagesOfType(int type) {
        int n = 0;
        for (JsonElement element : backend.list("consultMessages")) {
            JsonObject message = element.getAsJsonObject();
            if ("cv2".equals(message.get("conversationId").getAsString())
                    && message.getAsJsonObject("messageBody").get("messageType").getAsInt() == type) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void showsTheCustomerAndTheConversation() throws Exception {
        CusultingMessageActivity activity = open(101, "好的，晚上整理好发您");
        // The customer's name is polled first, so the age view is read only once the customer
        // details have arrived.
        Screens.until(activity, () -> "周敏".equals(((TextView) activity.findViewById(R.id.img_message_user_name)).getText().toString()));
        assertEquals("34岁", ((TextView) activity.findViewById(R.id.iv_message_user_age)).getText().toString());
        assertTrue(Screens.shows(activity, "把这周的饮食记录发我看看"));
    }

    @Test
    public void aTypedReplyIsSentAndShown() throws Exception {
        // Customer 102's conversation is cv2, the one every sending test writes to.
        CusultingMessageActivity activity = open(102, "");
        ((EditText) activity.findViewById(R.id.ed_message_content)).setText("记得每天称体重");
        activity.findViewById(R.id.btn_message_send).performClick();
        Screens.until(activity, () -> Screens.shown(activity.findViewById(R.id.rv_cusulting), "记得每天称体重") != null);
        // The input field is expected to be emptied once the message is shown.
        assertEquals("", ((EditText) activity.findViewById(R.id.ed_message_content)).getText().toString());
        // The sent message must be the last element of consultMessages, carry conversation cv2 and
        // have the typed text under messageBody.text.
        JsonObject last = backend.list("consultMessages").get(backend.list("consultMessages").size() - 1).getAsJsonObject();
        assertEquals("cv2", last.get("conversationId").getAsString());
        assertEquals("记得每天称体重", last.getAsJsonObject("messageBody").get("text").getAsString());
    }

    @Test
    public void anEmptyReplyIsNotSent() throws Exception {
        // Counting before opening keeps the final check valid however many texts earlier tests
        // added.
        int texts = messagesOfType(0);
        CusultingMessageActivity activity = open(102, "");
        activity.findViewById(R.id.btn_message_send).performClick();
        // The click with an empty field is checked at once: the toast must appear and no new
        // type-0 message may reach cv2.
        assertEquals("发送内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(texts, messagesOfType(0));
    }

    @Test
    public void aQuestionnaireChosenFromTheListIsSent() throws Exception {
        int cards = messagesOfType(10);
        CusultingMessageActivity activity = open(102, "");
        activity.findViewById(R.id.ll_cusulting_qa).performClick();
        // Tapping the questionnaire entry starts the list screen for a result. The test builds
        // that screen from the very intent and later feeds its result back with receiveResult,
        // because Robolectric does not run that round trip by itself.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CusultingQaListActivity list = Robolectric.buildActivity(CusultingQaListActivity.class, pick).setup().get();
        Screens.until(list, () -> Screens.shows(list, "睡眠质量评估"));
        Screens.row(list, "睡眠质量评估").performClick();
        // Choosing one row must make the selected-count view read 1.
        assertEquals("1", ((TextView) list.findViewById(R.id.tv_qa_sum)).getText().toString());
        list.findViewById(R.id.btn_qa_send).performClick();
        // Sending asks for confirmation in a dialog, which must be confirmed before the list
        // screen sets RESULT_OK.
        Screens.tapInDialog("确定");
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        // A new type-10 message must reach cv2 in the backend, and the questionnaire title must
        // then appear in the conversation list.
        Screens.until(activity, () -> messagesOfType(10) == cards + 1);
        Screens.until(activity, () -> Screens.shown(activity.findViewById(R.id.rv_cusulting), "睡眠质量评估") != null);
    }

    @Test
    public void aReplyAfterTwentyMessagesIsShown() throws Exception {
        // Peer 103 and conversation cv3 are added so this test has a conversation of its own,
        // untouched by the other tests.
        backend.list("consultPeers").add(backend.gson.fromJson("{\"userId\": \"103\", \"customerId\": \"\", \"name\": \"郑丽\", \"headImgUrl\": \"\", \"gender\": \"2\", \"age\": 41, \"customerOfCurrentUserInAnyTime\": false}", JsonObject.class));
        backend.list("conversations").add(backend.gson.fromJson("{\"id\": \"cv3\", \"dietitianUserId\": \"1\", \"withUserId\": \"103\"}", JsonObject.class));
        // Adds twenty type-0 messages whose minute and text number both follow i. For i = 7,
        // String.format gives minute 07 and message number 7, so the twentieth is both the latest
        // by time and the text waited for.
        for (int i = 1; i <= 20; i++) {
            backend.list("consultMessages").add(backend.gson.fromJson(String.format("{\"conversationId\": \"cv3\", \"messageFrom\": 0, "
                    + "\"time\": \"2026-12-12T10:%02d:00\", \"messageBody\": {\"messageType\": 0, \"text\": \"第%d条消息\"}}", i, i), JsonObject.class));
        }
        CusultingMessageActivity activity = open(103, "第20条消息");
        ((EditText) activity.findViewById(R.id.ed_message_content)).setText("早餐要吃鸡蛋");
        // A reply sent after twenty earlier messages must still appear in the list.
        activity.findViewById(R.id.btn_message_send).performClick();
        Screens.until(activity, () -> Screens.shown(activity.findViewById(R.id.rv_cusulting), "早餐要吃鸡蛋") != null);
    }
}
