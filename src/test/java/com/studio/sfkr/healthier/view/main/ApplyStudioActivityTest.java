/*
 * Tests the first step of the studio application, opened through the router at /login/apply-studio
 * with user 1 signed in. Backend data is reset before and after each test. openForm waits until
 * the phone field is filled from the backend, then clears any started screens so that later checks
 * see only what the submit starts. fillIn types a name and an ID card number and submits. A
 * verified identity is recorded in identityVerifications and leads to PerfectDataActivity,
 * carrying an InfoResponse in the info extra. A rejected or incomplete identity records nothing.
 */
package com.studio.sfkr.healthier.view.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ApplyStudioActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        // Resets before signing in, so user 1 starts from the seed data. The reset after each test
        // restores it for other classes that share the backend.
        MyScreens.resetData(backend);
        TestHost.signIn("1");
    }

    @After
    public void restoreData() {
        MyScreens.resetData(backend);
    }

    private static ApplyStudioActivity openForm() throws Exception {
        // MyScreens.launch returns the screen that the router opened.
        ApplyStudioActivity screen = MyScreens.launch(() -> RouterHelper.jump("/login/apply-studio"));
        TextView phone = screen.findViewById(R.id.tv_phone);
        // The phone number arrives from the backend after launch. Until it does, the form is not
        // ready to use.
        TestHost.until(() -> phone.getText().length() > 0);
        // Drops screens started while opening, so the next started activity can only come from the
        // submit.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return screen;
    }

    private static void fillIn(ApplyStudioActivity screen, String name, String cardNo) {
        ((EditText) screen.findViewById(R.id.ed_name)).setText(name);
        ((EditText) screen.findViewById(R.id.ed_card_no)).setText(cardNo);
        screen.findViewById(R.id.btn_apply_submit).performClick();
    }

    @Test
    public void aVerifiedIdentityLeadsToTheSecondStep() throws Exception {
        ApplyStudioActivity screen = openForm();
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        // The two studio types are shown joined by a vertical bar.
        assertEquals("营养师|健康管理师", ((TextView) screen.findViewById(R.id.tv_studio_type)).getText().toString());
        fillIn(screen, "李华", "110105199005010021");
        // Waits until the backend has stored a verification for user 1.
        TestHost.until(() -> backend.find("identityVerifications", "userId", "1") != null);
        JsonObject verification = backend.find("identityVerifications", "userId", "1");
        assertEquals("110105199005010021", verification.get("identityCardNo").getAsString());
        TestHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PerfectDataActivity.class.getName(), next.getComponent().getClassName());
        InfoResponse info = (InfoResponse) next.getSerializableExtra("info");
        assertEquals("李华", info.getFullName());
        assertEquals("110105199005010021", info.getIdCardNumber());
        // The certificate files come from user 1's existing data, joined by a vertical bar, and
        // are carried over to the second step.
        assertEquals("cert/hm-1-a.jpg|cert/hm-1-b.jpg", info.getCertificateFileUrl());
    }

    @Test
    public void aRejectedIdentityStaysOnTheForm() throws Exception {
        ApplyStudioActivity screen = openForm();
        // The 14-digit number fails verification, so the test waits for the mismatch toast. No
        // verification record is written and no screen starts.
        fillIn(screen, "李华", "11010519900501");
        TestHost.until(() -> "身份证号码与姓名不一致".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(backend.find("identityVerifications", "userId", "1"));
    }

    @Test
    public void anEarlierVerificationFillsInTheIdentity() throws Exception {
        // Seeds an earlier successful verification for user 1, so the form should fill in the name
        // and card number by itself.
        JsonObject verification = new JsonObject();
        verification.addProperty("userId", "1");
        verification.addProperty("isVerify", true);
        verification.addProperty("name", "李华");
        verification.addProperty("identityCardNo", "110105199005010021");
        backend.list("identityVerifications").add(verification);
        ApplyStudioActivity screen = MyScreens.launch(() -> RouterHelper.jump("/login/apply-studio"));
        EditText cardNo = screen.findViewById(R.id.ed_card_no);
        TestHost.until(() -> cardNo.getText().length() > 0);
        assertEquals("110105199005010021", cardNo.getText().toString());
        assertEquals("李华", ((EditText) screen.findViewById(R.id.ed_name)).getText().toString());
    }

    @Test
    public void withoutANameNothingIsSent() throws Exception {
        ApplyStudioActivity screen = openForm();
        fillIn(screen, "", "110105199005010021");
        // The empty-name check runs before any request, so the toast is already there right after
        // the click, with no wait.
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("identityVerifications", "userId", "1"));
    }

    @Test
    public void theHeadRowUploadsANewHeadImage() throws Exception {
        ApplyStudioActivity screen = openForm();
        // The head row starts the picture picker. The picked file is then returned as the picker's
        // result.
        screen.findViewById(R.id.ll_head).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(MyScreens.pictureFile("head.jpg")));
        // select_result carries the picked file paths. The screen then uploads the file.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // imgurl is read by reflection. It holds the uploaded URL once it contains /upload/.
        Field head = ApplyStudioActivity.class.getDeclaredField("imgurl");
        head.setAccessible(true);
        TestHost.until(() -> String.valueOf(head.get(screen)).contains("/upload/"));
        fillIn(screen, "李华", "110105199005010021");
        TestHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        InfoResponse info = (InfoResponse) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getSerializableExtra("info");
        // The uploaded head image URL is handed on to the second step, alongside the certificate
        // files from user 1's data.
        assertEquals(head.get(screen), info.getHeadImgUrl());
        assertEquals("cert/hm-1-a.jpg|cert/hm-1-b.jpg", info.getCertificateFileUrl());
    }
}
