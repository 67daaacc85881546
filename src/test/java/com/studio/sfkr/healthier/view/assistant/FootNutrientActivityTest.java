/*
 * Robolectric tests of the screen that ranks foods by one nutrient, opened from the intent that
 * RouterHelper.jumpToFootNutrient starts with a nutrient id. The first test checks the nutrient's
 * description and that the food richer in it sits above the other. The second switches to another
 * nutrient through the all-classes screen and the result it returns. The backend is started once
 * per class, and user "1" is signed in before each test.
 */
package com.studio.sfkr.healthier.view.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
public class FootNutrientActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void ranksTheFoodsRichestInTheNutrientFirst() throws Exception {
        RouterHelper.jumpToFootNutrient("nt-1");
        View screen = Screens.open(FootNutrientActivity.class).getWindow().getDecorView();
        // Both amounts must be shown before the rows are compared, since their top positions only
        // mean something once both rows are laid out.
        TestHost.until(() -> MainScreen.text(screen, "蛋白质：10.1克/100克") != null && MainScreen.text(screen, "蛋白质：0.7克/100克") != null);
        assertEquals("构成人体组织的重要成分", ((TextView) screen.findViewById(R.id.tv_nutrient_describe)).getText().toString());
        View oats = MainScreen.row(MainScreen.text(screen, "燕麦"));
        View potato = MainScreen.row(MainScreen.text(screen, "红薯"));
        // A smaller getTop means the 燕麦 row sits higher in the list than the 红薯 row.
        assertTrue(oats.getTop() < potato.getTop());
    }

    @Test
    public void aNutrientChosenFromAllClassesReplacesTheRanking() throws Exception {
        RouterHelper.jumpToFootNutrient("nt-1");
        FootNutrientActivity activity = Screens.open(FootNutrientActivity.class);
        View screen = activity.getWindow().getDecorView();
        TestHost.until(() -> MainScreen.text(screen, "燕麦") != null);
        screen.findViewById(R.id.rl_more_tabs).performClick();
        // The all-classes screen is started for a result, so its intent is taken from the
        // activity's shadow instead of from Screens.nextStarted.
        Intent allClasses = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AllClassifyActivity.class.getName(), allClasses.getComponent().getClassName());
        // Hands the activity the data the all-classes screen returns, with the chosen nutrient id
        // nt-3 under "id".
        shadowOf(activity).receiveResult(allClasses, 0, new Intent().putExtra("id", "nt-3"));
        // Either amount is enough, because the condition only needs the new nutrient's ranking to
        // have replaced the old one.
        TestHost.until(() -> MainScreen.text(screen, "维生素C：56毫克/100克") != null || MainScreen.text(screen, "维生素C：4毫克/100克") != null);
        assertEquals("抗氧化，促进铁吸收", ((TextView) screen.findViewById(R.id.tv_nutrient_describe)).getText().toString());
    }
}
