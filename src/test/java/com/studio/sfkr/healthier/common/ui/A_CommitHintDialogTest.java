/*
 * Shows the hint dialog with two items on a bare Activity, then checks that tapping the second
 * item reports position 1 to the listener and closes the dialog.
 */
package com.studio.sfkr.healthier.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.studio.sfkr.healthier.view.home.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class A_CommitHintDialogTest {

    @Test
    public void theItemsShowAndATapReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-element array lets the lambda record the position.
        int[] tapped = {-1};
        A_CommitHintDialog dialog = new A_CommitHintDialog(activity, "/img/hint.png")
                .setItems(Arrays.asList("查看详情", "稍后再说"), (parent, view, position, id) -> tapped[0] = position);
        dialog.show();
        // The item is found by its text, so the test does not depend on view ids.
        MainScreen.text(dialog.getWindow().getDecorView(), "稍后再说").performClick();
        assertEquals(1, tapped[0]);
        assertFalse(dialog.isShowing());
    }
}
