/*
 * Checks the service tab for user 1, who has a studio, and for user 2, who does not, against the
 * backend's studioStatistics, healthTopics, customerNews and navigationNoticeReads. openServiceTab
 * signs in and starts the main screen. For a user with a dietitian account it first waits for the
 * home tab's name, then switches to the service tab, whose content depends on whether the user
 * runs a studio. Tests that change a backend list restore or clear it in finally.
 */
package com.studio.sfkr.healthier.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.view.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class Server2FragmentTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    /** Opens the service tab once the home tab has told the app whether the user runs a studio. */
    private static View openServiceTab(String userId) throws Exception {
        TestHost.signIn(userId);
        MainActivity activity = MainScreen.start();
        TextView name = MainScreen.tab(activity, 0).getView().findViewById(R.id.tv_home_name);
        // The wait runs only for users with a dietitian account, the ones whose home header gets a
        // name.
        if (backend.find("dietitianAccounts", "userId", userId) != null) {
            TestHost.until(() -> name.getText().length() > 0);
        }
        MainScreen.tabButton(activity, "服务").performClick();
        return MainScreen.tab(activity, 2).getView();
    }

    @Test
    public void showsTheStudiosFiguresButtonsPlansAndCustomerNews() throws Exception {
        View service = openServiceTab("1");
        JsonObject stats = backend.find("studioStatistics", "userId", "1");
        TextView customers = service.findViewById(R.id.tv_server_num);
        // customerQty is compared as a string, so a count of 12 must show as 12.
        TestHost.until(() -> stats.get("customerQty").getAsString().equals(customers.getText().toString()));
        // The day change gets a plus sign before the number, while the month change gets no sign
        // added, so a negative month value shows its own minus.
        assertEquals("较昨日+" + stats.get("customerQtyMoreThanYesterday").getAsInt(),
                ((TextView) service.findViewById(R.id.tv_add_num_day)).getText().toString());
        assertEquals("较上月" + stats.get("customerVisitorsMoreThanLastMonth").getAsInt(),
                ((TextView) service.findViewById(R.id.tv_add_customer_m)).getText().toString());
        String plan = backend.list("healthTopics").get(0).getAsJsonObject().get("name").getAsString();
        TestHost.until(() -> MainScreen.text(service, "客户管理") != null && MainScreen.text(service, plan) != null);
        // Tapping the action area must bring up the expected customer entry.
        service.findViewById(R.id.rl_action).performClick();
        TestHost.until(() -> MainScreen.text(service, "王芳") != null);
    }

    @Test
    public void withAllCustomerNewsReadTheRedDotIsHidden() throws Exception {
        // The live list is changed in place, so a deep copy is saved first and put back in finally
        // even if the wait fails.
        JsonArray saved = backend.list("customerNews").deepCopy();
        for (JsonElement news : backend.list("customerNews")) {
            news.getAsJsonObject().addProperty("showRedDto", false);
        }
        try {
            View service = openServiceTab("1");
            // With every news item's showRedDto false, the red dot must end up GONE.
            TestHost.until(() -> service.findViewById(R.id.iv_red).getVisibility() == View.GONE);
        } finally {
            backend.store.add("customerNews", saved);
        }
    }

    @Test
    public void openingAMarkedButtonMarksItsNoticeRead() throws Exception {
        View service = openServiceTab("1");
        TestHost.until(() -> MainScreen.text(service, "客户管理") != null);
        View cell = MainScreen.row(MainScreen.text(service, "客户管理"));
        // The count badge must be visible before the tap, showing this button carries an unread
        // notice.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.tv_message_sum).getVisibility());
        try {
            cell.performClick();
            // The click must add a read mark for user 1 and code clientele-record. The finally
            // block empties all marks so later tests see the notice unread again.
            TestHost.until(() -> read("1", "clientele-record"));
        } finally {
            backend.store.add("navigationNoticeReads", new JsonArray());
        }
    }

    @Test
    public void withoutAStudioTheTabInvitesToOpenOne() throws Exception {
        View service = openServiceTab("2");
        TestHost.until(() -> MainScreen.text(service, "客户管理") != null);
        // Without a studio, the invite image shows and the figures card is gone, while the service
        // buttons still appear.
        assertEquals(View.VISIBLE, service.findViewById(R.id.iv_no_gzs).getVisibility());
        assertEquals(View.GONE, service.findViewById(R.id.cv_data).getVisibility());
        assertNotNull(MainScreen.text(service, "服务管理"));
    }

    /**
     * True only when one mark matches both user and code. A mark for user 2 with the same code
     * does not count.
     */
    private static boolean read(String userId, String code) {
        for (JsonElement element : backend.list("navigationNoticeReads")) {
            JsonObject read = element.getAsJsonObject();
            if (read.get("userId").getAsString().equals(userId) && read.get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }
}
