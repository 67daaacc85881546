/*
 * Checks, as user 1, that the my-studio tab at index 4 shows the dietitian name, earnings, a hint
 * and points taken from the backend. It also checks for two help entries and a visible advert
 * image. Expected values are read from the dietitianAccounts and feeAccounts rows for user 1, so
 * the test follows the data.
 */
package com.studio.sfkr.healthier.view.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.view.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MyStudioFragmentTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Test
    public void showsTheAccountEarningsAndButtons() throws Exception {
        TestHost.signIn("1");
        MainActivity activity = MainScreen.start();
        MainScreen.tabButton(activity, "我的").performClick();
        View my = MainScreen.tab(activity, 4).getView();
        JsonObject account = backend.find("dietitianAccounts", "userId", "1");
        JsonObject fees = backend.find("feeAccounts", "userId", "1");
        TextView name = my.findViewById(R.id.tv_my_name);
        TextView money = my.findViewById(R.id.tv_item_my_money);
        // Name and money are both polled, so the later assertions read loaded values rather than
        // empty views.
        TestHost.until(() -> account.get("dietitianName").getAsString().equals(name.getText().toString())
                && money.getText().length() > 0);
        // The money view must equal the value of the first lager entry, and the second hint must
        // show the title of the small entry at index 2.
        assertEquals(fees.getAsJsonArray("lager").get(0).getAsJsonObject().get("value").getAsString(), money.getText().toString());
        assertEquals(fees.getAsJsonArray("small").get(2).getAsJsonObject().get("title").getAsString(),
                ((TextView) my.findViewById(R.id.tv_my_small_hint_2)).getText().toString());
        // Points are compared as strings, so the number stored must appear in the same form.
        assertEquals(account.get("currentPoints").getAsString(),
                ((TextView) my.findViewById(R.id.tv_my_current_contribution)).getText().toString());
        // The two entry labels and the advert image may load after the account, so they are polled
        // too.
        TestHost.until(() -> MainScreen.text(my, "健康课堂") != null && MainScreen.text(my, "帮助中心") != null
                && my.findViewById(R.id.img_join_wx).getVisibility() == View.VISIBLE);
    }
}
