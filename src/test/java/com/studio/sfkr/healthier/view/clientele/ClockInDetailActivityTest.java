/*
 * Tests the one-day clock-in detail screen, reached through RouterHelper.jumpHealthyClockInDetail
 * with a customer user id and a date, as adviser "1". One user yields the day's total and project
 * scores plus its project rows. A user who does not belong to this adviser yields a toast and an
 * empty list.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
public class ClockInDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void showsTheDayScoresAndItsProjects() throws Exception {
        ClockInDetailActivity activity = Screens.open(ClockInDetailActivity.class,
                () -> RouterHelper.jumpHealthyClockInDetail("u101", "2026-12-13T00:00:00"));
        // Waits for both the total score and a project row before reading the score fields.
        TestHost.until(() -> Screens.text(activity, "8.2") != null && Screens.text(activity, "快走 30 分钟") != null);
        assertEquals("9", ((TextView) activity.findViewById(R.id.tv_food)).getText().toString());
        assertEquals("7.5", ((TextView) activity.findViewById(R.id.tv_sport)).getText().toString());
        // A project with no score shows "0", not an empty field.
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_drink)).getText().toString());
        assertNotNull(Screens.text(activity.findViewById(R.id.rv_list), "饮食"));
    }

    @Test
    public void anotherAdvisersUserShowsNothing() throws Exception {
        ClockInDetailActivity activity = Screens.open(ClockInDetailActivity.class,
                () -> RouterHelper.jumpHealthyClockInDetail("u999", "2026-12-13T00:00:00"));
        TestHost.until(() -> "客户不存在".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // getChildCount counts the rows the RecyclerView holds, so zero means nothing was drawn
        // for the other adviser's user.
        assertEquals(0, ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.rv_list)).getChildCount());
    }
}
