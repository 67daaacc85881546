/*
 * Tests the add-customer form reached from the customer list's add button while signed in as
 * adviser "1". Each test fills the form's views directly, then reads either the "visitCustomers"
 * collection of the shared backend or the latest toast. Saving stores the customer, and a number
 * that already belongs to a customer hides the form. A seven-digit number is refused. A number
 * that hides the name row, followed by an unknown number, brings that row back, but saving still
 * asks for the sex.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AddRecordActivitysTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /**
     * Goes the way a user does, opening the list screen through the router and then tapping its
     * add button; Screens.next is expected to hand back the form as the screen the list started.
     */
    private AddRecordActivitys openFromTheList() {
        ClienteleRecordActivity list = Screens.open(ClienteleRecordActivity.class, RouterHelper::jumpToClienteleRecoed);
        list.findViewById(R.id.iv_add_right).performClick();
        return Screens.next(list, AddRecordActivitys.class);
    }

    @Test
    public void savingTheFormAddsTheCustomer() throws Exception {
        AddRecordActivitys activity = openFromTheList();
        ((EditText) activity.findViewById(R.id.ed_my_phone)).setText("13900000099");
        ((EditText) activity.findViewById(R.id.tv_full_name)).setText("赵敏");
        activity.findViewById(R.id.ll_sex).performClick();
        // The sex is picked through the dialog's option text; the assertion below expects that
        // option to be stored as gender "0".
        Screens.inDialog("女").performClick();
        ((TextView) activity.findViewById(R.id.tv_birthday)).setText("1990-3-5");
        activity.findViewById(R.id.tv_record_save).performClick();
        // The screen finishing marks the save as done before the backend is read.
        TestHost.until(activity::isFinishing);
        JsonObject stored = backend.find("visitCustomers", "phoneNumber", "13900000099");
        assertEquals("赵敏", stored.get("fullName").getAsString());
        assertEquals("0", stored.get("gender").getAsString());
        assertEquals("1990-03-05T00:00:00", stored.get("birthday").getAsString());
        // adviserId comes from the sign-in "1", not from any field on the form.
        assertEquals("1", stored.get("adviserId").getAsString());
    }

    @Test
    public void aNumberThatIsAlreadyACustomerHidesTheForm() throws Exception {
        AddRecordActivitys activity = openFromTheList();
        ((EditText) activity.findViewById(R.id.ed_my_phone)).setText("13900000011");
        // There is no save tap here: typing the number alone is expected to hide the info block
        // and raise the toast.
        TestHost.until(() -> activity.findViewById(R.id.ll_add_record_info).getVisibility() == View.GONE);
        assertEquals("TA已是您的客户~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortNumberIsNotSent() throws Exception {
        AddRecordActivitys activity = openFromTheList();
        ((EditText) activity.findViewById(R.id.ed_my_phone)).setText("1390000");
        ((EditText) activity.findViewById(R.id.tv_full_name)).setText("钱多");
        activity.findViewById(R.id.tv_record_save).performClick();
        // Checked right after the tap with no wait, so the seven-digit number is refused on the
        // spot, and nothing is stored under the typed name.
        assertEquals("请输入正确的客户电话", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("visitCustomers", "fullName", "钱多"));
    }

    @Test
    public void anUnknownNumberAfterAnAppUserAsksForTheSex() throws Exception {
        AddRecordActivitys activity = openFromTheList();
        EditText phone = activity.findViewById(R.id.ed_my_phone);
        phone.setText("13800000002");
        // The first number hides the name row, and switching to an unknown one must show it again.
        // No sex is picked in this test, so saving stops at the sex prompt and no customer is
        // stored.
        TestHost.until(() -> activity.findViewById(R.id.rl_full_name).getVisibility() == View.GONE);
        phone.setText("13900000098");
        TestHost.until(() -> activity.findViewById(R.id.rl_full_name).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.tv_full_name)).setText("周青");
        ((TextView) activity.findViewById(R.id.tv_birthday)).setText("1991-4-6");
        activity.findViewById(R.id.tv_record_save).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        assertNull(backend.find("visitCustomers", "phoneNumber", "13900000098"));
    }
}
