package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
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

import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class PointRuleActivityTest {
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
    public void showsTheBannerAndTheWaysToEarnPoints() throws Exception {
        PointRuleActivity screen = MyScreens.launch(RouterHelper::jumpToPointsRule);
        RecyclerView list = screen.findViewById(R.id.rv_point_list);
        TextView banner = screen.findViewById(R.id.tv_ad_info);
        // Both views are awaited together because the list and the banner fill separately;
        // asserting once only one has filled could read the other still empty.
        TestHost.until(() -> list.getChildCount() > 0 && banner.getText().length() > 0);
        assertEquals("本周分享文章积分翻倍", banner.getText().toString());
        assertTrue(MyScreens.texts(list).containsAll(Arrays.asList("每日签到", "+5", "分享文章", "+10")));
    }

    @Test
    public void anAdviserOnlyWayAsksWhoHasNoStudioToApply() throws Exception {
        // The flag is written before the launch so the screen can read it when it builds; the test
        // expects the third row's button to open the apply dialog while it is false.
        SPUtil.setParam(RuntimeEnvironment.getApplication(), "isOpenedDietitian", false);
        PointRuleActivity screen = MyScreens.launch(RouterHelper::jumpToPointsRule);
        RecyclerView list = screen.findViewById(R.id.rv_point_list);
        // The test waits for exactly three items because it acts on position 2 next.
        TestHost.until(() -> list.getAdapter().getItemCount() == 3);
        // A row off screen has no view holder, so the list is scrolled first and the holder
        // awaited before its button is clicked.
        list.scrollToPosition(2);
        TestHost.until(() -> list.findViewHolderForAdapterPosition(2) != null);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_btn).performClick();
        // getLatestDialog returns the last dialog shown, so the click must have shown it by the
        // time performClick returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof A_ApplyStudioDialog);
        assertTrue(dialog.isShowing());
    }
}
