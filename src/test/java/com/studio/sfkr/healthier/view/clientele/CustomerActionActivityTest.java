/*
 * Tests the customer news screen for "c101", whose rows come from the backend's "customerNews"
 * list. One test marks the first item unread and checks its red dot. It then taps the right-hand
 * action, which marks every item read, and checks both the dot and the stored flag. The other test
 * taps a row with a link code and expects the health data screen for the same customer.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class CustomerActionActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void showsTheNewsAndMarksThemAllRead() throws Exception {
        // The first news item is edited in place on the shared backend list, so the change
        // outlives this test unless it is set back below.
        JsonObject first = backend.list("customerNews").get(0).getAsJsonObject();
        first.addProperty("showRedDto", true);
        try {
            CustomerActionActivity activity = Screens.open(CustomerActionActivity.class, () -> RouterHelper.jumpToCustomerAction("c101"));
            RecyclerView list = activity.findViewById(R.id.rv_action_list);
            TestHost.until(() -> list.getChildCount() == 3);
            TestHost.until(() -> "王芳的动态".equals(((TextView) activity.findViewById(R.id.tv_title)).getText().toString()));
            // Row 0 is the first news item, the one just marked unread.
            assertEquals("完成了健康打卡", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_red).getVisibility());
            activity.findViewById(R.id.tv_right).performClick();
            TestHost.until(() -> list.getChildAt(0).findViewById(R.id.iv_red).getVisibility() == View.GONE);
            // The flag is read from the same object the test edited, so it shows that the screen's
            // mark-all-read reached the backend.
            assertFalse(first.get("showRedDto").getAsBoolean());
        } finally {
            // The service tab's tests count on an unread news item.
            first.addProperty("showRedDto", true);
        }
    }

    @Test
    public void aNewsItemWithALinkCodeOpensItsScreen() throws Exception {
        CustomerActionActivity activity = Screens.open(CustomerActionActivity.class, () -> RouterHelper.jumpToCustomerAction("c101"));
        RecyclerView list = activity.findViewById(R.id.rv_action_list);
        TestHost.until(() -> list.getChildCount() == 3);
        // Row 1 is the item expected to carry a link code; the click goes to the row view itself.
        list.getChildAt(1).performClick();
        HealthyDataActivity data = Screens.next(activity, HealthyDataActivity.class);
        assertEquals("c101", data.getIntent().getStringExtra("customerId"));
    }
}
