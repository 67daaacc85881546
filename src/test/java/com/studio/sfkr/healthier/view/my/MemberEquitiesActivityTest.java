/*
 * Checks the member privileges screen opened with two ints. The icon row lists the level's
 * privileges, the introduction shows one privilege's text and switches when another icon is
 * tapped, and an unknown level yields no icons.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MemberEquitiesActivityTest {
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
    public void showsTheLevelsPrivilegesAndTheChosenOnesIntroduction() throws Exception {
        MemberEquitiesActivity screen = MyScreens.launch(() -> RouterHelper.jumpToMemberEquities(1, 3));
        ViewGroup icons = screen.findViewById(R.id.ll_member_equities);
        TestHost.until(() -> icons.getChildCount() > 0);
        // assertEquals on the list checks the icons' order as well as their texts.
        assertEquals(Arrays.asList("专属标识", "素材优先", "首页推荐"), MyScreens.texts(icons));
        TextView introduction = screen.findViewById(R.id.tv_member_equities);
        assertEquals("新素材上线时提前一天开放。", introduction.getText().toString());
        // Tapping the third icon replaces the introduction with that privilege's text.
        icons.getChildAt(2).performClick();
        assertEquals("每月获得一次首页推荐位。", introduction.getText().toString());
    }

    @Test
    public void anUnknownLevelShowsNoPrivileges() throws Exception {
        MemberEquitiesActivity screen = MyScreens.launch(() -> RouterHelper.jumpToMemberEquities(0, 9));
        // With no icons to wait for, the test waits until the latest dialog is no longer showing,
        // taken as the sign that the load has finished.
        TestHost.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.ll_member_equities)).getChildCount());
    }
}
