/*
 * Exercises the medical-record screen in its two modes. With a null id it creates a new record for
 * the customer, dated today. With an existing id it opens read-only; the update button first
 * unlocks the fields, then validates and saves them, and the void button deletes the record. Tests
 * seed records with Screens.add, fill the form by setting EditText text and clicking, wait for the
 * activity to finish, then read the backend collection diseaseRecords to check what was stored.
 */
package com.studio.sfkr.healthier.view.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.visit.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AddMedicalActivityTest {
    private static BackendStandIn backend;
    /**
     * Set by each test, or by openRecord, so the text and type helpers can reach the screen's
     * views.
     */
    private AddMedicalActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void openRecord(String customerId, String id) throws Exception {
        screen = Screens.start(() -> RouterHelper.jumpToAddMedical(customerId, id));
        // Waits until both the record field and the customer phone are filled, so neither the
        // record load nor the customer load is still pending when assertions run.
        TestHost.until(() -> !text(R.id.ed_medical_hint).isEmpty() && !text(R.id.tv_cliente_phone).isEmpty());
    }

    @Test
    public void addsARecordDatedToday() throws Exception {
        screen = Screens.start(() -> RouterHelper.jumpToAddMedical("c102", null));
        // A new record has no record text to wait for, so the test waits for the customer name
        // instead.
        TestHost.until(() -> text(R.id.tv_cliente_name).equals("张伟"));
        LocalDate today = LocalDate.now();
        // The label is not zero-padded. For the fifth of March it would read year-3-5, built from
        // getMonthValue and getDayOfMonth.
        assertEquals(today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth(), text(R.id.tv_birthday));
        type(R.id.ed_medical_hint, "轻度脂肪肝");
        type(R.id.ed_medical_medicine, "控制饮食，每周运动三次");
        screen.findViewById(R.id.tv_save_medical).performClick();
        TestHost.until(screen::isFinishing);
        // The new record's id is unknown, so the whole collection is scanned and the record is
        // matched by its text; if several match, the last one wins.
        JsonObject record = null;
        for (JsonElement e : backend.list("diseaseRecords")) {
            if (e.getAsJsonObject().get("record").getAsString().equals("轻度脂肪肝")) {
                record = e.getAsJsonObject();
            }
        }
        assertEquals("c102", record.get("customerId").getAsString());
        // The stored date is LocalDate's padded yyyy-MM-dd form with a midnight time appended,
        // unlike the unpadded label checked above.
        assertEquals(today + "T00:00:00", record.get("recordDate").getAsString());
        assertEquals("控制饮食，每周运动三次", record.get("medication").getAsString());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsARecordReadOnly() throws Exception {
        openRecord("c101", "m401");
        assertEquals("病史详情", text(R.id.tv_title));
        assertEquals("高血压二级", text(R.id.ed_medical_hint));
        assertEquals("氨氯地平 5mg 每日一次", text(R.id.ed_medical_medicine));
        assertEquals("2026-09-01", text(R.id.tv_birthday));
        assertEquals("李华", text(R.id.ed_history_person));
        assertEquals("45", text(R.id.tv_cliente_age));
        // Read-only mode hides the save button and makes the fields unfocusable, so nothing can be
        // typed until update is pressed.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_save_medical).getVisibility());
        assertFalse(screen.findViewById(R.id.ed_medical_hint).isFocusable());
    }

    @Test
    public void editingSavesTheRecord() throws Exception {
        Screens.add(backend, "diseaseRecords", "{\"id\":\"m-edit\",\"customerId\":\"c103\",\"recordDate\":\"2023-05-06T00:00:00\","
                + "\"record\":\"过敏性鼻炎\",\"medication\":\"\",\"creatorUserName\":\"李华\"}");
        openRecord("c103", "m-edit");
        // The first click only unlocks the fields; the second click, after typing, saves and
        // closes the screen.
        screen.findViewById(R.id.tv_medical_update).performClick();
        type(R.id.ed_medical_medicine, "氯雷他定 10mg 每日一次");
        screen.findViewById(R.id.tv_medical_update).performClick();
        TestHost.until(screen::isFinishing);
        JsonObject record = backend.find("diseaseRecords", "id", "m-edit");
        assertEquals("氯雷他定 10mg 每日一次", record.get("medication").getAsString());
        // The date was not edited, so saving must keep the original stored value.
        assertEquals("2023-05-06T00:00:00", record.get("recordDate").getAsString());
    }

    @Test
    public void aRejectedSaveKeepsTheFieldsEditable() throws Exception {
        Screens.add(backend, "diseaseRecords", "{\"id\":\"m-fix\",\"customerId\":\"c103\",\"recordDate\":\"2023-03-02T00:00:00\","
                + "\"record\":\"慢性胃炎\",\"medication\":\"\",\"creatorUserName\":\"李华\"}");
        openRecord("c103", "m-fix");
        screen.findViewById(R.id.tv_medical_update).performClick();
        // Emptying the record text makes the second click fail validation. A toast appears, the
        // fields stay editable and the button keeps its save label, so a third click can still
        // save.
        type(R.id.ed_medical_hint, "");
        screen.findViewById(R.id.tv_medical_update).performClick();
        assertEquals("请输入病史记录", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.findViewById(R.id.ed_medical_hint).isFocusable());
        assertEquals("保存", text(R.id.tv_medical_update));
        type(R.id.ed_medical_hint, "慢性浅表性胃炎");
        screen.findViewById(R.id.tv_medical_update).performClick();
        TestHost.until(screen::isFinishing);
        assertEquals("慢性浅表性胃炎", backend.find("diseaseRecords", "id", "m-fix").get("record").getAsString());
    }

    @Test
    public void voidingRemovesTheRecord() throws Exception {
        Screens.add(backend, "diseaseRecords", "{\"id\":\"m-void\",\"customerId\":\"c103\",\"recordDate\":\"2022-01-15T00:00:00\","
                + "\"record\":\"误录的记录\",\"medication\":\"\",\"creatorUserName\":\"李华\"}");
        openRecord("c103", "m-void");
        screen.findViewById(R.id.tv_medical_cance).performClick();
        TestHost.until(screen::isFinishing);
        // find returns null when nothing matches, which proves voiding deleted the record from the
        // store.
        assertEquals(null, backend.find("diseaseRecords", "id", "m-void"));
        assertEquals("作废成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordTextIsRequired() throws Exception {
        // Counted beforehand to prove that the rejected save added nothing.
        int before = backend.list("diseaseRecords").size();
        screen = Screens.start(() -> RouterHelper.jumpToAddMedical("c102", null));
        type(R.id.ed_medical_medicine, "按时服药");
        screen.findViewById(R.id.tv_save_medical).performClick();
        assertEquals("请输入病史记录", ShadowToast.getTextOfLatestToast());
        // Validation fails before any request is made, so the screen stays open.
        assertFalse(screen.isFinishing());
        assertEquals(before, backend.list("diseaseRecords").size());
    }
}
