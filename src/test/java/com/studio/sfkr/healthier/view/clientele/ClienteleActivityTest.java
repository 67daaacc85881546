/*
 * Opens the customer detail screen straight from an explicit Intent carrying customerId "c101",
 * skipping the router. It checks the shown phone, add type and service period, then checks that
 * its buttons start the edit form and the customer list.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClienteleActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called only for its effect; the returned backend is not kept, since these tests read
        // only the screen.
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void showsTheCustomerAndOpensTheEditForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClienteleActivity.class).putExtra("customerId", "c101");
        ClienteleActivity activity = Robolectric.buildActivity(ClienteleActivity.class, intent).setup().get();
        TextView phone = activity.findViewById(R.id.tv_cliente_phone);
        // The phone text is the condition waited on before the other fields are read.
        TestHost.until(() -> "13900000011".equals(phone.getText().toString()));
        assertEquals("扫码添加", ((TextView) activity.findViewById(R.id.tv_add_type)).getText().toString());
        // The service period is shown as start and end dates joined by "～", with dots between the
        // date parts.
        assertEquals("2026.01.01～2027.06.30", ((TextView) activity.findViewById(R.id.tv_server_time)).getText().toString());
        activity.findViewById(R.id.rl_user_icon).performClick();
        UpdateRecordActivity edit = Screens.next(activity, UpdateRecordActivity.class);
        // The edit form must receive the same customerId this screen was opened with.
        assertEquals("c101", edit.getIntent().getStringExtra("customerId"));
    }

    @Test
    public void theManagementButtonsOpenTheirScreens() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClienteleActivity.class).putExtra("customerId", "c101");
        ClienteleActivity activity = Robolectric.buildActivity(ClienteleActivity.class, intent).setup().get();
        View tools = activity.findViewById(R.id.rv_one);
        View management = activity.findViewById(R.id.rv_two);
        // The tools grid and the management grid are checked separately, so the wait covers an
        // entry from each before tapping.
        TestHost.until(() -> Screens.text(tools, "健康打卡") != null && Screens.text(management, "客户档案") != null);
        Screens.tap(Screens.text(management, "客户档案"));
        Screens.next(activity, ClienteleRecordActivity.class);
    }
}
