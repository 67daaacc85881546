package com.studio.sfkr.healthier.view.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyDraftActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /** How many drafts of a kind user "1" has in the store (other tests add some). */
    private static int drafts(int kind) {
        // Counts publishStatus 0 only, e.g. drafts(8) gives the number shown on tab 1 as "视频(n)".
        int n = 0;
        for (com.google.gson.JsonElement element : backend.list("columnWorks")) {
            JsonObject work = element.getAsJsonObject();
            if ("1".equals(work.get("authorId").getAsString()) && work.get("publishStatus").getAsInt() == 0
                    && work.get("materialKind").getAsInt() == kind) {
                n++;
            }
        }
        return n;
    }

    private MyDraftActivity openDrafts() throws Exception {
        RouterHelper.jump("/column/my-draft");
        MyDraftActivity activity = Screens.open(MyDraftActivity.class);
        // Waiting on a draft title ensures the first page has loaded before any test reads the
        // screen.
        TestHost.until(() -> Screens.shows(activity, "秋冬进补的误区"));
        return activity;
    }

    @Test
    public void listsTheArticleDraftsWithBothCounts() throws Exception {
        MyDraftActivity activity = openDrafts();
        TabLayout tabs = activity.findViewById(R.id.tab_my_column);
        // The video count is waited for separately, because openDrafts only waited for the article
        // list.
        TestHost.until(() -> tabs.getTabAt(1).getText().toString().equals("视频(" + drafts(8) + ")"));
        assertEquals("文章(" + drafts(4) + ")", tabs.getTabAt(0).getText().toString());
        assertTrue("published works are not drafts", !Screens.shows(activity, "夏季饮食如何控糖"));
    }

    @Test
    public void aNextPageThatFailsOffersARetry() throws Exception {
        // Twenty copies of w5 lengthen the list so that scrolling to its end asks for a further
        // page.
        for (int i = 0; i < 20; i++) {
            JsonObject draft = backend.find("columnWorks", "id", "w5").deepCopy();
            draft.addProperty("id", "w-page-" + i);
            backend.list("columnWorks").add(draft);
        }
        MyDraftActivity activity = openDrafts();
        // the connection is lost before the next page is asked for; a fresh stand-in serves the tests after
        backend.stop();
        try {
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            // Scrolling to the last item asks for the next page, which now fails, and the list is
            // expected to show its retry text.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.until(activity, () -> Screens.shows(activity, "加载失败，点击重试"));
        } finally {
            // Done in finally so later tests of the class reach a running backend even if the wait
            // fails.
            backend = TestHost.backend();
        }
    }

    @Test
    public void aLongPressDeletesAVideoDraft() throws Exception {
        // A copy with its own id and title is deleted, so w4 stays for the editor test.
        JsonObject draft = backend.find("columnWorks", "id", "w4").deepCopy();
        draft.addProperty("id", "w-draft-delete");
        draft.addProperty("title", "待删除的视频草稿");
        backend.list("columnWorks").add(draft);
        MyDraftActivity activity = openDrafts();
        ((TabLayout) activity.findViewById(R.id.tab_my_column)).getTabAt(1).select();
        TestHost.until(() -> Screens.shows(activity, "待删除的视频草稿"));
        View row = Screens.shown(activity.getWindow().getDecorView(), "待删除的视频草稿");
        // Climbs from the title's text view to the ancestor with id item_surface, the view the
        // test presses.
        while (row.getId() != R.id.item_surface) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        // Confirms in the latest open dialog that shows this exact text.
        Screens.tapInDialog("确定");
        Screens.until(activity, () -> !Screens.shows(activity, "待删除的视频草稿"));
        assertNull(backend.find("columnWorks", "id", "w-draft-delete"));
    }

    @Test
    public void tappingAVideoDraftOpensItsEditor() throws Exception {
        MyDraftActivity activity = openDrafts();
        ((TabLayout) activity.findViewById(R.id.tab_my_column)).getTabAt(1).select();
        TestHost.until(() -> Screens.shows(activity, "居家力量训练"));
        View row = Screens.shown(activity.getWindow().getDecorView(), "居家力量训练");
        while (row.getId() != R.id.item_surface) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AddVideoActivity.class.getName(), next.getComponent().getClassName());
        // The editor receives the draft's id under "draftId"; the shown title belongs to w4.
        assertEquals("w4", next.getStringExtra("draftId"));
    }
}
