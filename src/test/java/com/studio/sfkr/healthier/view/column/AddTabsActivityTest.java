/*
 * Tests of the tag picker, which is opened for a result with the tags chosen so far and a type
 * number. The type decides which rules apply; for example, with type 0 an empty choice is refused.
 * open builds a plain Activity as the caller, runs the router jump from it and builds the picker
 * from the intent it started, so the picker sees the same extras as when opened from the app's
 * screens. The chosen tags come back as a string list in the "tabs" extra.
 */
package com.studio.sfkr.healthier.view.column;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AddTabsActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /** Opens the picker as the studio and profile screens do, with the tags chosen so far. */
    private static AddTabsActivity open(int type, String... chosen) throws Exception {
        // A bare Activity serves as the caller, so that the picker's intent can be captured with
        // getNextStartedActivityForResult.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RouterHelper.jumpToAddTab(caller, new ArrayList<>(Arrays.asList(chosen)), type);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddTabsActivity.class, intent).setup().get();
    }

    @Test
    public void aSpecialtyPickedFromTheSuggestionsIsReturned() throws Exception {
        AddTabsActivity activity = open(1, "孕产营养");
        ViewGroup suggestions = activity.findViewById(R.id.tag_Host_text);
        Screens.until(activity, () -> Screens.shown(suggestions, "体重管理") != null);
        View chip = Screens.shown(suggestions, "体重管理");
        // The loop climbs from the text to the direct child of the suggestions group, which is the
        // chip that takes the click.
        while (chip.getParent() != suggestions) {
            chip = (View) chip.getParent();
        }
        chip.performClick();
        assertTrue(Screens.shown(activity.findViewById(R.id.tag_text), "体重管理") != null);
        activity.findViewById(R.id.tv_right).performClick();
        // The picker answers with result code 11. The tag chosen before stays first, so the list
        // reads old tags, then new ones.
        assertEquals(11, shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("孕产营养", "体重管理"), shadowOf(activity).getResultIntent().getStringArrayListExtra("tabs"));
    }

    @Test
    public void typedTagsAreCheckedBeforeTheyAreAdded() throws Exception {
        AddTabsActivity activity = open(0, "运动");
        EditText input = activity.findViewById(R.id.ed_save_tab);
        input.setText("运动");
        activity.findViewById(R.id.tv_save_tab).performClick();
        // A typed tag that is already in the chosen list is refused with a toast.
        assertEquals("此擅长领域已存在", ShadowToast.getTextOfLatestToast());
        // A tag of more than 8 characters is refused. The shorter tag after it is accepted into
        // the chosen tags.
        input.setText("一个超过八个字的很长标签");
        activity.findViewById(R.id.tv_save_tab).performClick();
        assertEquals("标签不能超过8个字符", ShadowToast.getTextOfLatestToast());
        input.setText("减脂餐");
        activity.findViewById(R.id.tv_save_tab).performClick();
        assertTrue(Screens.shown(activity.findViewById(R.id.tag_text), "减脂餐") != null);
    }

    @Test
    public void videoTagsCannotBeLeftEmpty() throws Exception {
        AddTabsActivity activity = open(0);
        // The suggestions must load first, so that only the empty choice can be the reason the
        // done button refuses.
        Screens.until(activity, () -> Screens.shown(activity.findViewById(R.id.tag_Host_text), "肩颈") != null);
        activity.findViewById(R.id.tv_right).performClick();
        assertEquals("标签数量不能为空", ShadowToast.getTextOfLatestToast());
        // After the refusal the screen stays open.
        assertFalse(activity.isFinishing());
    }
}
