/*
 * Tests the screen of one customer's follow-ups, opened through RouterHelper.jumpToVisitCustomer.
 * open() waits until the phone field is filled, which signals that the customer's details have
 * arrived. The visits list is awaited separately by row text through Screens.row, which scrolls a
 * row into view when it has none. Taps are checked by the intent the app started next, without
 * opening that screen.
 */
package com.studio.sfkr.healthier.view.visit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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
public class VisitCustomerActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /**
     * Taking a View lets the same helper read both the screen's decor view and a single list row.
     */
    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private VisitCustomerActivity open(String customerId) throws Exception {
        VisitCustomerActivity screen = Screens.start(() -> RouterHelper.jumpToVisitCustomer(customerId));
        TestHost.until(() -> !text(screen.getWindow().getDecorView(), R.id.tv_cliente_phone).isEmpty());
        return screen;
    }

    @Test
    public void showsTheCustomerAndTheirVisits() throws Exception {
        VisitCustomerActivity screen = open("c101");
        assertEquals("王芳", text(screen.getWindow().getDecorView(), R.id.tv_cliente_name));
        assertEquals("13900000011", text(screen.getWindow().getDecorView(), R.id.tv_cliente_phone));
        assertEquals("45", text(screen.getWindow().getDecorView(), R.id.tv_cliente_age));
        RecyclerView list = screen.findViewById(R.id.rv_one);
        // The visits arrive after the customer's details, so the row is awaited even after open()
        // has returned.
        TestHost.until(() -> Screens.row(list, R.id.tv_visit_content, "电话回访，血压控制平稳，提醒按时服药") != null);
        View row = Screens.row(list, R.id.tv_visit_content, "电话回访，血压控制平稳，提醒按时服药");
        assertEquals("李华", text(row, R.id.tv_visit_person));
        // The visit time is shown as the day only.
        assertEquals("2026-11-28", text(row, R.id.tv_visit_time));
    }

    @Test
    public void tappingAVisitOpensItsDetail() throws Exception {
        RecyclerView list = open("c101").findViewById(R.id.rv_one);
        TestHost.until(() -> Screens.row(list, R.id.tv_visit_content, "电话回访，血压控制平稳，提醒按时服药") != null);
        Screens.row(list, R.id.tv_visit_content, "电话回访，血压控制平稳，提醒按时服药").performClick();
        // Screens.start already took the intent that opened this screen, so the next started
        // intent is the one from the click.
        Intent next = Screens.nextStarted();
        assertEquals(VisitDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c101", next.getStringExtra("customerId"));
        // The detail screen gets both the customer id and the record's id.
        assertEquals("f201", next.getStringExtra("id"));
    }

    @Test
    public void addOpensTheFormForThisCustomer() throws Exception {
        open("c102").findViewById(R.id.tv_add_visit).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(AddVisitActivity.class.getName(), next.getComponent().getClassName());
        // The add form is opened with this customer's id, so it fills in that customer.
        assertEquals("c102", next.getStringExtra("customerId"));
    }

    @Test
    public void customerWithoutVisitsOrAgeOrContactPhone() throws Exception {
        VisitCustomerActivity screen = open("c104");
        // The account phone stands in for the missing contact phone, and an age of 0 is hidden.
        assertEquals("13900000014", text(screen.getWindow().getDecorView(), R.id.tv_cliente_phone));
        // An age of 0 hides the age view rather than showing "0".
        assertEquals(View.GONE, screen.findViewById(R.id.tv_cliente_age).getVisibility());
        RecyclerView list = screen.findViewById(R.id.rv_one);
        // An empty list gives nothing to wait for, so settle lets the load return before counting.
        Screens.settle();
        assertEquals(0, Screens.texts(list, R.id.tv_visit_content).size());
    }
}
