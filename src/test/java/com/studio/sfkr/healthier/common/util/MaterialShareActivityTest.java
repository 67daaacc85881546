/*
 * Opens the material share screen through the router with a local picture and a link, then taps
 * rows on its sheet. Copying must show a toast and put the link plus a referral query on the
 * clipboard. Sharing to WeChat must write the picture to the file the WeChat share reads, and must
 * close the sheet. User 1 is signed in before each test, and openShare is the common entry point
 * both tests go through.
 */
package com.studio.sfkr.healthier.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.my.MyScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MaterialShareActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // The returned backend is not kept because no test here reads or edits its data; the call
        // only makes it run for the class.
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /** The share sheet as the material circle opens it: the poster made of the material, and its link. */
    private static Dialog openShare() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("imgPath", MyScreens.pictureFile("material.jpg"));
        params.put("url", "https://m.example.com/a/201");
        MyScreens.launch(() -> RouterHelper.jump("/share/activity-material", params));
        // Read straight after launch with no polling, so the sheet must already be up by then; the
        // next assertion fails the test otherwise.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void copyingTheLinkAddsTheReferralCode() throws Exception {
        openShare().findViewById(R.id.llCopy).performClick();
        assertEquals("拷贝成功", ShadowToast.getTextOfLatestToast());
        // The whole clipboard is compared. The link had no query, so "?" starts the list, and only
        // icd and cc are added, without the sc the invite link carries.
        assertEquals("https://m.example.com/a/201?icd=R0000001&cc=betterhealth", MyScreens.clipboard());
    }

    @Test
    public void sharingToWeChatHandsThePosterOver() throws Exception {
        // Deleting the file first makes the length check prove that this tap wrote it, not an
        // earlier test.
        MyScreens.wechatShareFile().delete();
        Dialog sheet = openShare();
        sheet.findViewById(R.id.llWX).performClick();
        assertTrue(MyScreens.wechatShareFile().length() > 0);
        // Handing the poster over also dismisses the sheet.
        assertFalse(sheet.isShowing());
    }
}
