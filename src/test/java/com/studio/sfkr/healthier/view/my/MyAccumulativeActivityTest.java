/*
 * Checks the points screen: the total and expiring points, the list of this month's records,
 * filtering by kind and by month, and loading the next page when scrolled to the end. Each test
 * resets data, then appends three records for user "1" through record: two for this month and one
 * for the month before. The data is reset again afterwards because record appends to the shared
 * pointsRecords list.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.DateUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyAccumulativeActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        MyScreens.resetData(backend);
        TestHost.signIn("1");
        // Channel 1 records get the sign-in title and channel 2 records the share title, so the
        // kind filter can tell them apart.
        record(0, 1, "签到第9天", 5);
        record(0, 2, "分享《冬季食补》", 10);
        record(1, 1, "签到第1天", 5);
    }

    @After
    public void restoreData() {
        MyScreens.resetData(backend);
    }

    /** A points record of the month i months back. */
    static void record(int monthsBack, int channel, String subtitle, int points) {
        JsonObject record = new JsonObject();
        record.addProperty("userId", "1");
        record.addProperty("channelId", channel);
        record.addProperty("title", channel == 1 ? "每日签到" : "分享文章");
        record.addProperty("subtitle", subtitle);
        record.addProperty("points", points);
        // getLast12Months(monthsBack) supplies the year and month; a fixed day and time are
        // appended, so all records of one month have equal times.
        record.addProperty("time", DateUtil.getLast12Months(monthsBack) + "-05T10:00:00");
        backend.list("pointsRecords").add(record);
    }

    @Test
    public void showsThePointsAndThisMonthsRecords() throws Exception {
        MyAccumulativeActivity screen = MyScreens.launch(() -> RouterHelper.jumpToMyAccumulative("2"));
        View list = screen.findViewById(R.id.ultimateRecyclerView);
        TextView points = screen.findViewById(R.id.tv_my_experience_franction);
        TestHost.until(() -> MyScreens.texts(list).contains("分享《冬季食补》") && points.getText().length() > 0);
        assertTrue(MyScreens.texts(list).contains("签到第9天"));
        // The one-month-back record must be missing because the screen starts on the current
        // month.
        assertFalse(MyScreens.texts(list).contains("签到第1天"));
        // 860 is not the sum 5 + 10 + 5 of the records added here, so the total must come from
        // elsewhere.
        assertEquals("860", points.getText().toString());
        assertEquals("120积分将于2027-01-31到期", ((TextView) screen.findViewById(R.id.tv_my_experience_time)).getText().toString());
    }

    @Test
    public void choosingAKindAndAMonthFiltersTheRecords() throws Exception {
        MyAccumulativeActivity screen = MyScreens.launch(() -> RouterHelper.jumpToMyAccumulative("2"));
        View list = screen.findViewById(R.id.ultimateRecyclerView);
        ViewGroup kinds = screen.findViewById(R.id.ll_experience_type_list);
        // Waits for all five kind tabs and the first list together, so clicks do not land before
        // the filters exist.
        TestHost.until(() -> kinds.getChildCount() == 5 && MyScreens.texts(list).contains("分享《冬季食补》"));
        // The second kind tab drops the share record and keeps the sign-in ones.
        kinds.getChildAt(1).findViewById(R.id.item_tv_text).performClick();
        TestHost.until(() -> !MyScreens.texts(list).contains("分享《冬季食补》"));
        assertTrue(MyScreens.texts(list).contains("签到第9天"));
        ViewGroup months = screen.findViewById(R.id.ll_experience_time_list);
        // The second month tab switches to the previous month, which brings in the older sign-in
        // record and drops this month's.
        months.getChildAt(1).findViewById(R.id.item_tv_text).performClick();
        TestHost.until(() -> MyScreens.texts(list).contains("签到第1天"));
        assertFalse(MyScreens.texts(list).contains("签到第9天"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 24 records this month, 20 to a page; equal times keep the store's order, so the last ones come with page 2.
        for (int i = 1; i <= 22; i++) {
            // Adds 22 more records to the two in signIn, making 24 this month.
            record(0, 1, "补签第" + i + "天", 5);
        }
        MyAccumulativeActivity screen = MyScreens.launch(() -> RouterHelper.jumpToMyAccumulative("2"));
        RecyclerView list = ((UltimateRecyclerView) screen.findViewById(R.id.ultimateRecyclerView)).getRefreshableView();
        TestHost.until(() -> MyScreens.texts(list).contains("签到第9天"));
        // The first page holds 20 records, so the last added one is not yet loaded.
        assertFalse(MyScreens.texts(list).contains("补签第22天"));
        // a swipe up to the end of the list; when it comes to rest the screen asks for the next page
        list.smoothScrollBy(0, 100000);
        TestHost.until(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
        TestHost.until(() -> {
            // Each poll scrolls to the current last row so that newly appended rows get bound and
            // their text can be read.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return MyScreens.texts(list).contains("补签第22天");
        });
    }
}
