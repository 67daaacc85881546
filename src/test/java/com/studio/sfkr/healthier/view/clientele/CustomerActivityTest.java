/*
 * Tests the customer profile screen opened via RouterHelper.jumpToClienteRecoed. For c101 it
 * checks the name, the clock-in score and the health items. It also checks that the clock-in chart
 * opens the clock-in history and that a tool entry opens health data for the same id. For c102,
 * who cannot record, it checks the service text and that the chart is hidden.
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
public class CustomerActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void showsTheCustomerHealthDataAndClockInsAndOpensTheClockIns() throws Exception {
        CustomerActivity activity = Screens.open(CustomerActivity.class, () -> RouterHelper.jumpToClienteRecoed("c101"));
        TextView score = activity.findViewById(R.id.tv_score);
        View health = activity.findViewById(R.id.rv_two);
        // The score and an entry in the health grid are both waited for before the name is read.
        TestHost.until(() -> "6.4".equals(score.getText().toString()) && Screens.text(health, "高血压") != null);
        assertEquals("王芳", ((TextView) activity.findViewById(R.id.tv_cliente_name)).getText().toString());
        assertNotNull(Screens.text(health, "收缩压"));
        // The chart card is the entry point to the clock-in history screen.
        activity.findViewById(R.id.cv_chart).performClick();
        HealthyClockInActivity clockIn = Screens.next(activity, HealthyClockInActivity.class);
        assertNotNull(clockIn);
    }

    @Test
    public void aToolButtonOpensItsScreenForTheCustomer() throws Exception {
        CustomerActivity activity = Screens.open(CustomerActivity.class, () -> RouterHelper.jumpToClienteRecoed("c101"));
        View tools = activity.findViewById(R.id.rv_one);
        TestHost.until(() -> Screens.text(tools, "健康数据") != null);
        // Screens.tap is given the text view of the tool entry found inside the tools grid.
        Screens.tap(Screens.text(tools, "健康数据"));
        HealthyDataActivity data = Screens.next(activity, HealthyDataActivity.class);
        assertEquals("c101", data.getIntent().getStringExtra("customerId"));
    }

    @Test
    public void aCustomerWhoCannotRecordHasNoClockInChart() throws Exception {
        CustomerActivity activity = Screens.open(CustomerActivity.class, () -> RouterHelper.jumpToClienteRecoed("c102"));
        TextView name = activity.findViewById(R.id.tv_cliente_name);
        TestHost.until(() -> "张伯".equals(name.getText().toString()));
        assertEquals("终生服务", ((TextView) activity.findViewById(R.id.tv_fw_time)).getText().toString());
        // A customer who cannot record gets no chart at all, not an empty one.
        assertEquals(View.GONE, activity.findViewById(R.id.cv_chart).getVisibility());
    }
}
