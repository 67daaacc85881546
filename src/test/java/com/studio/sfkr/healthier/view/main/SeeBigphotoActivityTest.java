/*
 * Checks the multi-picture viewer when it is opened through the router with two local poster files
 * and two matching links, starting at position 1. The counter must show the current page out of
 * the total. The share button must start SharePicActivity with the path and link of whichever page
 * is showing. Each test signs in as user "1" and rebuilds the path list first. What the share
 * click launched is read from the queue of started activities kept by the Robolectric application
 * shadow.
 */
package com.studio.sfkr.healthier.view.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.SharePicActivity;
import com.studio.sfkr.healthier.view.my.MyScreens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SeeBigphotoActivityTest {
    /**
     * Rebuilt in signIn for every test, in the same order as the link list, so the share
     * assertions can index it directly.
     */
    private ArrayList<String> paths;

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Before
    public void signIn() throws Exception {
        TestHost.signIn("1");
        paths = new ArrayList<>(Arrays.asList(MyScreens.pictureFile("poster-1.jpg"), MyScreens.pictureFile("poster-2.jpg")));
    }

    /** The viewer as the invite page opens it on its second poster: the posters' snapshots and links. */
    private SeeBigphotoActivity openSecondPoster() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("localImgPath", paths);
        bundle.putStringArrayList("imgUrls", new ArrayList<>(Arrays.asList("poster/join-1.jpg", "poster/join-2.jpg")));
        // The two lists are parallel, so path i goes with link i. Position 1 is zero-based, so the
        // viewer opens on the second poster and its counter should read 2/2.
        return MyScreens.launch(() -> RouterHelper.jumpToSeeBigphoto(bundle, 1, true));
    }

    @Test
    public void showsThePosterChosenAndSharesIt() throws Exception {
        SeeBigphotoActivity screen = openSecondPoster();
        assertEquals("2/2", ((TextView) screen.findViewById(R.id.tv_currentNm)).getText().toString());
        screen.findViewById(R.id.tv_share).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SharePicActivity.class.getName(), share.getComponent().getClassName());
        // The extras follow the starting index: the second path and the second link.
        assertEquals(paths.get(1), share.getStringExtra("imgPath"));
        assertEquals("poster/join-2.jpg", share.getStringExtra("url"));
    }

    @Test
    public void turningThePageSharesThatPoster() throws Exception {
        SeeBigphotoActivity screen = openSecondPoster();
        ((ViewPager) screen.findViewById(R.id.viewPage)).setCurrentItem(0);
        assertEquals("1/2", ((TextView) screen.findViewById(R.id.tv_currentNm)).getText().toString());
        screen.findViewById(R.id.tv_share).performClick();
        assertEquals(paths.get(0), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("imgPath"));
    }
}
