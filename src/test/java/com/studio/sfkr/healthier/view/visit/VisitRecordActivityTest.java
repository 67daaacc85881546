/*
 * Tests the list of customers with their latest follow-up, opened through
 * RouterHelper.jumpToVisitRecoed. open() keeps the screen and list in fields for the tests that
 * act on the screen after the rows arrive, and it waits for the "王芳" row as the sign that the list
 * has loaded. Searching, tapping a row and the add button are each checked by what the list then
 * shows or which intent starts.
 */
package com.studio.sfkr.healthier.view.visit;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VisitRecordActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /**
     * Set by open(); JUnit builds a new instance for each test, so nothing carries over between
     * tests.
     */
    private VisitRecordActivity screen;
    private RecyclerView list;

    private RecyclerView open() throws Exception {
        screen = Screens.start(RouterHelper::jumpToVisitRecoed);
        list = screen.findViewById(R.id.rv_visit);
        // Screens.row scrolls each row into view while searching, so this wait also works when the
        // customer's row starts off screen.
        TestHost.until(() -> Screens.row(list, R.id.tv_visit_name, "王芳") != null);
        return list;
    }

    @Test
    public void listsCustomersWithTheirLatestFollowUp() throws Exception {
        View row = Screens.row(open(), R.id.tv_visit_name, "王芳");
        assertEquals("13900000011", ((TextView) row.findViewById(R.id.tv_visit_phone)).getText().toString());
        // The time text is the latest follow-up day, then two spaces, then "随访".
        assertEquals("2026-11-28  随访", ((TextView) row.findViewById(R.id.tv_visit_time)).getText().toString());
    }

    @Test
    public void searchShowsOnlyMatchingCustomers() throws Exception {
        open();
        ((EditText) screen.findViewById(R.id.ed_clientele_search)).setText("张");
        // Comparing with a one-element list requires the other customers to be filtered out, not
        // just the match to be present.
        TestHost.until(() -> Screens.texts(list, R.id.tv_visit_name).equals(Collections.singletonList("张伟")));
    }

    @Test
    public void tappingACustomerOpensTheirVisits() throws Exception {
        Screens.row(open(), R.id.tv_visit_name, "王芳").performClick();
        Intent next = Screens.nextStarted();
        assertEquals(VisitCustomerActivity.class.getName(), next.getComponent().getClassName());
        // The customer's id travels in the intent's "customerId" extra.
        assertEquals("c101", next.getStringExtra("customerId"));
    }

    @Test
    public void addOpensTheVisitForm() throws Exception {
        open();
        // The title bar's right-hand view is the add button, and it opens the empty visit form.
        screen.findViewById(R.id.tv_right).performClick();
        assertEquals(AddVisitActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }
}
