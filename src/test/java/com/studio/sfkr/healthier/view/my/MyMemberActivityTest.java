/*
 * Tests the member screen, opened through jumpToMyMeber for user 1. The first test waits until the
 * accumulated contribution is shown, then checks the totals, the name and the counts of privilege
 * and task rows, all from the my.json data. The second test sets the isOpenedDietitian preference
 * to false before launch, taps the third task's button and expects the studio-application dialog.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ApplyStudioDialog;
import com.studio.sfkr.healthier.common.util.SPUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyMemberActivityTest {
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
    public void showsContributionPrivilegesAndWaysToEarn() throws Exception {
        MyMemberActivity screen = MyScreens.launch(RouterHelper::jumpToMyMeber);
        TextView total = screen.findViewById(R.id.tv_accumulative_contribution);
        // The first text filled is taken as the sign that the data has arrived.
        TestHost.until(() -> total.getText().length() > 0);
        assertEquals("1260", total.getText().toString());
        assertEquals("860", ((TextView) screen.findViewById(R.id.tv_current_contribution)).getText().toString());
        assertEquals("李华", ((TextView) screen.findViewById(R.id.tv_member_name)).getText().toString());
        // Two privilege rows and three ways to earn are expected; texts() finds a privilege title
        // nested inside the rows.
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.ll_member_equities)).getChildCount());
        assertTrue(MyScreens.texts(screen.findViewById(R.id.ll_member_equities)).contains("素材优先"));
        assertEquals(3, ((ViewGroup) screen.findViewById(R.id.ll_member_experience_list)).getChildCount());
    }

    @Test
    public void anAdviserOnlyTaskAsksWhoHasNoStudioToApply() throws Exception {
        // Set after signIn and before launch, so the screen starts with the preference false.
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "isOpenedDietitian", false);
        MyMemberActivity screen = MyScreens.launch(RouterHelper::jumpToMyMeber);
        ViewGroup ways = screen.findViewById(R.id.ll_member_experience_list);
        TestHost.until(() -> ways.getChildCount() == 3);
        // The third task row's button must open the dialog; the latest dialog has to be that type
        // and showing.
        ways.getChildAt(2).findViewById(R.id.btn_tasks).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof A_ApplyStudioDialog);
        assertTrue(dialog.isShowing());
    }
}
