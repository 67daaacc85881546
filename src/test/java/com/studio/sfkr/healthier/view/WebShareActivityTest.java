/*
 * Opens the web-page share screen through the /share/activity-web-path route. Copying must show a
 * toast and append the icd referral query to the page link, and sharing a picture must fill the
 * WeChat share file.
 */
package com.studio.sfkr.healthier.view;

import static org.junit.Assert.assertEquals;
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
public class WebShareActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    @Test
    public void copyingAPagesLinkAddsTheReferralCode() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("title", "秋冬进补指南");
        // This link already has a query, so the referral is joined with "&" rather than "?",
        // giving from=app&icd=R0000001.
        params.put("url", "https://m.example.com/article/9?from=app");
        MyScreens.launch(() -> RouterHelper.jump("/share/activity-web-path", params));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.llCopy).performClick();
        assertEquals("拷贝成功", ShadowToast.getTextOfLatestToast());
        assertEquals("https://m.example.com/article/9?from=app&icd=R0000001", MyScreens.clipboard());
    }

    @Test
    public void sharingAPagesPictureHandsItToWeChat() throws Exception {
        // Cleared first so that a non-empty file proves this share wrote it.
        MyScreens.wechatShareFile().delete();
        Map<String, String> params = new HashMap<>();
        params.put("imgPath", MyScreens.pictureFile("page.jpg"));
        params.put("url", "https://m.example.com/poster");
        MyScreens.launch(() -> RouterHelper.jump("/share/activity-web-path", params));
        // Unlike ShareActivityTest, the WeChat row here is found by its id.
        ShadowDialog.getLatestDialog().findViewById(R.id.llWX).performClick();
        assertTrue(MyScreens.wechatShareFile().length() > 0);
    }
}
