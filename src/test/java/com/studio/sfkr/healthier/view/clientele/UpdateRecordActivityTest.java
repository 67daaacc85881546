/*
 * Tests of the form that edits a customer's record, which is reached from the customer screen by
 * tapping its head row. They cover saving a remark name and a star, replacing the head image
 * through a pick and a crop, refusing a link phone of the wrong length, and closing when the
 * customer fails to load. openFromTheCustomer goes through CustomerActivity so the form receives
 * the intent that screen builds. It then waits until the full name is filled in, which marks the
 * record as loaded. Changes are checked on the customer objects held in the backend's store.
 */
package com.studio.sfkr.healthier.view.clientele;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Switch;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class UpdateRecordActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private UpdateRecordActivity openFromTheCustomer(String customerId) throws Exception {
        CustomerActivity customer = Screens.open(CustomerActivity.class, () -> RouterHelper.jumpToClienteRecoed(customerId));
        customer.findViewById(R.id.rl_user_icon).performClick();
        UpdateRecordActivity activity = Screens.next(customer, UpdateRecordActivity.class);
        TextView fullName = activity.findViewById(R.id.tv_full_name);
        // An empty full name means the record has not arrived yet.
        TestHost.until(() -> fullName.getText().length() > 0);
        return activity;
    }

    @Test
    public void savingTheFormUpdatesTheCustomer() throws Exception {
        // A fresh customer c190, owned by adviser "1", is added to the store, so this test's edits
        // leave c102 alone for the other tests.
        JsonObject customer = new JsonObject();
        customer.addProperty("id", "c190");
        customer.addProperty("adviserId", "1");
        customer.addProperty("name", "sunli");
        customer.addProperty("fullName", "孙丽");
        customer.addProperty("phoneNumber", "13900000090");
        backend.list("visitCustomers").add(customer);
        UpdateRecordActivity activity = openFromTheCustomer("c190");
        assertEquals("孙丽", ((TextView) activity.findViewById(R.id.tv_full_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.tv_remark_name)).setText("小孙");
        ((Switch) activity.findViewById(R.id.switch_star)).setChecked(true);
        activity.findViewById(R.id.tv_record_save).performClick();
        TestHost.until(activity::isFinishing);
        // The backend writes into the same object added above, so the saved values are read back
        // from it directly.
        assertEquals("小孙", customer.get("remarkName").getAsString());
        assertTrue(customer.get("haveStarMark").getAsBoolean());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPictureChosenOnTheHeadRowBecomesTheCustomersHeadImage() throws Exception {
        UpdateRecordActivity activity = openFromTheCustomer("c102");
        // Tapping the head row starts a picker for a result. The test answers with a content Uri,
        // and the screen then starts a crop request on that same Uri.
        activity.findViewById(R.id.ll_head_view).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(picture, crop.getData());
        // The crop result carries the cropped bitmap in the "data" extra.
        Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        // The dialog that appears after cropping must be closed before save is pressed.
        TestHost.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.tv_record_save).performClick();
        TestHost.until(activity::isFinishing);
        // After saving, the stored head image url must contain "/upload/".
        assertTrue(backend.find("visitCustomers", "id", "c102").get("headImgUrl").getAsString().contains("/upload/"));
    }

    @Test
    public void aLinkPhoneOfTheWrongLengthIsRejected() throws Exception {
        // Three digits is the wrong length for a phone number, so save is refused with a toast.
        UpdateRecordActivity activity = openFromTheCustomer("c102");
        ((EditText) activity.findViewById(R.id.ed_my_phone)).setText("139");
        activity.findViewById(R.id.tv_record_save).performClick();
        assertEquals("请输入正确的客户电话", ShadowToast.getTextOfLatestToast());
        // The stored link phone of c102 is expected to stay empty.
        assertEquals("", backend.find("visitCustomers", "id", "c102").get("linkPhoneNumber").getAsString());
    }

    @Test
    public void aCustomerThatFailsToLoadClosesTheScreen() throws Exception {
        // c999 is not in the store, so the form's load fails, the form toasts and then it closes.
        CustomerActivity customer = Screens.open(CustomerActivity.class, () -> RouterHelper.jumpToClienteRecoed("c999"));
        customer.findViewById(R.id.rl_user_icon).performClick();
        UpdateRecordActivity activity = Screens.next(customer, UpdateRecordActivity.class);
        TestHost.until(activity::isFinishing);
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }
}
