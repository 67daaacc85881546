/*
 * Drives the invitation record screen, a ViewPager of three fragment tabs, each holding an
 * UltimateRecyclerView, against the shared test backend with user "1" signed in. open routes to
 * the screen and waits for a known row on the first tab. tab reaches through the pager's
 * InviteFragmentAdapter to a fragment's inner RecyclerView, so rows can be found by their content
 * text. Tests then check what each tab holds, search filtering, and the Intents started by taps.
 */
package com.studio.sfkr.healthier.view.invite;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.visit.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class InviteRecordActivityTest {
    private static BackendStandIn backend;
    private InviteRecordActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /** The list of a tab (0 not started, 1 completed, 2 expired). */
    private RecyclerView tab(int position) {
        // Resolved again on every call instead of cached, so wait conditions that call it see the
        // fragment's current view.
        InviteFragmentAdapter pages = (InviteFragmentAdapter) ((ViewPager) screen.findViewById(R.id.viewpage_manager)).getAdapter();
        UltimateRecyclerView list = pages.getFragment(position).getView().findViewById(R.id.ultimateRecyclerView);
        // The inner RecyclerView is what Screens.row searches, not the UltimateRecyclerView
        // wrapper.
        return list.getRefreshableView();
    }

    private RecyclerView open() throws Exception {
        screen = Screens.start(RouterHelper::jumpToInviteRecoed);
        // Returns only after tab 0 has loaded a known not-started row, so callers can read rows at
        // once.
        TestHost.until(() -> Screens.row(tab(0), R.id.tv_invite_content, "复查血压") != null);
        return tab(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void firstTabListsInvitationsNotStarted() throws Exception {
        View row = Screens.row(open(), R.id.tv_invite_content, "复查血压");
        assertEquals("未开始", ((TabLayout) screen.findViewById(R.id.tab_invite)).getTabAt(0).getText().toString());
        assertEquals("王芳", text(row, R.id.tv_invite_name));
        assertEquals("2035-06-18 10:00", text(row, R.id.tv_invite_time));
        assertEquals("电话邀约", text(row, R.id.tv_invite_type));
    }

    @Test
    public void completedAndExpiredInvitationsHaveTheirOwnTabs() throws Exception {
        open();
        // Tabs 1 and 2 load on their own after tab 0, so both are waited for before checking that
        // the expired invitation is absent from the first tab.
        TestHost.until(() -> Screens.row(tab(1), R.id.tv_invite_content, "体检报告解读") != null
                && Screens.row(tab(2), R.id.tv_invite_content, "营养咨询") != null);
        // The expired invitation must not also be listed among the not-started ones.
        assertEquals(null, Screens.row(tab(0), R.id.tv_invite_content, "营养咨询"));
    }

    @Test
    public void searchFiltersTheCurrentTab() throws Exception {
        open();
        ((EditText) screen.findViewById(R.id.ed_invite_search)).setText("张");
        // The wait needs the name list to equal exactly one entry, so a filter that still leaves
        // other rows keeps it waiting.
        TestHost.until(() -> Screens.texts(tab(0), R.id.tv_invite_name).equals(Collections.singletonList("张伟")));
    }

    @Test
    public void tappingAnInvitationOpensTheCustomersCalendar() throws Exception {
        // The tap passes customerId and the raw ISO time, the same two values that
        // InviteCustomerActivityTest gives to jumpToInviteCustomer.
        Screens.row(open(), R.id.tv_invite_content, "复查血压").performClick();
        Intent next = Screens.nextStarted();
        assertEquals(InviteCustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c101", next.getStringExtra("customerId"));
        assertEquals("2035-06-18T10:00:00", next.getStringExtra("time"));
    }

    @Test
    public void addOpensTheInvitationForm() throws Exception {
        open();
        screen.findViewById(R.id.tv_right).performClick();
        // Only the class of the started Intent is checked; no extras are expected here.
        assertEquals(AddInviteActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
