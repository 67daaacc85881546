/*
 * Robolectric test of the nutrient list screen. It loads the nutrients with their descriptions,
 * and tapping one records a start of the ranking screen with that nutrient's id under
 * "nutrientId". With a single test, the sign-in happens inside the test itself.
 */
package com.studio.sfkr.healthier.view.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.home.MainScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FootNutrientRankingActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Test
    public void listsNutrientsAndOpensTheRankingOfOne() throws Exception {
        TestHost.signIn("1");
        RouterHelper.jumpToFootNutrientRanking();
        View screen = Screens.open(FootNutrientRankingActivity.class).getWindow().getDecorView();
        TestHost.until(() -> MainScreen.text(screen, "膳食纤维") != null);
        assertNotNull(MainScreen.text(screen, "促进肠道蠕动，增加饱腹感"));
        MainScreen.row(MainScreen.text(screen, "膳食纤维")).performClick();
        // The ranking screen is not built; only its intent is checked, and the tapped 膳食纤维 row
        // must map to nt-2.
        Intent ranking = Screens.nextStarted();
        assertEquals(FootNutrientActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("nt-2", ranking.getStringExtra("nutrientId"));
    }
}
