/*
 * Covers adviser "1"'s customer list, opened through the router. A letter touched on the side bar
 * brings its group into view, and a tapped customer opens the customer screen with its id. Typing
 * in the search field filters rows and hides the side bar, and no match swaps the list for the
 * empty view. A token saved as "revoked" ends on the login screen. Most tests first wait for "王芳"
 * so they act on a loaded list.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.view.login.WXLoginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClienteleRecordActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void aTouchedLetterGoesToItsGroupWhoseCustomerOpens() throws Exception {
        ClienteleRecordActivity activity = Screens.open(ClienteleRecordActivity.class, RouterHelper::jumpToClienteleRecoed);
        TestHost.until(() -> Screens.text(activity, "王芳") != null);
        // Touching "Z" must bring that group's header, its customer and the customer's phone into
        // view; the wait covers the list moving.
        Screens.touchLetter(activity.findViewById(R.id.sideBar), "Z");
        TestHost.until(() -> Screens.text(activity, "张伯") != null);
        assertNotNull(Screens.text(activity, "Z"));
        assertNotNull(Screens.text(activity, "13900000012"));
        Screens.tap(Screens.text(activity, "张伯"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the started intent is checked; the customer screen itself is not built here.
        assertEquals(CustomerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c102", next.getStringExtra("customerId"));
    }

    @Test
    public void typingANameFiltersTheList() throws Exception {
        ClienteleRecordActivity activity = Screens.open(ClienteleRecordActivity.class, RouterHelper::jumpToClienteleRecoed);
        TestHost.until(() -> Screens.text(activity, "王芳") != null);
        ((EditText) activity.findViewById(R.id.ed_clientele_search)).setText("刘");
        TestHost.until(() -> Screens.text(activity, "王芳") == null);
        assertNotNull(Screens.text(activity, "刘洋"));
        // While a filter is in the search field, the letter side bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.sideBar).getVisibility());
    }

    @Test
    public void aRevokedSignInSendsTheUserToLogIn() throws Exception {
        // Replaces the token saved by @Before, so the screen opens with the token "revoked"
        // instead of user "1"'s.
        JK724Utils.saveToken("revoked");
        Screens.open(ClienteleRecordActivity.class, RouterHelper::jumpToClienteleRecoed);
        // peekNextStartedActivity looks without removing the intent, so the get below returns that
        // same intent.
        TestHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        ClienteleRecordActivity activity = Screens.open(ClienteleRecordActivity.class, RouterHelper::jumpToClienteleRecoed);
        TestHost.until(() -> Screens.text(activity, "王芳") != null);
        ((EditText) activity.findViewById(R.id.ed_clientele_search)).setText("无此人");
        TestHost.until(() -> activity.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE);
        // With no match, ll_default is shown while ll_date is gone and no customer row remains.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_date).getVisibility());
        assertNull(Screens.text(activity, "王芳"));
    }
}
