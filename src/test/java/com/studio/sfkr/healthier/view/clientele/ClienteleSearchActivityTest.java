/*
 * Tests the customer search screen opened from the list's right-hand icon. The search screen first
 * shows the whole list. A phone number typed into its field narrows the rows to the matching
 * customer, and tapping that row opens the customer screen with id "c103". A touched side-bar
 * letter brings its group into view.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClienteleSearchActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void searchingByPhoneFindsTheCustomerAndOpensIt() throws Exception {
        ClienteleRecordActivity list = Screens.open(ClienteleRecordActivity.class, RouterHelper::jumpToClienteleRecoed);
        list.findViewById(R.id.iv_right).performClick();
        ClienteleSearchActivity activity = Screens.next(list, ClienteleSearchActivity.class);
        // The whole list's answer must not land after the search's and replace it.
        TestHost.until(() -> Screens.text(activity, "王芳") != null);
        ((EditText) activity.findViewById(R.id.ed_clientele_search)).setText("13900000013");
        // Both halves are needed: "刘洋" alone would also pass while the unfiltered list is still
        // shown, so "张伯" has to be gone as well.
        TestHost.until(() -> Screens.text(activity, "刘洋") != null && Screens.text(activity, "张伯") == null);
        Screens.tap(Screens.text(activity, "刘洋"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        // The phone typed above belongs to customer c103, the one the tap must open.
        assertEquals("c103", next.getStringExtra("customerId"));
    }

    @Test
    public void touchingALetterGoesToItsGroup() throws Exception {
        ClienteleRecordActivity list = Screens.open(ClienteleRecordActivity.class, RouterHelper::jumpToClienteleRecoed);
        list.findViewById(R.id.iv_right).performClick();
        ClienteleSearchActivity activity = Screens.next(list, ClienteleSearchActivity.class);
        // The letter is touched only once the list has loaded, so there is a group for it to
        // reach.
        TestHost.until(() -> Screens.text(activity, "王芳") != null);
        Screens.touchLetter(activity.findViewById(R.id.sideBar), "Z");
        TestHost.until(() -> Screens.text(activity, "张伯") != null);
    }
}
