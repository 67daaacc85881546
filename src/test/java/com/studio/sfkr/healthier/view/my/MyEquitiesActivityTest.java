/*
 * Checks the privileges screen, opened through the router with false for the adviser's own level
 * or true for the next level. Each test waits until rows are added to ll_my_equities, then reads
 * their texts in layout order. Clicking a row starts the detail screen, and the test reads the
 * position and level extras it was given.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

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
public class MyEquitiesActivityTest {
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
    public void showsTheOwnLevelsPrivilegesAndOpensOne() throws Exception {
        MyEquitiesActivity screen = MyScreens.launch(() -> RouterHelper.jumpToMyEquities(false));
        ViewGroup rows = screen.findViewById(R.id.ll_my_equities);
        // Rows are added after a load, so the test waits for the first child before reading texts.
        TestHost.until(() -> rows.getChildCount() > 0);
        // Each privilege row yields a title and a description, so two privileges give four texts.
        assertEquals(Arrays.asList("专属标识", "展示顾问等级标识", "素材优先", "优先获取推广素材"), MyScreens.texts(rows));
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberEquitiesActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row's index is sent as position; level is 2 for the own-level screen and 3
        // when opened for the next level.
        assertEquals(1, detail.getIntExtra("position", -1));
        assertEquals(2, detail.getIntExtra("level", -1));
    }

    @Test
    public void openedForTheNextLevelShowsThatLevelsPrivileges() throws Exception {
        MyEquitiesActivity screen = MyScreens.launch(() -> RouterHelper.jumpToMyEquities(true));
        ViewGroup rows = screen.findViewById(R.id.ll_my_equities);
        TestHost.until(() -> rows.getChildCount() > 0);
        // Opened with true, the list holds three privileges, one more than the own level shows.
        assertEquals(Arrays.asList("专属标识", "展示顾问等级标识", "素材优先", "优先获取推广素材", "首页推荐", "工作室获得首页推荐"), MyScreens.texts(rows));
        rows.getChildAt(2).performClick();
        // Clicking the third row also passes level 3.
        assertEquals(3, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("level", -1));
    }
}
