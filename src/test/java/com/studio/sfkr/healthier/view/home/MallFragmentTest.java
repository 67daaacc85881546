/*
 * Checks, as user 1, that the mall tab's go-mall button opens a confirmation dialog naming the
 * mini program, and that allowing it in the test environment ends in a toast instead of opening
 * anything.
 */
package com.studio.sfkr.healthier.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.view.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called only so the backend's data is in place; the backend itself is not read here.
        TestHost.backend();
    }

    @Test
    public void goingToTheMallAsksBeforeOpeningTheMiniProgram() throws Exception {
        TestHost.signIn("1");
        MainActivity activity = MainScreen.start();
        // The tab button is tapped first so the fragment at index 3 is shown and has a view to
        // search.
        MainScreen.tabButton(activity, "商城").performClick();
        MainScreen.tab(activity, 3).getView().findViewById(R.id.tv_go_mall).performClick();
        A_CustomAlertDialog dialog = MainScreen.showing(A_CustomAlertDialog.class);
        // The dialog's texts are searched in its own window's decor view, because the dialog is
        // not part of the activity's view tree.
        View decor = dialog.getWindow().getDecorView();
        assertNotNull(MainScreen.text(decor, "即将打开“更健康平台”小程序"));
        MainScreen.text(decor, "允许").performClick();
        assertEquals("未安装微信或微信版本不支持", ShadowToast.getTextOfLatestToast());
    }
}
