/*
 * Checks the knowledge video list screen against the shared test backend with user "1" signed in.
 * open waits until a video title and a topic label are both shown. Tests then read the visible
 * texts, tap videos to check the id and the VideoType flag passed in the started Intent, or tap a
 * topic with no videos to bring up the placeholder.
 */
package com.studio.sfkr.healthier.view.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.view.classroom.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeVideoActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called only to start the backend; this class keeps no reference to it.
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private KnowledgeVideoActivity open() throws Exception {
        RouterHelper.jumpToKnowledgeVideo();
        KnowledgeVideoActivity screen = Screens.started(KnowledgeVideoActivity.class);
        View root = screen.getWindow().getDecorView();
        TestHost.until(() -> Screens.texts(root).contains("餐后血糖怎么测") && Screens.texts(root).contains("孕期"));
        return screen;
    }

    @Test
    public void listsEveryVideo() throws Exception {
        List<String> shown = Screens.texts(open().getWindow().getDecorView());
        // The learner count and play count are compared as one exact string, separators included.
        assertTrue(shown.toString(), shown.contains("十分钟燃脂操") && shown.contains("30人上课  |  540次播放"));
        assertTrue(shown.toString(), shown.contains("150次播放"));
        // An article title from the same data must not appear in the video list.
        assertFalse(shown.toString(), shown.contains("减脂期的三餐怎么吃"));
    }

    @Test
    public void tappingAVideoOpensItAndTellsWhetherTheUserMadeIt() throws Exception {
        KnowledgeVideoActivity screen = open();
        Screens.tap(screen, "餐后血糖怎么测");
        Intent own = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("vid-2", own.getStringExtra("id"));
        // vid-2 is expected to give VideoType true for the signed-in user. The default passed to
        // getBooleanExtra is the opposite of the expected value, here and below, so a missing
        // extra fails the check.
        assertTrue(own.getBooleanExtra("VideoType", false));
        Screens.tap(screen, "十分钟燃脂操");
        Intent other = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("vid-1", other.getStringExtra("id"));
        assertFalse(other.getBooleanExtra("VideoType", true));
    }

    @Test
    public void aTopicWithoutVideosShowsThePlaceholder() throws Exception {
        KnowledgeVideoActivity screen = open();
        Screens.tap(screen, "孕期");
        // The wait ends once the placeholder is VISIBLE; the missing title then shows that the old
        // rows were cleared too.
        TestHost.until(() -> screen.findViewById(R.id.ll_view_default_video).getVisibility() == View.VISIBLE);
        assertFalse(Screens.texts(screen.getWindow().getDecorView()).contains("十分钟燃脂操"));
    }
}
