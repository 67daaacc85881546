/*
 * Tests of the notification list for one category: showing and deleting a single note, loading the
 * next page on scroll, opening a note's target, and clearing a whole category. The note helper
 * appends notifications straight into the backend's studioNotifications list, using categories
 * (course, bulk, order) that no other test here uses, so each test sees only its own notes. The
 * stored helper checks afterwards whether any note of a category is left. Notes added here stay in
 * the store for the later tests of the class.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /** Adds a notification of a category of this test's own to the store. */
    private static void note(String id, String category, String title) {
        JsonObject note = new JsonObject();
        note.addProperty("id", id);
        note.addProperty("userId", "1");
        note.addProperty("categoryCode", category);
        note.addProperty("notificationTitle", title);
        // The detail is the title plus a fixed suffix. For example, the title 课程已上线 gives the
        // detail 课程已上线，请查看, which is what the first test looks for.
        note.addProperty("notificationDetail", title + "，请查看");
        note.addProperty("creationTime", "2026-12-09T10:00:00");
        note.addProperty("isRead", false);
        note.add("extras", new JsonObject());
        backend.list("studioNotifications").add(note);
    }

    /**
     * Returns true as soon as any stored notification carries the given category code. Notes
     * without a categoryCode are skipped, so get() is never called on a missing field.
     */
    private static boolean stored(String category) {
        for (JsonElement note : backend.list("studioNotifications")) {
            if (note.getAsJsonObject().has("categoryCode") && category.equals(note.getAsJsonObject().get("categoryCode").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void showsTheCategoryAndDeletesOne() throws Exception {
        note("t1", "course", "课程已上线");
        note("t2", "course", "直播即将开始");
        // The list screen takes a title and a category code, and only course notes are expected on
        // it.
        MessageListActivity activity = Screens.open(MessageListActivity.class, () -> RouterHelper.jumpToMessageList("课程消息", "course"));
        TestHost.until(() -> Screens.text(activity, "直播即将开始") != null);
        assertNotNull(Screens.text(activity, "课程已上线，请查看"));
        // The delete control, with id click, lives in the note's own row.
        Screens.row(Screens.text(activity, "课程已上线")).findViewById(R.id.click).performClick();
        Screens.inDialog("确定").performClick();
        TestHost.until(() -> Screens.text(activity, "课程已上线") == null);
        // A deleted note is removed from the store outright, not merely flagged.
        assertNull(backend.find("studioNotifications", "id", "t1"));
        assertNotNull(Screens.text(activity, "直播即将开始"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 25 notes are added to one category. The test expects the first page to stop before note
        // 21, so notes 21 to 25 can only arrive through a further load.
        for (int i = 1; i <= 25; i++) {
            note("p" + i, "bulk", "批量消息" + i);
        }
        MessageListActivity activity = Screens.open(MessageListActivity.class, () -> RouterHelper.jumpToMessageList("批量消息", "bulk"));
        RecyclerView list = ((UltimateRecyclerView) activity.findViewById(R.id.ultimateRecyclerView)).getRefreshableView();
        TestHost.until(() -> Screens.text(activity, "批量消息1") != null);
        assertNull(Screens.text(activity, "批量消息21"));
        // Scrolling to the last item loads more. Once the adapter holds at least 25 items the
        // second page has arrived, and a second scroll brings note 25 into view so that its text
        // is shown.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHost.until(() -> list.getAdapter().getItemCount() >= 25);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestHost.until(() -> Screens.text(activity, "批量消息25") != null);
    }

    @Test
    public void openingAMessageGoesWhereItPoints() throws Exception {
        // This test uses the customer category from the shared data instead of a note added here.
        MessageListActivity activity = Screens.open(MessageListActivity.class, () -> RouterHelper.jumpToMessageList("客户动态", "customer"));
        TestHost.until(() -> Screens.text(activity, "王芳完成了今日健康打卡") != null);
        Screens.row(Screens.text(activity, "王芳完成了今日健康打卡")).findViewById(R.id.content_layout).performClick();
        // Screens.next throws unless the started screen is ClienteleRecordActivity, so that call
        // itself is the assertion.
        Screens.next(activity, ClienteleRecordActivity.class);
    }

    @Test
    public void clearingRemovesTheWholeCategory() throws Exception {
        note("t3", "order", "订单已发货");
        note("t4", "order", "订单已签收");
        MessageListActivity activity = Screens.open(MessageListActivity.class, () -> RouterHelper.jumpToMessageList("订单消息", "order"));
        TestHost.until(() -> Screens.text(activity, "订单已签收") != null);
        // tv_right asks to clear the category. After the confirm, the screen toasts and closes
        // itself.
        activity.findViewById(R.id.tv_right).performClick();
        Screens.inDialog("确定").performClick();
        TestHost.until(activity::isFinishing);
        assertEquals("消息清理成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!stored("order"));
    }
}
