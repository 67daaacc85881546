/*
 * Drives the profile screen against the in-process backend. Each test resets the store from
 * my.json, signs in user 1, opens the screen through the app's router and waits until the
 * full-name view is filled. It then reads views, or clicks tv_right once to enter edit mode and
 * again to save. Saved values are checked in the dietitians record of user 1 read straight from
 * the store, so the waits poll that record rather than the UI. The store is reset after each test
 * so edits don't reach the next one.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.view.visit.Screens;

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
public class MyDataActivityTest {
    /**
     * Set once before any test of the class and read by the helper methods below.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        // Reset before signing in so the profile the screen loads is the my.json one, whatever an
        // earlier test saved.
        MyScreens.resetData(backend);
        TestHost.signIn("1");
        // Written before any launch so every screen in these tests starts with this preference
        // already true.
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "isOpenedDietitian", true);
    }

    @After
    public void restoreData() {
        MyScreens.resetData(backend);
    }

    /**
     * The profile arrives after launch, so this blocks until the name view has text, which later
     * assertions and edit clicks rely on.
     */
    private static MyDataActivity openData() throws Exception {
        MyDataActivity screen = MyScreens.launch(RouterHelper::jumpToMyData);
        TextView fullName = screen.findViewById(R.id.tv_full_name);
        TestHost.until(() -> fullName.getText().length() > 0);
        return screen;
    }

    /**
     * Looked up on each call, so polls in the tests see the store's state after a save.
     */
    private static JsonObject profile() {
        return backend.find("dietitians", "userId", "1");
    }

    private static String text(MyDataActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheProfile() throws Exception {
        MyDataActivity screen = openData();
        // Every value here comes from the my.json data loaded by the reset before the test.
        assertEquals("李华", text(screen, R.id.tv_full_name));
        assertEquals("13800000001", text(screen, R.id.tv_my_phone));
        assertEquals("13900000001", text(screen, R.id.ed_my_phone));
        assertEquals("女", text(screen, R.id.tv_sex));
        assertEquals("北京-北京市-朝阳区", text(screen, R.id.tv_address));
        assertEquals("营养师|健康管理师", text(screen, R.id.ed_my_title));
        assertEquals("朝阳社区健康中心", text(screen, R.id.ed_institution));
    }

    @Test
    public void editingAndSavingStoresTheProfile() throws Exception {
        MyDataActivity screen = openData();
        // The first click on tv_right switches the form to edit mode; the second, after the edits,
        // saves.
        screen.findViewById(R.id.tv_right).performClick();
        ((EditText) screen.findViewById(R.id.ed_email)).setText("hua.li@example.com");
        ((EditText) screen.findViewById(R.id.ed_institution)).setText("海淀营养门诊");
        screen.findViewById(R.id.tv_right).performClick();
        // The save completes later, so the stored email is polled first and the other fields are
        // then checked at once.
        TestHost.until(() -> "hua.li@example.com".equals(profile().get("emailAddress").getAsString()));
        assertEquals("海淀营养门诊", profile().get("placeOfWork").getAsString());
        // Fields that were not edited must come back unchanged, including gender 0 and the two
        // certificate paths joined with a bar.
        assertEquals("李华", profile().get("fullName").getAsString());
        assertEquals(0, profile().get("gender").getAsInt());
        assertEquals("cert/hm-1-a.jpg|cert/hm-1-b.jpg", profile().get("certificateFileUrl").getAsString());
    }

    @Test
    public void theBirthdayAndHonourEditedAreSaved() throws Exception {
        MyDataActivity screen = openData();
        screen.findViewById(R.id.tv_right).performClick();
        screen.findViewById(R.id.ll_birth).performClick();
        // The date picked is stored as the text 1990-6-15, with no zero padding of the month.
        Screens.pick(1990, 6, 15);
        ((EditText) screen.findViewById(R.id.ed_glory)).setText("2026年度优秀健康顾问");
        screen.findViewById(R.id.tv_right).performClick();
        TestHost.until(() -> "2026年度优秀健康顾问".equals(profile().get("honor").getAsString()));
        assertEquals("1990-6-15", profile().get("birthDay").getAsString());
    }

    @Test
    public void inEditModeTheHeadRowTakesANewAvatar() throws Exception {
        MyDataActivity screen = openData();
        screen.findViewById(R.id.tv_right).performClick();
        screen.findViewById(R.id.ll_head).performClick();
        // In edit mode the head row starts a picker for a result; the test answers it with one
        // picture path under select_result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        ArrayList<String> picked = new ArrayList<>(Collections.singletonList(MyScreens.pictureFile("avatar.jpg")));
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The uploaded path is kept in the private imgurl field, read by reflection; the wait ends
        // once it contains /upload/.
        Field avatar = MyDataActivity.class.getDeclaredField("imgurl");
        avatar.setAccessible(true);
        TestHost.until(() -> String.valueOf(avatar.get(screen)).contains("/upload/"));
        // Saving sends that path, so the stored headImgUrl gains the same /upload/ part.
        screen.findViewById(R.id.tv_right).performClick();
        TestHost.until(() -> profile().get("headImgUrl").getAsString().contains("/upload/"));
    }

    @Test
    public void aWrongEmailIsRefusedAndNothingIsSent() throws Exception {
        MyDataActivity screen = openData();
        screen.findViewById(R.id.tv_right).performClick();
        ((EditText) screen.findViewById(R.id.ed_email)).setText("hua.li@");
        // Validation stops the save before any request: only a toast appears and the stored email
        // keeps its my.json value.
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertEquals("lihua@example.com", profile().get("emailAddress").getAsString());
    }
}
