/*
 * Drives the customer invitation screen in Robolectric against a backend fetched once per class,
 * with user "1" signed in before each test. Each test routes to the screen through RouterHelper
 * with a customer id and an ISO time, then finds a list row by its objective text before reading
 * its fields. Tests that change a state either seed their own invitation first or check the
 * backend record afterwards. So seeding must come before open, and reloaded must come after any
 * click that saves.
 */
package com.studio.sfkr.healthier.view.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.visit.AddVisitActivity;
import com.studio.sfkr.healthier.view.visit.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class InviteCustomerActivityTest {
    private static BackendStandIn backend;
    /**
     * Set by open; every test that clicks or reads screen-wide views needs open to have run first.
     */
    private InviteCustomerActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /**
     * The list fills asynchronously, so the row is only returned after the wait sees it; it is
     * looked up again after the wait rather than taken from inside the condition.
     */
    private View open(String customerId, String time, String objective) throws Exception {
        screen = Screens.start(() -> RouterHelper.jumpToInviteCustomer(customerId, time));
        RecyclerView list = screen.findViewById(R.id.rv_one);
        TestHost.until(() -> Screens.row(list, R.id.tv_visit_content, objective) != null);
        return Screens.row(list, R.id.tv_visit_content, objective);
    }

    /**
     * Both the row and its state label must match before returning, and the row is looked up
     * afresh instead of reusing the clicked view, so assertions read the list as it is after the
     * save.
     */
    private View reloaded(String objective, String state) throws Exception {
        RecyclerView list = screen.findViewById(R.id.rv_one);
        TestHost.until(() -> Screens.row(list, R.id.tv_visit_content, objective) != null
                && text(Screens.row(list, R.id.tv_visit_content, objective), R.id.tv_visit_state).equals(state));
        return Screens.row(list, R.id.tv_visit_content, objective);
    }

    /**
     * Throws if no view with that id exists under view, or if it is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCustomerAndTheDaysInvitations() throws Exception {
        View row = open("c101", "2035-06-18T10:00:00", "复查血压");
        // Finding a list row does not show that the customer header is filled, so the header name
        // gets its own wait before the other header fields are read.
        TestHost.until(() -> text(screen.getWindow().getDecorView(), R.id.tv_cliente_name).equals("王芳"));
        assertEquals("13900000011", text(screen.getWindow().getDecorView(), R.id.tv_cliente_phone));
        assertEquals("2035 6", text(screen.getWindow().getDecorView(), R.id.show_year_view));
        assertEquals("未开始", text(row, R.id.tv_visit_state));
        assertEquals("2035-06-18 10:00", text(row, R.id.tv_invite_time));
        assertEquals("电话邀约", text(row, R.id.tv_visit_type));
        assertEquals("李华", text(row, R.id.tv_invite_person));
    }

    @Test
    public void calendarMarksTheMonthsDaysWithInvitations() throws Exception {
        open("c101", "2035-06-18T10:00:00", "复查血压");
        // The expected key has no zero padding on the month, unlike the ISO time given to open.
        // The key set must be exactly one day, so any other marked day in the month keeps the wait
        // from ending.
        TestHost.until(() -> Utils.loadMarkData().keySet().equals(Collections.singleton("2035-6-18")));
    }

    @Test
    public void markingAnInvitationComplete() throws Exception {
        // Seeds an uncompleted invitation under its own id and customer, so completing it does not
        // change records that other tests read.
        Screens.add(backend, "invitations", "{\"id\":\"i-done\",\"customerId\":\"c103\",\"invitationTime\":\"2035-07-02T09:00:00\","
                + "\"invitationObjective\":\"讲解体检套餐\",\"invationWay\":\"电话邀约\",\"completed\":false,\"creatorUserName\":\"李华\"}");
        View row = open("c103", "2035-07-02T09:00:00", "讲解体检套餐");
        // The first tap only shows the choice panel; the visibility check confirms it before the
        // completion option is tapped.
        row.findViewById(R.id.btn_apply_submit_visit_state).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_apply_submit_visit_state).getVisibility());
        row.findViewById(R.id.ll_apply_submit_visit_off).performClick();
        // The label changing is not enough; the backend record itself must now have completed set
        // to true.
        reloaded("讲解体检套餐", "已完成");
        assertTrue(backend.find("invitations", "id", "i-done").get("completed").getAsBoolean());
    }

    @Test
    public void markingAnInvitationNotComplete() throws Exception {
        Screens.add(backend, "invitations", "{\"id\":\"i-undone\",\"customerId\":\"c103\",\"invitationTime\":\"2035-07-03T09:00:00\","
                + "\"invitationObjective\":\"回访用药情况\",\"invationWay\":\"微信邀约\",\"completed\":true,\"creatorUserName\":\"李华\"}");
        // Seeded with completed true, so the row first shows the completed state, and tapping the
        // "no" option must bring it back to not started.
        View row = open("c103", "2035-07-03T09:00:00", "回访用药情况");
        assertEquals("已完成", text(row, R.id.tv_visit_state));
        row.findViewById(R.id.ll_apply_submit_visit_no).performClick();
        reloaded("回访用药情况", "未开始");
        assertEquals(false, backend.find("invitations", "id", "i-undone").get("completed").getAsBoolean());
    }

    @Test
    public void anExpiredInvitationCannotBeChanged() throws Exception {
        // This fixture's row shows the expired state, and its state button is GONE, so the panel
        // for changing the state cannot be opened.
        View row = open("c102", "2026-10-08T14:00:00", "营养咨询");
        assertEquals("已过期", text(row, R.id.tv_visit_state));
        assertEquals(View.GONE, row.findViewById(R.id.btn_apply_submit_visit_state).getVisibility());
    }

    @Test
    public void addButtonsOpenTheFormsForThisCustomer() throws Exception {
        open("c101", "2035-06-18T10:00:00", "复查血压");
        // Each tap's Intent is taken with Screens.nextStarted before the next tap. The extra keys
        // differ in case: "customerid" for the invitation form, "customerId" for the visit form.
        screen.findViewById(R.id.tv_right).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(AddInviteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c101", next.getStringExtra("customerid"));
        screen.findViewById(R.id.tv_add_visit).performClick();
        next = Screens.nextStarted();
        assertEquals(AddVisitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c101", next.getStringExtra("customerId"));
    }
}
