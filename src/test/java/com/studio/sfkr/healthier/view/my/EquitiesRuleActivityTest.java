/*
 * Checks the contribution rule screen: five level rows, the tasks that add points and those that
 * deduct them, and the deduction section, which is shown only while the rule has deduction tasks.
 * Data is reset before and after each test because one test empties decreaseFranctionTasks inside
 * the stored contributionRule object.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class EquitiesRuleActivityTest {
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

    @After
    public void restoreData() {
        MyScreens.resetData(backend);
    }

    @Test
    public void showsTheLevelsAndWhatAddsAndTakesContribution() throws Exception {
        EquitiesRuleActivity screen = MyScreens.launch(RouterHelper::jumpToEquitiesRule);
        ViewGroup levels = screen.findViewById(R.id.ll_level_hint);
        // Rows are added once the rule has loaded, so the test waits for all five level rows
        // before reading them.
        TestHost.until(() -> levels.getChildCount() == 5);
        List<String> levelTexts = MyScreens.texts(levels);
        // Each level row holds a name and a range; the top level's range also names a survey
        // requirement.
        assertTrue(levelTexts.containsAll(Arrays.asList("银牌顾问", "1000-1999", "4000及以上", "8000及以上,需完成100份问卷收集")));
        assertTrue(MyScreens.texts(screen.findViewById(R.id.ll_increase_equities)).containsAll(Arrays.asList("完成客户咨询", "+20", "+10")));
        assertTrue(MyScreens.texts(screen.findViewById(R.id.ll_minus_equities)).containsAll(Arrays.asList("客户投诉属实", "-50")));
        // ll_jfx is the deduction section, visible here because the reset data has deduction
        // tasks.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_jfx).getVisibility());
    }

    @Test
    public void withoutDeductionsTheDeductionPartIsHidden() throws Exception {
        // Emptying the stored deduction list before launch makes the screen hide the whole
        // deduction section.
        backend.store.getAsJsonObject("contributionRule").add("decreaseFranctionTasks", new JsonArray());
        EquitiesRuleActivity screen = MyScreens.launch(RouterHelper::jumpToEquitiesRule);
        ViewGroup levels = screen.findViewById(R.id.ll_level_hint);
        TestHost.until(() -> levels.getChildCount() == 5);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_jfx).getVisibility());
    }
}
