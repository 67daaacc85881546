/*
 * Opens the single-picture viewer with a local poster file and a link. It checks that the photo
 * view received a drawable and that tapping the photo closes the activity.
 */
package com.studio.sfkr.healthier.view.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.ImageView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.my.MyScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeeOneBigphotoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Test
    public void showsTheMaterialsPosterAndATapCloses() throws Exception {
        // The class has a single test, so signing in is done inline instead of in a @Before
        // method.
        TestHost.signIn("1");
        // What the material circle passes for a material whose poster was already made.
        Bundle bundle = new Bundle();
        bundle.putString("localPath", MyScreens.pictureFile("material-poster.jpg"));
        bundle.putString("qrUrl", "https://m.example.com/a/201");
        SeeOneBigphotoActivity screen = MyScreens.launch(() -> RouterHelper.jumpToSeeOneBigphoto(bundle, 0));
        ImageView photo = screen.findViewById(R.id.pv_photo);
        // A non-null drawable shows the local file given as localPath was actually loaded into the
        // view.
        assertNotNull(photo.getDrawable());
        photo.performClick();
        // The assertion runs right after the click with no waiting, so the tap must finish the
        // activity synchronously.
        assertTrue(screen.isFinishing());
    }
}
