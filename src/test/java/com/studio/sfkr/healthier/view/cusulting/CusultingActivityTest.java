package com.studio.sfkr.healthier.view.cusulting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.column.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CusultingActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void listsTheConversationsAndOpensOne() throws Exception {
        RouterHelper.jump("/my/cusulting_home");
        CusultingActivity activity = Screens.open(CusultingActivity.class);
        Screens.until(activity, () -> Screens.shows(activity, "周敏"));
        assertTrue(Screens.shows(activity, "吴刚"));
        assertTrue(Screens.shows(activity, "请问高血压能喝咖啡吗？"));
        // Screens.row climbs from the text to the RecyclerView's direct child, the row that takes
        // the click.
        Screens.row(activity, "吴刚").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CusultingMessageActivity.class.getName(), next.getComponent().getClassName());
        // With the default 0, a missing extra fails the comparison instead of passing.
        assertEquals(102, next.getIntExtra("withUserId", 0));
        assertEquals("吴刚", next.getStringExtra("withUserName"));
    }
}
