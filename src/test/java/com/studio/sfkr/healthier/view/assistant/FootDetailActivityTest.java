/*
 * Opens the detail screen for food 103. Once the title loads, it checks the heat and fat values, a
 * nutrient, and a related food, then opens the nutrients dialog through "more". An unknown id,
 * 999, must produce a not-found toast.
 */
package com.studio.sfkr.healthier.view.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FootDetailActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void showsTheFoodsNutritionAndItsNutrients() throws Exception {
        RouterHelper.jumpToFootDetail("103");
        View screen = Screens.open(FootDetailActivity.class).getWindow().getDecorView();
        TextView title = screen.findViewById(R.id.tv_title);
        // The title marks the food's answer as arrived; the fields below are read without polling.
        TestHost.until(() -> "西兰花".equals(title.getText().toString()));
        assertEquals("27", ((TextView) screen.findViewById(R.id.tv_foot_detail_heat)).getText().toString());
        // Fat is shown with its unit appended, so the whole text including the unit is compared.
        assertEquals("0.6克", ((TextView) screen.findViewById(R.id.tv_foot_detail_fat)).getText().toString());
        assertNotNull(MainScreen.text(screen, "维生素C"));
        assertNotNull(MainScreen.text(screen, "鸡蛋"));
        screen.findViewById(R.id.tv_foot_detail_nutrient_more).performClick();
        // The dialog opened by "more" is searched through its own decor view, not the screen's.
        View nutrients = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The nutrients come with their own answer, which may land after the food's.
        TestHost.until(() -> MainScreen.text(nutrients, "膳食纤维") != null);
        assertNotNull(MainScreen.text(nutrients, "56"));
    }

    @Test
    public void anUnknownFoodIsReported() throws Exception {
        RouterHelper.jumpToFootDetail("999");
        Screens.open(FootDetailActivity.class);
        // The error arrives with the backend's answer, so the toast text is polled for.
        TestHost.until(() -> "食物不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
