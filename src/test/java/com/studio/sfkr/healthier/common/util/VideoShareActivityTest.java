package com.studio.sfkr.healthier.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.my.MyScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class VideoShareActivityTest {
    private static BackendStandIn backend;
    private static final List<String> reports = Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
        // the app's usage reports, kept to count them
        backend.on("POST", "/api/app/report", call -> {
            reports.add(call.body.getAsJsonArray().get(0).getAsJsonObject().get("eventValue").getAsString());
            return backend.ok(null);
        });
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
        // each report is sent by the thread that asks for it, so it has arrived when that thread goes on
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void restoreSchedulers() {
        RxJavaPlugins.reset();
    }

    /** The share sheet as the video page opens it, for a video with the given cover. */
    private static Dialog open(String cover) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("title", "三餐控糖要点");
        params.put("desc", "糖友一日三餐怎么搭配");
        params.put("img", cover);
        params.put("videoId", "v-1");
        // the page's code, which the sheet waits for; the image loader fetches it from the stand-in
        params.put("url", backend.url() + "/miniprog/qr/v-1.png");
        MyScreens.launch(() -> RouterHelper.jump("/share/activity-video", params));
        TestHost.until(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the share work queued so far has run. */
    private static void queuedWorkDone() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        new TaskQueue().execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
    }

    @Test
    public void aMomentsShareIsReportedOnce() throws Exception {
        open("https://img.example/cover/v-1.jpg").findViewById(R.id.llWXFriend).performClick();
        queuedWorkDone();
        assertEquals(1, Collections.frequency(reports, "wxH5TimelineForShare"));
    }

    @Test
    public void aChatShareIsSentWhenTheCoverCannotBeFetched() throws Exception {
        TestHost.installWeChat();
        open("https://img.example/cover/v-1").findViewById(R.id.llWX).performClick();
        queuedWorkDone();
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
    }
}
