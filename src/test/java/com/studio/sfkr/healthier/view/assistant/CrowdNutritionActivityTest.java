/*
 * Opens the crowd nutrition screen and switches crowds through the category list. Each time, it
 * checks the hint and the recommended and vigilant lists. The last switch returns to a crowd with
 * nothing to avoid, and the previous crowd's vigilant entries must be gone.
 */
package com.studio.sfkr.healthier.view.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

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
public class CrowdNutritionActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Test
    public void showsWhatEachCrowdShouldEatAndAvoid() throws Exception {
        TestHost.signIn("1");
        RouterHelper.jumpToCrowdNutrient();
        // The router call comes first; the screen is then opened, and its decor view is searched
        // for the lists.
        View screen = Screens.open(CrowdNutritionActivity.class).getWindow().getDecorView();
        TextView hint = screen.findViewById(R.id.tv_foot_exchange_hint);
        View recommended = screen.findViewById(R.id.rcy_recommend_list);
        View vigilant = screen.findViewById(R.id.rcy_vigilant_list);
        // The first crowd's data is loaded once vitamin C shows in the recommended list, so the
        // hint is read only after that.
        TestHost.until(() -> MainScreen.text(recommended, "维生素C") != null);
        assertEquals("限盐，多吃富含钾的蔬果", hint.getText().toString());
        // Taps the category entry that holds the pregnancy label, which loads that crowd's lists
        // and hint.
        Screens.entry(screen.findViewById(R.id.rcy_foot_categories), MainScreen.text(screen, "孕妇")).performClick();
        // Waits on both lists, because the checks below read the new hint and a note in the
        // vigilant list.
        TestHost.until(() -> MainScreen.text(recommended, "蛋白质") != null && MainScreen.text(vigilant, "膳食纤维") != null);
        assertEquals("保证优质蛋白与叶酸摄入", hint.getText().toString());
        assertNotNull(MainScreen.text(vigilant, "促进肠道蠕动，增加饱腹感"));
        // back to a crowd with nothing to avoid: the last crowd's list goes
        Screens.entry(screen.findViewById(R.id.rcy_foot_categories), MainScreen.text(screen, "高血压")).performClick();
        TestHost.until(() -> MainScreen.text(recommended, "维生素C") != null);
        // Null shows the fibre entry was removed from the vigilant list, not left over from the
        // previous crowd.
        assertNull(MainScreen.text(vigilant, "膳食纤维"));
    }
}
