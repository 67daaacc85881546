/*
 * Robolectric tests of the food-ingredient screen, opened the way the app routes to it. Each test
 * calls a RouterHelper jump, then Screens.open builds the activity from the intent that jump
 * started and reads its decor view. The backend is started once for the class, and user "1" is
 * signed in before every test, so the screen loads its categories and foods from that backend.
 * Passing true to jumpToFootIngredient gives the exchange list with portions and its hint; false
 * gives the plain list with energy per 100 grams.
 */
package com.studio.sfkr.healthier.view.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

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
public class FootIngredientActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void listsTheFirstCategorysFoodsWithTheirEnergy() throws Exception {
        // The jump must come before Screens.open, because open takes the next started intent as
        // the activity's launch intent.
        RouterHelper.jumpToFootIngredient(false);
        View screen = Screens.open(FootIngredientActivity.class).getWindow().getDecorView();
        // Foods arrive after setup, so the checks wait for a food of the first category. 西兰花
        // belongs to another category and must stay absent.
        TestHost.until(() -> MainScreen.text(screen, "红薯") != null);
        assertEquals("食物成分", MainScreen.text(screen, "食物成分").getText().toString());
        assertEquals(View.VISIBLE, MainScreen.text(screen, "能量：338千卡/100克").getVisibility());
        assertNull(MainScreen.text(screen, "西兰花"));
    }

    @Test
    public void pickingACategoryListsItsFoods() throws Exception {
        RouterHelper.jumpToFootIngredient(false);
        View screen = Screens.open(FootIngredientActivity.class).getWindow().getDecorView();
        // The first category's foods load first; a tap before they arrive would be overwritten.
        TestHost.until(() -> MainScreen.text(screen, "蔬菜类") != null && MainScreen.text(screen, "燕麦") != null);
        // Screens.entry climbs from the label to the direct child of the category list that holds
        // it, so the click lands on the row rather than on the text view.
        Screens.entry(screen.findViewById(R.id.rcy_foot_categories), MainScreen.text(screen, "蔬菜类")).performClick();
        // Both halves are needed. The new category's food must appear and the first category's 燕麦
        // must be gone, which shows the list was replaced rather than appended to.
        TestHost.until(() -> MainScreen.text(screen, "西兰花") != null && MainScreen.text(screen, "燕麦") == null);
    }

    @Test
    public void theExchangeListShowsPortions() throws Exception {
        RouterHelper.jumpToFootIngredient(true);
        View screen = Screens.open(FootIngredientActivity.class).getWindow().getDecorView();
        TestHost.until(() -> MainScreen.text(screen, "25克/份") != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_foot_exchange_hint).getVisibility());
    }

    @Test
    public void tappingAFoodOpensItsDetail() throws Exception {
        RouterHelper.jumpToFootIngredient(false);
        View screen = Screens.open(FootIngredientActivity.class).getWindow().getDecorView();
        TestHost.until(() -> MainScreen.text(screen, "红薯") != null);
        MainScreen.row(MainScreen.text(screen, "红薯")).performClick();
        // The detail screen is only recorded as started, not built. Its intent carries the tapped
        // food's id as the "foodId" extra.
        Intent detail = Screens.nextStarted();
        assertEquals(FootDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("foodId"));
    }
}
