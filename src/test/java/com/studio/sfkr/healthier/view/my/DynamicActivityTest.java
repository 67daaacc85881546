/*
 * Checks the industry news list: it shows titles, read counts and times, and tapping a row starts
 * a page whose url ends with that item's id. A pull-to-refresh that finds nothing must still clear
 * the loading indicator. Data is reset before each test because the refresh test replaces the
 * myNewsHots collection. The refresh is driven by synthetic touch events so the gesture goes
 * through the list's own pull handling.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

import com.google.gson.JsonArray;
import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class DynamicActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        MyScreens.resetData(backend);
        TestHost.signIn("1");
    }

    @Test
    public void listsTheIndustryNewsAndOpensOne() throws Exception {
        DynamicActivity screen = MyScreens.launch(RouterHelper::jumpToDynamicIndustry);
        UltimateRecyclerView list = screen.findViewById(R.id.ultimateRecyclerView);
        TestHost.until(() -> MyScreens.texts(list).contains("健康管理师职业标准修订解读"));
        assertTrue(MyScreens.texts(list).containsAll(Arrays.asList("国家卫健委发布2026版膳食指南", "5230  阅读", "2026年11月28日 08:00")));
        RecyclerView rows = list.getRefreshableView();
        // Adapter position 2 is expected to be the item whose detail page has id n-102.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(page.getStringExtra("url").endsWith("/industry-news-details/n-102"));
    }

    @Test
    public void aRefreshThatFindsNothingEndsTheRefresh() throws Exception {
        DynamicActivity screen = MyScreens.launch(RouterHelper::jumpToDynamicIndustry);
        UltimateRecyclerView list = screen.findViewById(R.id.ultimateRecyclerView);
        TestHost.until(() -> MyScreens.texts(list).contains("健康管理师职业标准修订解读"));
        // Replacing the collection with an empty array makes the next fetch return no items.
        backend.store.add("myNewsHots", new JsonArray());
        // a finger drags the top of the list down and lets go
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 600; y += 60) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        // The loading row must appear as soon as the finger lifts, and then disappear even though
        // the refresh returned nothing.
        assertTrue(MyScreens.texts(list).contains("正在加载..."));
        TestHost.until(() -> !MyScreens.texts(list).contains("正在加载..."));
    }
}
