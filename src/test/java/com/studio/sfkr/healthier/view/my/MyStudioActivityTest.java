/*
 * Tests the studio screen against the backend store. Each test resets the store from my.json and
 * signs in user 1; most then open the screen through the router and wait until the studio name is
 * shown. Edits follow the profile screen's pattern: tv_right enters edit mode, then saves, and
 * results are checked in the studios record of user 1. Other tests remove the studio or its
 * service time to cover missing data, and answer the time and head-image child screens through
 * startActivityForResult. Two more replace RxJava's schedulers or an upload endpoint, covering
 * leaving during a load and a failed upload.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.InviteShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.BackendStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MyStudioActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        MyScreens.resetData(backend);
        TestHost.signIn("1");
    }

    @After
    public void restoreData() {
        MyScreens.resetData(backend);
    }

    /**
     * The studio arrives after launch, so this waits for its name; tests that remove the studio
     * can't use it, because the name would never fill.
     */
    private static MyStudioActivity openStudio() throws Exception {
        MyStudioActivity screen = MyScreens.launch(RouterHelper::jumpToMyStudio);
        TextView name = screen.findViewById(R.id.tv_studio_name);
        TestHost.until(() -> name.getText().length() > 0);
        return screen;
    }

    /**
     * Looked up on each call so waits see the state after a save.
     */
    private static JsonObject studio() {
        return backend.find("studios", "userId", "1");
    }

    @Test
    public void showsTheStudio() throws Exception {
        MyStudioActivity screen = openStudio();
        assertEquals("李华健康工作室", ((TextView) screen.findViewById(R.id.tv_studio_name)).getText().toString());
        assertEquals("营养师", ((TextView) screen.findViewById(R.id.tv_studio_type)).getText().toString());
        assertEquals("为您定制科学的饮食与运动方案。", ((EditText) screen.findViewById(R.id.ed_studio_introduce)).getText().toString());
        // The service time shows as a day type plus start and end times joined by a dash; the
        // territory view shows how many fields were chosen.
        assertEquals("每天08:30-20:00", ((TextView) screen.findViewById(R.id.tv_studio_birthday)).getText().toString());
        assertEquals("已选2个", ((TextView) screen.findViewById(R.id.tv_studio_territory)).getText().toString());
    }

    @Test
    public void aStudioWithoutServiceTimesLoadsWithTheTimeLeftToChoose() throws Exception {
        studio().remove("serviceTime");
        MyStudioActivity screen = openStudio();
        // Also waits until the latest dialog is no longer showing, so the checks see the screen
        // after loading ends.
        TestHost.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_studio_birthday)).getText().toString());
        // Without a service time the screen still loads and stays out of edit mode, its button
        // reading 编辑.
        assertEquals("编辑", ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
    }

    @Test
    public void editingAndSavingStoresTheStudio() throws Exception {
        MyStudioActivity screen = openStudio();
        screen.findViewById(R.id.tv_right).performClick();
        ((EditText) screen.findViewById(R.id.ed_studio_name)).setText("李华营养工作室");
        ((EditText) screen.findViewById(R.id.ed_studio_introduce)).setText("专注控糖与减重。");
        screen.findViewById(R.id.tv_right).performClick();
        TestHost.until(() -> "李华营养工作室".equals(studio().get("healthManagerName").getAsString()));
        assertEquals("专注控糖与减重。", studio().get("introduction").getAsString());
        // The service time was not edited and is sent back as stored, its start kept as a full
        // date-time.
        assertEquals("2020-01-01T08:30:00", studio().getAsJsonObject("serviceTime").get("serviceStartTime").getAsString());
    }

    @Test
    public void aRefusedSaveReturnsTheFormToEditModeWithTheEdits() throws Exception {
        MyStudioActivity screen = openStudio();
        screen.findViewById(R.id.tv_right).performClick();
        ((EditText) screen.findViewById(R.id.ed_studio_name)).setText("李华营养工作室");
        // Removing the studio after it loaded makes the save fail with the backend's 工作室不存在
        // message. The form must then stay in edit mode, with the button reading 保存 and the typed
        // name kept.
        backend.list("studios").remove(0);
        screen.findViewById(R.id.tv_right).performClick();
        TestHost.until(() -> "工作室不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存", ((TextView) screen.findViewById(R.id.tv_right)).getText().toString());
        assertEquals("李华营养工作室", ((EditText) screen.findViewById(R.id.ed_studio_name)).getText().toString());
    }

    @Test
    public void theServiceTimeChosenIsSaved() throws Exception {
        MyStudioActivity screen = openStudio();
        screen.findViewById(R.id.tv_right).performClick();
        screen.findViewById(R.id.ll_studio_birth).performClick();
        // The time row passes the current start time to ServerTimeActivity as the starttime extra.
        Intent timeIntent = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("08:30", timeIntent.getStringExtra("starttime"));
        // The child screen is built from that intent, and its result code 30 and result intent are
        // handed back to the studio screen.
        ServerTimeActivity time = org.robolectric.Robolectric.buildActivity(ServerTimeActivity.class, timeIntent).setup().get();
        // Clicking rl_server_offer and saving chooses the option shown as 工作日, which is stored as
        // serviceTimeType 1.
        time.findViewById(R.id.rl_server_offer).performClick();
        time.findViewById(R.id.btn_save).performClick();
        assertEquals(30, shadowOf(time).getResultCode());
        shadowOf(screen).receiveResult(timeIntent, 30, shadowOf(time).getResultIntent());
        assertEquals("工作日08:30-20:00", ((TextView) screen.findViewById(R.id.tv_studio_birthday)).getText().toString());
        screen.findViewById(R.id.tv_right).performClick();
        TestHost.until(() -> studio().getAsJsonObject("serviceTime").get("serviceTimeType").getAsInt() == 1);
    }

    @Test
    public void anEmptyIntroductionIsRefusedAndNothingIsSent() throws Exception {
        MyStudioActivity screen = openStudio();
        screen.findViewById(R.id.tv_right).performClick();
        ((EditText) screen.findViewById(R.id.ed_studio_introduce)).setText("");
        // An empty introduction fails validation: only a toast appears and the stored introduction
        // is unchanged.
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入工作室介绍", ShadowToast.getTextOfLatestToast());
        assertEquals("为您定制科学的饮食与运动方案。", studio().get("introduction").getAsString());
    }

    @Test
    public void sharingTheStudioOpensTheInviteShare() throws Exception {
        MyStudioActivity screen = openStudio();
        // tc_img_download starts the invite share screen with the studio's share title and image
        // path as extras.
        screen.findViewById(R.id.tc_img_download).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InviteShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("李华的健康工作室", share.getStringExtra("title"));
        assertEquals("studio/hm-1.jpg", share.getStringExtra("img"));
    }

    @Test
    public void sharingWithoutALoadedStudioOpensNothing() throws Exception {
        // With no studio the load returns no data, so after the dialog closes the share click
        // starts no activity.
        backend.list("studios").remove(0);
        MyStudioActivity screen = MyScreens.launch(RouterHelper::jumpToMyStudio);
        TestHost.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        screen.findViewById(R.id.tc_img_download).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void leavingWhileTheStudioLoadsDropsItsAnswer() throws Exception {
        // the request is made by the thread that asks for it, so its answer waits on the main looper;
        // what a callback throws there goes to RxJava's error handler, which on a device ends the app
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Errors that reach RxJava's global handler are collected instead of thrown, so the test
        // can assert that none occurred.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            RouterHelper.jumpToMyStudio();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The screen is created and destroyed before the main looper runs, so the studio
            // answer can only arrive after destroy.
            Robolectric.buildActivity(MyStudioActivity.class, intent).create().destroy();
            // Idling delivers the pending answer to the destroyed screen; an empty crash list
            // means the callback did not fail.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            // Restores the default schedulers and error handler whether or not the assertion
            // passed.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void aNewHeadImageIsCroppedFromThePickedPictureAndAFailedUploadEndsTheWait() throws Exception {
        // the stand-in's uploader refuses; a fresh stand-in serves the tests after
        backend.on("POST", "/Uploader/UploadImage", call -> backend.error(500, "UploadFailed", "图片上传失败"));
        try {
            MyStudioActivity screen = openStudio();
            TestHost.until(() -> !ShadowDialog.getLatestDialog().isShowing());
            screen.findViewById(R.id.tv_right).performClick();
            screen.findViewById(R.id.ll_head).performClick();
            Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
            String picture = MyScreens.pictureFile("studio-head.jpg");
            ArrayList<String> picked = new ArrayList<>(Collections.singletonList(picture));
            shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
            // Picking a picture starts a crop request whose data is the picked file's URI.
            Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertEquals(Uri.fromFile(new File(picture)), crop.getData());
            // the crop app writes the cropped picture where it was asked to
            Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            Files.copy(new File(picture).toPath(), new File(cropped.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            // An OK crop result with an empty intent is expected to make the screen upload the
            // file written at the output URI.
            shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, new Intent());
            TestHost.until(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
            TestHost.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Reassigned in finally so the backend is replaced even when a wait fails.
            backend = TestHost.backend();
        }
    }
}
