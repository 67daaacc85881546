package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.UIHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class SpreadActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Before
    public void signIn() {
        MyScreens.resetData(backend);
        TestHost.signIn("1");
    }

    @After
    public void restoreData() {
        // Resetting after the test as well puts back the poster materials that the tests remove,
        // so later tests see the full list.
        MyScreens.resetData(backend);
    }

    @Test
    public void showsTheReferralCodeAndThePostersComposedFromTheirPicturesAndCopiesTheCode() throws Exception {
        SpreadActivity screen = MyScreens.launch(RouterHelper::jumpToSpread);
        TextView code = screen.findViewById(R.id.tv_code);
        RecyclerView posters = screen.findViewById(R.id.rc_poster);
        // Two adapter items match the two materials in the reset data.
        TestHost.until(() -> code.getText().length() > 0 && posters.getAdapter().getItemCount() == 2);
        assertEquals("R0000001", code.getText().toString());
        // The code appears as the icd query parameter of the shown link; the trailing "&" shows
        // that more parameters follow it.
        assertTrue(((TextView) screen.findViewById(R.id.tv_url)).getText().toString().contains("/register/health?icd=R0000001&"));
        assertEquals(View.VISIBLE, posters.getVisibility());
        screen.findViewById(R.id.tv_copyCode).performClick();
        assertEquals("拷贝成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the bare code, not the link.
        assertEquals("R0000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Each poster is composed, for sharing and saving, from its picture scaled to the screen,
        // which is written only when the picture came.
        File root = new File(UIHelper.getFileRoot(screen));
        TestHost.until(() -> root.list((dir, name) -> name.startsWith("creatimg_")).length == 2);
        // This count is read only after both composed images exist, expecting one scaled picture
        // per poster as well.
        assertEquals(2, root.list((dir, name) -> name.startsWith("smallposter_")).length);
        // the composed posters carry the same link as the codes shown in the list (a code still
        // being written is read again)
        List<String> links = new ArrayList<>();
        // The poll retries until every qr_ file decodes. A failed decode returns false, and the
        // list is cleared at the start of each try, so a partial pass never leaves stale or
        // duplicate links behind.
        TestHost.until(() -> {
            links.clear();
            for (File qr : root.listFiles((dir, name) -> name.startsWith("qr_"))) {
                try {
                    links.add(linkOf(qr));
                } catch (Exception unfinished) {
                    return false;
                }
            }
            return true;
        });
        for (String link : links) {
            // Each link must name one join-N.jpg picture, the same code and the fixed cc and sc
            // parameters; passing the link as the message shows it on failure.
            assertTrue(link, link.matches("poster/join-\\d\\.jpg/R0000001\\?cc=betterhealth&sc=invitation-join"));
        }
    }

    /** What a phone's camera reads from a code picture. */
    private static String linkOf(File code) throws Exception {
        // getPixels fills one ARGB int per pixel, row by row with a stride of the width; a 300 by
        // 300 picture gives 90000 ints. RGBLuminanceSource turns these into brightness,
        // HybridBinarizer thresholds them, and QRCodeReader throws when it finds no code, which
        // the poll above treats as unfinished.
        Bitmap bitmap = BitmapFactory.decodeFile(code.getAbsolutePath());
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void aSinglePosterIsShownWholeWithItsCode() throws Exception {
        // Removing one of the two materials before the launch leaves a single poster.
        backend.list("posterMaterials").remove(1);
        SpreadActivity screen = MyScreens.launch(RouterHelper::jumpToSpread);
        TestHost.until(() -> screen.findViewById(R.id.ll_spread_poster).getVisibility() == View.VISIBLE);
        // With one poster the description block is hidden and the poster's own QR image is shown.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_spread_posterdes).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_spread_QR).getVisibility());
    }

    @Test
    public void withoutPostersSharingSaysItFailedAndSavingLeavesTheScreenOpen() throws Exception {
        // Index 1 is removed before index 0; in the other order the second item would shift to
        // index 0 and remove(1) would be out of range.
        backend.list("posterMaterials").remove(1);
        backend.list("posterMaterials").remove(0);
        SpreadActivity screen = MyScreens.launch(RouterHelper::jumpToSpread);
        // With no materials, the poster list ends up hidden.
        TestHost.until(() -> screen.findViewById(R.id.rc_poster).getVisibility() == View.GONE);
        screen.findViewById(R.id.rl_spread_share).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.rl_spread_save).performClick();
        // With nothing to save, the save tap is expected to keep the screen open.
        assertFalse(screen.isFinishing());
    }
}
