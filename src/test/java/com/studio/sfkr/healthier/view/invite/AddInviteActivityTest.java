/*
 * Fills in and saves the add-invitation form as user 1 and checks what reaches the backend's
 * invitations list. Each test starts the screen through RouterHelper.jumpToAddInvite, either with
 * a customer id or with none. With none, the typed phone number looks the customer up. The screen
 * field is set by each test and read by the text and type helpers. stored finds a saved invitation
 * by its objective, so each test uses an objective of its own.
 */
package com.studio.sfkr.healthier.view.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.visit.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AddInviteActivityTest {
    private static BackendStandIn backend;
    /**
     * Set at the start of each test, before text, type or pickTime read it.
     */
    private AddInviteActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /**
     * Works for any TextView, which includes EditText fields such as the phone.
     */
    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Picks the date, then the time the form asks for right after. */
    private void pickTime(int year, int month, int day, int hour, int minute) {
        // The date is answered before the time, the order in which the form asks.
        screen.findViewById(R.id.ll_birth).performClick();
        Screens.pick(year, month, day);
        Screens.pick(hour, minute);
    }

    /**
     * Returns the first invitation with the given objective, or null when there is none; the
     * unknown-phone test relies on the null.
     */
    private static JsonObject stored(String objective) {
        for (JsonElement e : backend.list("invitations")) {
            if (e.getAsJsonObject().get("invitationObjective").getAsString().equals(objective)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void addsAnInvitationForTheCustomer() throws Exception {
        // Starting with customer id c101 loads that customer's name, phone and sex into the form.
        screen = Screens.start(() -> RouterHelper.jumpToAddInvite("c101", ""));
        TestHost.until(() -> text(R.id.tv_invite_name).equals("王芳"));
        assertEquals("13900000011", text(R.id.ed_invite_phone));
        assertEquals("女", text(R.id.tv_invite_sex));
        type(R.id.ed_invite_content, "免费测骨密度");
        type(R.id.ed_invite_type, "电话邀约");
        pickTime(2029, 7, 15, 14, 30);
        // The form shows the picked time without zero padding, while the stored invitationTime is
        // zero-padded and carries seconds.
        assertEquals("2029-7-15 14:30", text(R.id.tv_birthday));
        screen.findViewById(R.id.tv_save_medical).performClick();
        // Saving closes the screen, so the test waits for isFinishing before reading the stored
        // row.
        TestHost.until(screen::isFinishing);
        JsonObject invitation = stored("免费测骨密度");
        assertEquals("c101", invitation.get("customerId").getAsString());
        assertEquals("2029-07-15T14:30:00", invitation.get("invitationTime").getAsString());
        assertEquals("电话邀约", invitation.get("invationWay").getAsString());
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedPhoneFindsTheCustomerTheInvitationIsFor() throws Exception {
        // With no customer id, typing a known phone fills the name and sex, and the save stores
        // that customer's id, c103.
        screen = Screens.start(() -> RouterHelper.jumpToAddInvite("", ""));
        type(R.id.ed_invite_phone, "13900000013");
        TestHost.until(() -> text(R.id.tv_invite_name).equals("刘洋"));
        assertEquals("男", text(R.id.tv_invite_sex));
        type(R.id.ed_invite_content, "到店领取血压计");
        type(R.id.ed_invite_type, "短信邀约");
        pickTime(2029, 8, 3, 10, 0);
        screen.findViewById(R.id.tv_save_medical).performClick();
        TestHost.until(screen::isFinishing);
        assertEquals("c103", stored("到店领取血压计").get("customerId").getAsString());
    }

    @Test
    public void rejectedFormSendsNothing() throws Exception {
        // Counting first keeps the last check valid whatever earlier tests stored.
        int before = backend.list("invitations").size();
        screen = Screens.start(() -> RouterHelper.jumpToAddInvite("c101", ""));
        TestHost.until(() -> text(R.id.tv_invite_name).equals("王芳"));
        // The first save, with nothing typed, stops at the objective. The second, with objective
        // and time set, stops at the invitation way. Neither finishes the screen or stores
        // anything.
        screen.findViewById(R.id.tv_save_medical).performClick();
        assertEquals("请输入邀约目的", ShadowToast.getTextOfLatestToast());
        type(R.id.ed_invite_content, "复查血糖");
        pickTime(2029, 7, 20, 9, 0);
        screen.findViewById(R.id.tv_save_medical).performClick();
        assertEquals("请输入邀约方式", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(before, backend.list("invitations").size());
    }

    @Test
    public void anUnknownPhoneAfterAKnownOneIsNotSavedForTheFirstCustomer() throws Exception {
        screen = Screens.start(() -> RouterHelper.jumpToAddInvite("", ""));
        type(R.id.ed_invite_phone, "13900000013");
        TestHost.until(() -> text(R.id.tv_invite_name).equals("刘洋"));
        // A second, unknown phone must switch the form to the new-customer layout and hide the
        // customer block. Saving must then fail instead of storing the invitation under the
        // customer found first.
        type(R.id.ed_invite_phone, "13700000099");
        TestHost.until(() -> screen.findViewById(R.id.ll_new_invite).isShown());
        assertFalse(screen.findViewById(R.id.ll_customer_invite).isShown());
        type(R.id.ed_invite_content, "新客户到店体验");
        type(R.id.ed_invite_type, "电话邀约");
        pickTime(2029, 8, 5, 15, 0);
        screen.findViewById(R.id.tv_save_medical).performClick();
        // The failure toast is polled rather than read at once, since it can arrive after the
        // click returns.
        TestHost.until(() -> "客户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(stored("新客户到店体验"));
    }
}
