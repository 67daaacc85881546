/*
 * Tests the application's second step for user 2. The screen is opened through the router with an
 * InfoResponse shaped as the first step hands it over. Backend data is reset before and after each
 * test. A full submit records a dietitian application with status 0, combining the handed-over
 * fields with what is typed here, and then opens StudioStateActivity. A malformed email is refused
 * on the screen before anything is sent.
 */
package com.studio.sfkr.healthier.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.net.support.bean.InfoResponse;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.my.MyScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PerfectDataActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        MyScreens.resetData(backend);
        TestHost.signIn("2");
    }

    @After
    public void restoreData() {
        MyScreens.resetData(backend);
    }

    /** The second step as the first hands it over: what the applicant entered there. */
    private static PerfectDataActivity openSecondStep() throws Exception {
        // Fields the applicant entered on the first step. The certificate and ID number must reach
        // the backend unchanged.
        InfoResponse info = new InfoResponse();
        info.setFullName("王芳");
        info.setOccupation("营养师");
        info.setOccupations(new ArrayList<>(Arrays.asList("营养师")));
        info.setIntroduction("三甲医院营养科五年经验。");
        info.setCertificateFileUrl("cert/wf-1.jpg");
        info.setIdCardNumber("310115199208080042");
        PerfectDataActivity screen = MyScreens.launch(() -> RouterHelper.jumpToPerfectData(info));
        // A dialog shows while the screen loads. The form is ready once that dialog is no longer
        // showing.
        TestHost.until(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        return screen;
    }

    @Test
    public void submittingSendsTheApplicationForReview() throws Exception {
        PerfectDataActivity screen = openSecondStep();
        ((EditText) screen.findViewById(R.id.ed_phone)).setText("13800000002");
        ((EditText) screen.findViewById(R.id.ed_institution)).setText("浦东社区卫生中心");
        screen.findViewById(R.id.btn_apply_submit).performClick();
        // Waits for the backend to hold an application for user 2.
        TestHost.until(() -> backend.find("dietitians", "userId", "2") != null);
        JsonObject application = backend.find("dietitians", "userId", "2");
        // A newly submitted application is stored with status "0".
        assertEquals("0", application.get("status").getAsString());
        assertEquals("王芳", application.get("fullName").getAsString());
        assertEquals("310115199208080042", application.get("idCardNumber").getAsString());
        // The institution typed here is stored as placeOfWork.
        assertEquals("浦东社区卫生中心", application.get("placeOfWork").getAsString());
        assertEquals("cert/wf-1.jpg", application.get("certificateFileUrl").getAsString());
        TestHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StudioStateActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongEmailIsRefusedAndNothingIsSent() throws Exception {
        PerfectDataActivity screen = openSecondStep();
        ((EditText) screen.findViewById(R.id.ed_email)).setText("wangfang@");
        screen.findViewById(R.id.btn_apply_submit).performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("dietitians", "userId", "2"));
    }
}
