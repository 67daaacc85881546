/*
 * Checks the per-customer medical history list. The header shows the customer; each row shows a
 * record's date, author and medication, and a row without medication hides that line and its
 * label. Tapping a row starts AddMedicalActivity with the customer id and the record id, the add
 * button starts it with no record id, and a customer with no records shows no rows and hides the
 * age. open waits for the header and returns the RecyclerView inside the UltimateRecyclerView so
 * that Screens.row can search its rows.
 */
package com.studio.sfkr.healthier.view.medical;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.visit.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedicalActivityTest {
    /**
     * Assigned by open; the tests also use it to reach header views and buttons.
     */
    private MedicalActivity screen;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private RecyclerView open(String customerId) throws Exception {
        screen = Screens.start(() -> RouterHelper.jumpToMedicalHistory(customerId));
        // The header loads asynchronously, so this waits for the phone field. The decor view is
        // passed because text takes any view, including a single row.
        TestHost.until(() -> !text(screen.getWindow().getDecorView(), R.id.tv_cliente_phone).isEmpty());
        // Rows are children of the inner refreshable RecyclerView, not of the UltimateRecyclerView
        // wrapper.
        return ((UltimateRecyclerView) screen.findViewById(R.id.rv_one)).getRefreshableView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCustomersMedicalHistory() throws Exception {
        RecyclerView list = open("c101");
        assertEquals("王芳", text(screen.getWindow().getDecorView(), R.id.tv_cliente_name));
        // The rows can arrive after the header, so this waits again; Screens.row returns null
        // until a row with that text is bound.
        TestHost.until(() -> Screens.row(list, R.id.tv_medical_medical, "高血压二级") != null);
        View row = Screens.row(list, R.id.tv_medical_medical, "高血压二级");
        assertEquals("2026-09-01", text(row, R.id.tv_history_time));
        assertEquals("李华", text(row, R.id.tv_history_person));
        assertEquals("氨氯地平 5mg 每日一次", text(row, R.id.tv_medical_medicine));
        // A record without medication hides the medication and its label.
        View plain = Screens.row(list, R.id.tv_medical_medical, "2型糖尿病");
        assertEquals(View.GONE, plain.findViewById(R.id.tv_medical_medicine_hint).getVisibility());
    }

    @Test
    public void tappingARecordOpensItsDetail() throws Exception {
        RecyclerView list = open("c101");
        TestHost.until(() -> Screens.row(list, R.id.tv_medical_medical, "高血压二级") != null);
        Screens.row(list, R.id.tv_medical_medical, "高血压二级").performClick();
        Intent next = Screens.nextStarted();
        assertEquals(AddMedicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c101", next.getStringExtra("customerId"));
        assertEquals("m401", next.getStringExtra("id"));
    }

    @Test
    public void addOpensAnEmptyRecordForThisCustomer() throws Exception {
        open("c102");
        screen.findViewById(R.id.tv_add_medical).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(AddMedicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c102", next.getStringExtra("customerId"));
        // A null id is the new-record mode, the same mode AddMedicalActivityTest opens with
        // jumpToAddMedical(..., null).
        assertNull(next.getStringExtra("id"));
    }

    @Test
    public void customerWithoutRecordsShowsTheEmptyView() throws Exception {
        RecyclerView list = open("c104");
        // There is no row to wait for, so settle gives the pending loads time to finish before the
        // empty list is checked.
        Screens.settle();
        assertEquals(0, Screens.texts(list, R.id.tv_medical_medical).size());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_cliente_age).getVisibility());
    }
}
