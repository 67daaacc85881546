package com.studio.sfkr.healthier.view.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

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

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /** A published video of user "1" made for one test, so that writes leave the shared data alone. */
    private static String ownVideo(String id) {
        // The copy keeps every field of w3 but the id, so it is a published video of user "1" like
        // w3.
        JsonObject video = backend.find("columnWorks", "id", "w3").deepCopy();
        video.addProperty("id", id);
        backend.list("columnWorks").add(video);
        return id;
    }

    private static VideoDetailsActivity open(String id, boolean mine) throws Exception {
        RouterHelper.jumpToVideoDetails(id, mine);
        VideoDetailsActivity activity = Screens.open(VideoDetailsActivity.class);
        TextView title = activity.findViewById(R.id.tv_videoTitle);
        // Waits for either outcome, so the same helper serves the missing-video test; the failure
        // message lists the texts shown.
        Screens.until(activity, () -> title.getText().length() > 0 || activity.findViewById(R.id.ll_nodata).getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void showsTheVideoWithItsTagsAndAuthor() throws Exception {
        VideoDetailsActivity activity = open("w3", true);
        assertEquals("五分钟肩颈放松操", ((TextView) activity.findViewById(R.id.tv_videoTitle)).getText().toString());
        assertEquals("久坐人群的肩颈放松练习", ((TextView) activity.findViewById(R.id.tv_videoDec)).getText().toString());
        assertEquals("李华", ((TextView) activity.findViewById(R.id.tv_nutritionist_name)).getText().toString());
        assertTrue(Screens.shows(activity, "肩颈"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_delete).getVisibility());
    }

    @Test
    public void deletingTheVideoRemovesItAndCloses() throws Exception {
        VideoDetailsActivity activity = open(ownVideo("w-delete"), true);
        activity.findViewById(R.id.ll_delete).performClick();
        Screens.tapInDialog("确定");
        Screens.until(activity, () -> backend.find("columnWorks", "id", "w-delete") == null);
        Screens.until(activity, activity::isFinishing);
        assertNull(backend.find("columnWorks", "id", "w-delete"));
    }

    @Test
    public void pinningMarksTheVideoTop() throws Exception {
        VideoDetailsActivity activity = open(ownVideo("w-top"), true);
        activity.findViewById(R.id.ll_top).performClick();
        TextView top = activity.findViewById(R.id.tv_top);
        TestHost.until(() -> "已置顶".equals(top.getText().toString()));
        assertTrue(backend.find("columnWorks", "id", "w-top").get("isTop").getAsBoolean());
    }

    @Test
    public void anotherAuthorsVideoIsReadOnlyAndCountsTheRead() throws Exception {
        // The count is read before opening, so the check holds whatever reads earlier tests added.
        int reads = backend.find("columnWorks", "id", "w6").get("readCount").getAsInt();
        VideoDetailsActivity activity = open("w6", false);
        assertEquals("睡前拉伸", ((TextView) activity.findViewById(R.id.tv_videoTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_delete).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_edit).getVisibility());
        assertTrue(backend.find("columnWorks", "id", "w6").get("readCount").getAsInt() > reads);
    }

    @Test
    public void aMissingVideoShowsTheNoDataView() throws Exception {
        // "w-none" is never added, so the load finds nothing and the no-data view is expected.
        VideoDetailsActivity activity = open("w-none", true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_nodata).getVisibility());
    }
}
