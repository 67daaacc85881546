/*
 * Tests the clock-in history for customer c101. The days list, the project tabs and a day's
 * records must all be present before anything is read. Rows come newest first, each with a score,
 * and a row tap opens the detail screen with the customer's user id and that day. Picking a
 * project tab narrows the list to the days holding that project and swaps the day totals for that
 * project's scores.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthyClockInActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void showsTheDaysNewestFirstAndOpensADay() throws Exception {
        HealthyClockInActivity activity = Screens.open(HealthyClockInActivity.class, () -> RouterHelper.jumpHealthyClockIn("c101"));
        RecyclerView days = activity.findViewById(R.id.rv_date_list);
        // The days, the project tabs and the latest day's records come from separate calls.
        TestHost.until(() -> days.getChildCount() == 3 && Screens.text(activity, "饮水") != null
                && Screens.text(activity.findViewById(R.id.rv_record_list), "运动") != null);
        // Newest first: row 0 holds 6.4 and the oldest, row 2, holds 7.5; that same 7.5 must
        // vanish once a tab filters by project.
        assertEquals("6.4", ((TextView) days.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertEquals("7.5", ((TextView) days.getChildAt(2).findViewById(R.id.tv_value)).getText().toString());
        days.getChildAt(1).performClick();
        ClockInDetailActivity detail = Screens.next(activity, ClockInDetailActivity.class);
        // The detail gets the customer's user id u101, not the customer id c101 used to open this
        // screen.
        assertEquals("u101", detail.getIntent().getStringExtra("customerUserId"));
        // Row 1 is the middle day; its date matches the one ClockInDetailActivityTest opens
        // directly.
        assertEquals("2026-12-13T00:00:00", detail.getIntent().getStringExtra("date"));
    }

    @Test
    public void aProjectTabShowsOnlyTheDaysWithThatProject() throws Exception {
        HealthyClockInActivity activity = Screens.open(HealthyClockInActivity.class, () -> RouterHelper.jumpHealthyClockIn("c101"));
        RecyclerView days = activity.findViewById(R.id.rv_date_list);
        TestHost.until(() -> days.getChildCount() == 3 && Screens.text(activity.findViewById(R.id.mi_indicator), "饮水") != null);
        Screens.tap(Screens.text(activity.findViewById(R.id.mi_indicator), "饮水"));
        // Of the three days, only two hold the tab's project.
        TestHost.until(() -> days.getChildCount() == 2);
        assertNotNull(Screens.text(activity, "饮水分数"));
        // Under the tab, row 0 shows the project score 6 instead of the day total 6.4.
        assertEquals("6", ((TextView) days.getChildAt(0).findViewById(R.id.tv_value)).getText().toString());
        assertNull(Screens.text(days, "7.5"));
    }
}
