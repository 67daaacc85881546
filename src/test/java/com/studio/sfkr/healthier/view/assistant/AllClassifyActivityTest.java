/*
 * Starts the nutrient-choosing screen for a result from a bare caller activity, passing nt-1. It
 * taps the dietary-fibre row and checks that the screen finishes, returning the tapped item's id.
 */
package com.studio.sfkr.healthier.view.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.home.MainScreen;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllClassifyActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Test
    public void choosingANutrientReturnsIt() throws Exception {
        TestHost.signIn("1");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.jumpToAllClassify(caller, true, "nt-1");
        // Robolectric records the for-result start without launching it, so the screen is built
        // from that Intent.
        AllClassifyActivity screen = Robolectric.buildActivity(AllClassifyActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().get();
        View root = screen.getWindow().getDecorView();
        // The rows come from the backend, so the test waits for the fibre label before tapping its
        // row.
        TestHost.until(() -> MainScreen.text(root, "膳食纤维") != null);
        MainScreen.row(MainScreen.text(root, "膳食纤维")).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(0, shadowOf(screen).getResultCode());
        // The result carries nt-2, not the nt-1 passed in, so it reflects the tapped row; the
        // result code is pinned to 0.
        assertEquals("nt-2", shadowOf(screen).getResultIntent().getStringExtra("id"));
    }
}
