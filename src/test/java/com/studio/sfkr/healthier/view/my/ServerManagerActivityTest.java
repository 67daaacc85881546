package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServerManagerActivityTest {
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
    public void showsTheDirectionsServedAndTheOthersWithTheirRequestState() throws Exception {
        ServerManagerActivity screen = MyScreens.launch(RouterHelper::jumpToServerManager);
        ViewGroup joined = screen.findViewById(R.id.ll_server_join_list);
        ViewGroup others = screen.findViewById(R.id.ll_server_un_join_list);
        // Both counts are awaited in one condition, so no assertion runs while either container is
        // still filling.
        TestHost.until(() -> joined.getChildCount() == 1 && others.getChildCount() == 2);
        List<String> served = MyScreens.texts(joined);
        assertTrue(served.containsAll(Arrays.asList("体重管理", "128人参与", "正在服务 12 个客户")));
        // The first other direction is the one already requested, so it shows "审核中" beside its
        // participant count.
        assertTrue(MyScreens.texts(others.getChildAt(0)).containsAll(Arrays.asList("控糖管理", "64人参与", "审核中")));
        List<String> notRequested = MyScreens.texts(others.getChildAt(1));
        assertTrue(notRequested.contains("孕产营养"));
        // This direction has not been requested, and the screen is expected to leave out a "0人参与"
        // participant line for it.
        assertFalse(notRequested.contains("0人参与"));
    }
}
