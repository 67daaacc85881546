/*
 * Robolectric tests of the health-data screen for a customer. Each test opens the screen through a
 * RouterHelper jump, waits through TestHost until the backend's answer has reached the views, and
 * then reads the level, score, record and visibility fields. The backend is started once for the
 * class, and user "1" is signed in before every test, so each screen loads under that user's
 * session.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthyDataActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void showsTheChosenIndicatorWithItsRecords() throws Exception {
        // Besides customer c101, the jump passes two further ids that pick which indicator the
        // screen starts on. The range, level and score asserted below belong to that choice.
        HealthyDataActivity activity = Screens.open(HealthyDataActivity.class, () -> RouterHelper.jumpHealthyData("c101", "ht1", "hi2"));
        TextView scope = activity.findViewById(R.id.tv_scope);
        // The test waits for the range text and a record value together, so the assertions below
        // never run against a screen that is only half filled.
        TestHost.until(() -> scope.getText().toString().contains("60mmHg~90mmHg") && Screens.text(activity, "92mmHg") != null);
        assertEquals("中度风险", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("78", ((TextView) activity.findViewById(R.id.tv_score)).getText().toString());
        assertNotNull(Screens.text(activity.findViewById(R.id.rv_record_list), "88mmHg"));
    }

    @Test
    public void choosingAnotherTopicShowsItsIndicators() throws Exception {
        HealthyDataActivity activity = Screens.open(HealthyDataActivity.class, () -> RouterHelper.jumpHealthyData("c101"));
        View topics = activity.findViewById(R.id.rv_type_list);
        // The topic list and the default topic's indicator must both be shown before the tap.
        // Otherwise the tap could come before the topic row exists.
        TestHost.until(() -> Screens.text(topics, "糖尿病") != null && Screens.text(activity, "收缩压") != null);
        Screens.tap(Screens.text(topics, "糖尿病"));
        TestHost.until(() -> Screens.text(activity, "6.8mmol/L") != null);
        assertEquals("低风险", ((TextView) activity.findViewById(R.id.tv_level)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_jg).getVisibility());
    }

    @Test
    public void aCustomerWithoutDataShowsTheEmptyCard() throws Exception {
        HealthyDataActivity activity = Screens.open(HealthyDataActivity.class, () -> RouterHelper.jumpHealthyData("c102"));
        // Customer c102 is expected to have no health data, so only the empty card is awaited. The
        // content card must then be gone.
        TestHost.until(() -> activity.findViewById(R.id.cv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.cv_content).getVisibility());
    }
}
