/*
 * Tests of the message center. They check each category row with its latest text and unread badge,
 * opening a category into MessageListActivity, and marking everything read. Notification n1 is
 * reset to unread before every test, because the first test reads it and the store lasts for the
 * whole class. The read-all test puts back every notification it found unread, so later tests find
 * the store as it was.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
        // n1 is forced back to unread so that the badge of 1 and the read-on-open check do not
        // depend on which test ran first.
        backend.find("studioNotifications", "id", "n1").addProperty("isRead", false);
    }

    @Test
    public void showsTheCategoriesAndOpensOneMarkingItRead() throws Exception {
        MessageCenterActivity activity = Screens.open(MessageCenterActivity.class, RouterHelper::jumpToMessageCenter);
        TestHost.until(() -> Screens.text(activity, "客户动态") != null);
        View row = Screens.row(Screens.text(activity, "客户动态"));
        assertNotNull(Screens.text(row, "王芳完成了今日健康打卡"));
        // The badge on the customer row shows 1, for the unread n1 set above.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_message_center_sum)).getText().toString());
        Screens.tap(Screens.text(activity, "客户动态"));
        MessageListActivity list = Screens.next(activity, MessageListActivity.class);
        // The category row hands its code "customer" to the list screen in the "code" extra.
        assertEquals("customer", list.getIntent().getStringExtra("code"));
        // Opening the category marks n1 read in the backend. The call completes later, so the test
        // waits for it.
        TestHost.until(() -> backend.find("studioNotifications", "id", "n1").get("isRead").getAsBoolean());
    }

    @Test
    public void readingAllClearsTheUnreadCounts() throws Exception {
        // The unread notes of every user are recorded before the screen changes them. The finally
        // block then resets exactly these notes.
        List<JsonObject> unread = new ArrayList<>();
        for (JsonElement note : backend.list("studioNotifications")) {
            if (!note.getAsJsonObject().get("isRead").getAsBoolean()) {
                unread.add(note.getAsJsonObject());
            }
        }
        try {
            MessageCenterActivity activity = Screens.open(MessageCenterActivity.class, RouterHelper::jumpToMessageCenter);
            TestHost.until(() -> Screens.text(activity, "客户动态") != null);
            activity.findViewById(R.id.tv_right).performClick();
            // The customer row's badge no longer being shown is the sign that the read-all request
            // has finished.
            TestHost.until(() -> !Screens.row(Screens.text(activity, "客户动态")).findViewById(R.id.tv_message_center_sum).isShown());
            for (JsonObject note : unread) {
                // Notes of other users may stay unread, but every note of user "1" must now be
                // read.
                assertTrue(!"1".equals(note.get("userId").getAsString()) || note.get("isRead").getAsBoolean());
            }
        } finally {
            // The home tabs' tests count on unread studio notifications.
            for (JsonObject note : unread) {
                note.addProperty("isRead", false);
            }
        }
    }
}
