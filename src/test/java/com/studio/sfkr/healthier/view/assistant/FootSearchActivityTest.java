/*
 * Robolectric tests of the food search screen. Text typed into the search field lists the matching
 * foods with their energy, or shows an empty hint when nothing matches. Each test opens the screen
 * from the intent that jumpToFootSearchActivity(false) starts, with the class's backend running
 * and user "1" signed in.
 */
package com.studio.sfkr.healthier.view.assistant;

import android.view.View;
import android.widget.EditText;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.home.MainScreen;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootSearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void typingANameFindsTheFood() throws Exception {
        RouterHelper.jumpToFootSearchActivity(false);
        View screen = Screens.open(FootSearchActivity.class).getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.ed_foot_search)).setText("西兰");
        // Only part of the name is typed, so the food must be found by a fragment of its name.
        TestHost.until(() -> MainScreen.text(screen, "西兰花") != null && MainScreen.text(screen, "能量：27千卡/100克") != null);
    }

    @Test
    public void aNameWithoutFoodsShowsTheEmptyHint() throws Exception {
        RouterHelper.jumpToFootSearchActivity(false);
        View screen = Screens.open(FootSearchActivity.class).getWindow().getDecorView();
        ((EditText) screen.findViewById(R.id.ed_foot_search)).setText("咖啡");
        // The hint view may exist while hidden, so isShown is required as well as its presence.
        TestHost.until(() -> MainScreen.text(screen, "暂无相关食物~") != null && MainScreen.text(screen, "暂无相关食物~").isShown());
    }
}
