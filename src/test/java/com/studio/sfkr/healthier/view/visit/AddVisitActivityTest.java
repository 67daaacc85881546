package com.studio.sfkr.healthier.view.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AddVisitActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private static String text(AddVisitActivity screen, int id) {
        // The cast covers both the TextView and the EditText fields, since EditText extends
        // TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The stored follow-up record with this content, or null. */
    private static JsonObject stored(String content) {
        // The scan returns the first record whose content matches, and null when none does.
        for (JsonElement e : backend.list("followUpRecords")) {
            if (e.getAsJsonObject().get("content").getAsString().equals(content)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void addsAVisitForTheCustomerItWasOpenedFor() throws Exception {
        // Screens.start runs the jump, takes the intent it started and builds the activity from
        // it, so the screen gets exactly the extras the router puts in.
        AddVisitActivity screen = Screens.start(() -> RouterHelper.jumpToAddVisit("c103", null));
        // The name is awaited because the customer's details load after the screen is built.
        TestHost.until(() -> text(screen, R.id.tv_visit_name).equals("刘洋"));
        assertEquals("13900000013", text(screen, R.id.ed_visit_phone));
        assertEquals("男", text(screen, R.id.tv_visit_sex));
        assertEquals("李华", text(screen, R.id.ed_history_person));
        ((EditText) screen.findViewById(R.id.ed_visit_content)).setText("电话回访，了解近期饮食");
        // The tap opens the date picker that Screens.pick turns and confirms.
        screen.findViewById(R.id.ll_birth).performClick();
        Screens.pick(2026, 12, 10);
        assertEquals("2026-12-10", text(screen, R.id.tv_birthday));
        screen.findViewById(R.id.tv_save_medical).performClick();
        TestHost.until(screen::isFinishing);
        JsonObject record = stored("电话回访，了解近期饮食");
        assertEquals("c103", record.get("customerId").getAsString());
        // The picked day is stored at midnight: 2026-12-10 becomes "2026-12-10T00:00:00".
        assertEquals("2026-12-10T00:00:00", record.get("followUpDateTime").getAsString());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedPhoneFindsTheCustomerTheVisitIsFor() throws Exception {
        AddVisitActivity screen = Screens.start(() -> RouterHelper.jumpToAddVisit("", ""));
        // With no customer given, the customer block starts hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_customer_visit).getVisibility());
        ((EditText) screen.findViewById(R.id.ed_visit_phone)).setText("13900000012");
        // Typing the number alone triggers the lookup; no button is pressed.
        TestHost.until(() -> text(screen, R.id.tv_visit_name).equals("张伟"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_customer_visit).getVisibility());
        assertEquals("52", text(screen, R.id.tv_visit_age));
        ((EditText) screen.findViewById(R.id.ed_visit_content)).setText("微信回访，提醒复查血糖");
        screen.findViewById(R.id.ll_birth).performClick();
        Screens.pick(2026, 12, 12);
        screen.findViewById(R.id.tv_save_medical).performClick();
        TestHost.until(screen::isFinishing);
        // The customer found by phone, c102, is the one the record is stored under.
        assertEquals("c102", stored("微信回访，提醒复查血糖").get("customerId").getAsString());
    }

    @Test
    public void unknownPhoneShowsNoCustomer() throws Exception {
        AddVisitActivity screen = Screens.start(() -> RouterHelper.jumpToAddVisit("", ""));
        ((EditText) screen.findViewById(R.id.ed_visit_phone)).setText("13700000000");
        // An unknown number changes nothing on screen, so there is no condition to poll; settle
        // idles the main looper 25 times with 20 ms pauses instead, about half a second.
        Screens.settle();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_customer_visit).getVisibility());
        assertEquals("", text(screen, R.id.tv_visit_name));
    }

    @Test
    public void rejectedFormSendsNothing() throws Exception {
        // The size is taken before the screen opens, to show at the end that none of the failed
        // saves added a record.
        int before = backend.list("followUpRecords").size();
        AddVisitActivity screen = Screens.start(() -> RouterHelper.jumpToAddVisit("", ""));
        // With every field empty, the phone check fires first.
        screen.findViewById(R.id.tv_save_medical).performClick();
        assertEquals("请输入客户手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.ed_visit_phone)).setText("1390000");
        ((EditText) screen.findViewById(R.id.ed_visit_content)).setText("电话回访");
        screen.findViewById(R.id.tv_save_medical).performClick();
        // With phone and content filled, the missing date is reported before the phone's format is
        // checked.
        assertEquals("请选择随访时间", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.ll_birth).performClick();
        Screens.pick(2026, 12, 10);
        screen.findViewById(R.id.tv_save_medical).performClick();
        // Once a date is picked, the seven-digit number is rejected as malformed.
        assertEquals("请输入正确的客户手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(before, backend.list("followUpRecords").size());
    }
}
