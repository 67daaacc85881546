/*
 * Opens the general share screen through the /share/activity-path route and works its sheet by row
 * labels, which the row helper finds. Copying the link must show a toast, put the link plus the
 * icd query on the clipboard, and finish the screen. Sharing a picture must write it to the WeChat
 * share file. User 1 is signed in before each test.
 */
package com.studio.sfkr.healthier.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
public class ShareActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    /**
     * Searches depth-first from root, visiting children in index order, and returns the first
     * TextView whose whole text equals the label, or null if none matches. It returns the label
     * view itself, so clicks go to that TextView.
     */
    private static View row(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        // Views that are neither a matching TextView nor a ViewGroup end the search along that
        // branch with null.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void copyingTheLinkAddsTheReferralCodeAndCloses() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("title", "控糖饮食七要点");
        params.put("url", "https://m.example.com/article/7");
        ShareActivity screen = MyScreens.launch(() -> RouterHelper.jump("/share/activity-path", params));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Confirms this is the full sheet, with a moments entry, before the copy row is tried.
        assertTrue(MyScreens.texts(sheet.getWindow().getDecorView()).contains("朋友圈"));
        row(sheet.getWindow().getDecorView(), "复制链接").performClick();
        assertEquals("拷贝成功", ShadowToast.getTextOfLatestToast());
        // Only icd is appended here, with no cc or sc, unlike the material and invite links.
        assertEquals("https://m.example.com/article/7?icd=R0000001", MyScreens.clipboard());
        // Copying also finishes the hosting screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void sharingAPictureHandsItToWeChat() throws Exception {
        // Deleting the file first makes the length check prove that this share wrote it.
        MyScreens.wechatShareFile().delete();
        Map<String, String> params = new HashMap<>();
        params.put("imgPath", MyScreens.pictureFile("card.jpg"));
        MyScreens.launch(() -> RouterHelper.jump("/share/activity-path", params));
        row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信好友").performClick();
        assertTrue(MyScreens.wechatShareFile().length() > 0);
    }
}
