package com.studio.sfkr.healthier.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.main.ApplyStudioActivity;
import com.studio.sfkr.healthier.view.my.MyScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class OccupationTabActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        // Resetting first keeps one test's saved occupations from reaching the next.
        MyScreens.resetData(backend);
        TestHost.signIn("1");
    }

    /** The picker as the application form opens it, with the occupations chosen there. */
    private static OccupationTabActivity openPicker() throws Exception {
        ApplyStudioActivity form = MyScreens.launch(() -> RouterHelper.jump("/login/apply-studio"));
        // Waits for the form's network load, since until then the field does not show the saved
        // choices.
        TestHost.until(() -> MyScreens.texts(form.findViewById(R.id.tv_studio_type)).contains("营养师|健康管理师"));
        form.findViewById(R.id.tv_studio_type).performClick();
        // Robolectric records the request but does not start the picker, so the test builds it
        // from the recorded Intent.
        Intent intent = shadowOf(form).getNextStartedActivityForResult().intent;
        OccupationTabActivity picker = Robolectric.buildActivity(OccupationTabActivity.class, intent).setup().get();
        ViewGroup offered = picker.findViewById(R.id.tag_Host_text);
        TestHost.until(() -> offered.getChildCount() == 6);
        return picker;
    }

    private static View offered(OccupationTabActivity picker, String name) {
        ViewGroup offered = picker.findViewById(R.id.tag_Host_text);
        for (int i = 0; i < offered.getChildCount(); i++) {
            if (MyScreens.texts(offered.getChildAt(i)).contains(name)) {
                return offered.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not offered");
    }

    @Test
    public void choosingAnOccupationReturnsTheChoice() throws Exception {
        OccupationTabActivity picker = openPicker();
        assertEquals(Arrays.asList("营养师", "健康管理师"), MyScreens.texts(picker.findViewById(R.id.tag_text)));
        offered(picker, "医生").performClick();
        assertEquals(Arrays.asList("营养师", "健康管理师", "医生"), MyScreens.texts(picker.findViewById(R.id.tag_text)));
        picker.findViewById(R.id.tv_right).performClick();
        // Result code 11 and the "tabs" list are what the form receives back.
        assertEquals(11, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList("营养师", "健康管理师", "医生"), shadowOf(picker).getResultIntent().getStringArrayListExtra("tabs"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void anOccupationChosenTwiceOrASixthIsRefused() throws Exception {
        OccupationTabActivity picker = openPicker();
        // Tapping an already chosen occupation is refused with a toast.
        offered(picker, "营养师").performClick();
        assertEquals("此职业已存在", ShadowToast.getTextOfLatestToast());
        // Three more taps make five chosen, so the next tap would be the sixth and is refused.
        offered(picker, "医生").performClick();
        offered(picker, "护士").performClick();
        offered(picker, "药剂师").performClick();
        offered(picker, "健身教练").performClick();
        assertEquals("最多5个职业", ShadowToast.getTextOfLatestToast());
        assertEquals(5, ((ViewGroup) picker.findViewById(R.id.tag_text)).getChildCount());
    }
}
