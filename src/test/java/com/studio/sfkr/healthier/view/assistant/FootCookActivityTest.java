/*
 * Opens the cooking screen for food 103 and waits until its title and a garlic ingredient show. It
 * then checks a cooking way and another ingredient.
 */
package com.studio.sfkr.healthier.view.assistant;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.home.MainScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootCookActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Test
    public void showsTheDishsIngredientsAndCookingWays() throws Exception {
        TestHost.signIn("1");
        RouterHelper.jumpToFootCook("103");
        View screen = Screens.open(FootCookActivity.class).getWindow().getDecorView();
        TextView title = screen.findViewById(R.id.tv_title);
        // The assertions below do not poll, so they expect their rows to be present once this
        // combined condition holds.
        TestHost.until(() -> "西兰花".equals(title.getText().toString()) && MainScreen.text(screen, "蒜") != null);
        assertNotNull(MainScreen.text(screen, "白灼"));
        assertNotNull(MainScreen.text(screen, "鸡蛋"));
    }
}
