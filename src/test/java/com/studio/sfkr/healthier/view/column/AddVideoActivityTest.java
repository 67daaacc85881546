/*
 * Tests of the screen that creates or edits a column video. They cover publishing an edited draft
 * with a product attached, saving a new video as a draft on leaving, the full upload of a clip
 * with a cover and a tag, refusing to publish without a video, searching tags, and attaching a
 * product. Works are checked in the backend's columnWorks list, either by id or by title through
 * draftTitled. Picker results are fed back with receiveResult on the same intent the screen
 * started, which lets Robolectric match each result to its request. These tests read publishStatus
 * 2 after publishing and 0 after saving a draft.
 */
package com.studio.sfkr.healthier.view.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AddVideoActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private static AddVideoActivity openNew() throws Exception {
        // A new video is opened through the route path alone, with no draft id.
        RouterHelper.jump("/publis/video");
        return Screens.open(AddVideoActivity.class);
    }

    /**
     * Returns the first work whose title equals the given one, or null. Each test uses its own
     * title, so that first match is the test's own work.
     */
    private static JsonObject draftTitled(String title) {
        for (JsonElement element : backend.list("columnWorks")) {
            if (title.equals(element.getAsJsonObject().get("title").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void publishingAnEditedDraftWithAProductPublishesBothAndOpensIt() throws Exception {
        // Fixture w4 is copied under a new id, so publishing changes only the copy. deepCopy also
        // keeps the nested objects apart from w4's.
        JsonObject draft = backend.find("columnWorks", "id", "w4").deepCopy();
        draft.addProperty("id", "w-publish");
        backend.list("columnWorks").add(draft);
        RouterHelper.jumpToEditVideoFromDraft("w-publish");
        AddVideoActivity activity = Screens.open(AddVideoActivity.class);
        EditText title = activity.findViewById(R.id.ed_video_title);
        // The draft's title appearing in the field shows that the draft has loaded.
        TestHost.until(() -> "居家力量训练".equals(title.getText().toString()));
        title.setText("居家力量训练（完整版）");
        activity.findViewById(R.id.rl_video_goods).performClick();
        // The product picker is started for a result. The test builds AddProductActivity from that
        // intent and later feeds the picker's result code and intent back on the same pick intent.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddProductActivity products = org.robolectric.Robolectric.buildActivity(AddProductActivity.class, pick).setup().get();
        TestHost.until(() -> Screens.shows(products, "乳清蛋白粉"));
        Screens.row(products, "乳清蛋白粉").performClick();
        products.findViewById(R.id.ll_sure).performClick();
        shadowOf(activity).receiveResult(pick, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());
        activity.findViewById(R.id.tv_right).performClick();
        TestHost.until(activity::isFinishing); // the stand-in has answered, so the work is written
        JsonObject work = backend.find("columnWorks", "id", "w-publish");
        // The work is now published (status 2), with the edited title and the single chosen
        // product g2.
        assertEquals(2, work.get("publishStatus").getAsInt());
        assertEquals("居家力量训练（完整版）", work.get("title").getAsString());
        // productIds is compared as JSON text, so its order and quoting must match exactly.
        assertEquals("[\"g2\"]", work.get("productIds").toString());
        // After publishing, the screen opens the video's details page with the work's id.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("w-publish", next.getStringExtra("id"));
    }

    @Test
    public void leavingANewVideoCanSaveItAsADraft() throws Exception {
        AddVideoActivity activity = openNew();
        ((EditText) activity.findViewById(R.id.ed_video_title)).setText("新视频草稿");
        // Pressing back on a new video that has a title asks whether to keep it, and 保存草稿 is the
        // save-as-draft choice.
        activity.findViewById(R.id.iv_back).performClick();
        Screens.tapInDialog("保存草稿");
        TestHost.until(() -> draftTitled("新视频草稿") != null);
        JsonObject saved = draftTitled("新视频草稿");
        // Status 0 marks a draft, and its author is the signed-in user "1".
        assertEquals(0, saved.get("publishStatus").getAsInt());
        assertEquals("1", saved.get("authorId").getAsString());
        TestHost.until(activity::isFinishing);
    }

    @Test
    public void aNewVideoIsUploadedGivenACoverAndATagAndPublished() throws Exception {
        uploadAndPublish();
    }

    private void uploadAndPublish() throws Exception {
        // The permissions are granted up front, so the storage permission request does not hold
        // back the pickers.
        TestHost.grantStartPermissions();
        AddVideoActivity activity = openNew();
        // The clip file is 200 × 1024 = 204800 zero bytes written to the cache directory.
        File clip = new File(activity.getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[200 * 1024]);
        }
        // What the media framework reads from the clip to make its first frame.
        String path = clip.getAbsolutePath();
        // The shadow retriever answers only with what is registered for a path. Width 320, height
        // 240, a 1000 ms duration and a frame at 500000 µs, halfway through the clip, are
        // therefore set up for this file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addFrame(path, 500000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        activity.findViewById(R.id.rl_video_upload).performClick();
        Intent pick = pickStarted(activity);
        // The pick result is a file Uri pointing at the clip.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        Screens.tapInDialog("确定"); // not on wifi: upload anyway
        // The video step is done once the delete-video button is visible and the latest dialog is
        // no longer showing.
        Screens.until(activity, () -> activity.findViewById(R.id.iv_deleteVedio).getVisibility() == View.VISIBLE
                && !ShadowDialog.getLatestDialog().isShowing());

        // The cover: an image is picked, cropped by the system into the file the screen names, and uploaded.
        File image = new File(activity.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The image is 344 × 172, a 2:1 picture. PNG ignores the quality argument of 100.
            Bitmap.createBitmap(344, 172, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Pending main-looper work from the video step runs before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.rl_video_cover).performClick();
        pick = pickStarted(activity);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The crop request comes wrapped in a chooser. The actual crop intent is the chooser's
        // EXTRA_INTENT, and it names its output file in the "output" extra.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent crop = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The test writes the cropped JPEG into that output file itself and then answers the
        // chooser with an empty OK intent. The screen therefore has to take the crop from the file
        // rather than from the result data.
        try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
            Bitmap.createBitmap(344, 172, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent());
        // The cover step is done once the cover's delete button is visible.
        Screens.until(activity, () -> activity.findViewById(R.id.iv_deleteCover).getVisibility() == View.VISIBLE);

        shadowOf(Looper.getMainLooper()).idle();
        // The tag panel loads its list. A tag is added from its row, and tv_sure closes the panel.
        activity.findViewById(R.id.rl_video_tab).performClick();
        Screens.until(activity, () -> Screens.shows(activity, "肩颈"));
        Screens.row(activity, "肩颈").findViewById(R.id.tv_add).performClick();
        activity.findViewById(R.id.tv_sure).performClick();
        ((EditText) activity.findViewById(R.id.ed_video_title)).setText("上传的新视频");
        ((EditText) activity.findViewById(R.id.ed_video_detail)).setText("办公室里的肩颈放松");
        // Publish is pressed with the video, cover, tag, title and detail all set.
        activity.findViewById(R.id.tv_right).performClick();

        TestHost.until(() -> draftTitled("上传的新视频") != null);
        JsonObject video = draftTitled("上传的新视频");
        assertEquals(2, video.get("publishStatus").getAsInt());
        // The stored content must be exactly 32 lowercase hex characters, not the local file path.
        assertTrue(video.get("content").getAsString().matches("[0-9a-f]{32}"));
        // The stored cover url must end in .png.
        assertTrue(video.get("coverImageUrl").getAsString().endsWith(".png"));
        assertEquals("肩颈", video.getAsJsonArray("tags").get(0).getAsJsonObject().get("name").getAsString());
        Screens.until(activity, activity::isFinishing);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The media pick the screen started once the storage permission was given. */
    private static Intent pickStarted(Activity activity) throws Exception {
        // The pick may be started only after the permission is handled, so the test waits for it
        // to appear instead of taking it at once.
        Screens.until(activity, () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void publishingWithoutAVideoSendsNothing() throws Exception {
        // Works are counted beforehand, so an equal count after the refused publish shows that no
        // work was created.
        int works = backend.list("columnWorks").size();
        AddVideoActivity activity = openNew();
        ((EditText) activity.findViewById(R.id.ed_video_title)).setText("没有视频");
        activity.findViewById(R.id.tv_right).performClick();
        // The toast comes straight after the click, before any request.
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());
        assertEquals(works, backend.list("columnWorks").size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aSearchedTagIsChosenForTheVideo() throws Exception {
        AddVideoActivity activity = openNew();
        activity.findViewById(R.id.rl_video_tab).performClick();
        Screens.until(activity, () -> Screens.shows(activity, "肩颈"));
        EditText search = activity.findViewById(R.id.ed_tab_search);
        // Searching for 减 replaces the full list, and 肩颈 disappearing shows that the search answer
        // has arrived.
        search.setText("减");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screens.until(activity, () -> !Screens.shows(activity, "肩颈"));
        Screens.row(activity, "减脂").findViewById(R.id.tv_add).performClick();
        activity.findViewById(R.id.tv_sure).performClick();
        LinearLayout tags = activity.findViewById(R.id.ll_video_tabs);
        // The one chosen tag produces exactly one tag view on the form.
        assertEquals(1, tags.getChildCount());
        assertTrue(Screens.shown(tags, "减脂") != null);
    }

    @Test
    public void aProductPickedInTheProductListIsAttached() throws Exception {
        AddVideoActivity activity = openNew();
        activity.findViewById(R.id.rl_video_goods).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddProductActivity products = org.robolectric.Robolectric.buildActivity(AddProductActivity.class, pick).setup().get();
        // The product list must load first, including an item that the search below is expected to
        // filter out.
        TestHost.until(() -> Screens.shows(products, "膳食纤维粉"));
        EditText search = products.findViewById(R.id.et_search);
        search.setText("蛋白");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestHost.until(() -> !Screens.shows(products, "膳食纤维粉"));
        Screens.row(products, "乳清蛋白粉").performClick();
        products.findViewById(R.id.ll_sure).performClick();
        // ll_sure finishes the picker together with its result.
        assertTrue(products.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(products).getResultCode(), shadowOf(products).getResultIntent());
        // The result code is checked after the result has been handed back, confirming it is
        // RESULT_OK that was delivered.
        assertEquals(Activity.RESULT_OK, shadowOf(products).getResultCode());
        assertTrue(Screens.shows(activity, "乳清蛋白粉"));
        // The chosen product's name and the text 239 from its entry both appear on the form.
        assertTrue(Screens.shows(activity, "239"));
    }
}
