/*
 * Checks the knowledge home screen, which shows topics, dietitians, a short article section and a
 * video section, all fed by the shared test backend. open waits until one item of each kind is
 * visible, so every section has loaded before tests read texts from the decor view. Tapping a
 * topic narrows both the articles and the videos, and a topic with no content hides both sections.
 * Tapping an article starts an Intent whose URL ends in that article's id.
 */
package com.studio.sfkr.healthier.view.knowledge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class KnowledgeHomeActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called only to start the backend; this class keeps no reference to it.
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private KnowledgeHomeActivity open() throws Exception {
        RouterHelper.jumpToKnowledgeHome();
        KnowledgeHomeActivity screen = Screens.started(KnowledgeHomeActivity.class);
        View root = screen.getWindow().getDecorView();
        TestHost.until(() -> {
            List<String> shown = Screens.texts(root);
            // Each term comes from a different section, so one loaded section alone does not end
            // the wait.
            return shown.contains("控糖") && shown.contains("刘洋") && shown.contains("减脂期的三餐怎么吃") && shown.contains("十分钟燃脂操");
        });
        return screen;
    }

    @Test
    public void showsTopicsDietitiansArticlesAndVideos() throws Exception {
        List<String> shown = Screens.texts(open().getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("全部") && shown.contains("减脂"));
        assertTrue(shown.toString(), shown.contains("注册营养师，擅长体重管理"));
        assertTrue(shown.toString(), shown.contains("外卖也能吃得健康") && shown.contains("320  阅读"));
        // the section shows the first three articles only
        assertFalse(shown.toString(), shown.contains("水果的升糖指数"));
        // Video rows show their play count joined to the "次播放" suffix with no space, unlike the
        // article read count.
        assertTrue(shown.toString(), shown.contains("餐后血糖怎么测") && shown.contains("540次播放"));
    }

    @Test
    public void aTopicShowsOnlyItsArticlesAndVideos() throws Exception {
        KnowledgeHomeActivity screen = open();
        View root = screen.getWindow().getDecorView();
        Screens.tap(screen, "控糖");
        // Articles and videos come from two calls: wait until both lists have changed.
        TestHost.until(() -> !Screens.texts(root).contains("减脂期的三餐怎么吃") && !Screens.texts(root).contains("十分钟燃脂操"));
        List<String> shown = Screens.texts(root);
        // After the change, both sections must show the topic's own items, not just drop the
        // others.
        assertTrue(shown.toString(), shown.contains("水果的升糖指数") && shown.contains("餐后血糖怎么测"));
    }

    @Test
    public void aTopicWithoutContentHidesBothSections() throws Exception {
        KnowledgeHomeActivity screen = open();
        Screens.tap(screen, "孕期");
        // Both layouts must be GONE; hiding only one section does not end the wait.
        TestHost.until(() -> screen.findViewById(R.id.ll_knowledge_articles).getVisibility() == View.GONE
                && screen.findViewById(R.id.ll_knowledge_video).getVisibility() == View.GONE);
    }

    @Test
    public void tappingAnArticleOpensItsPage() throws Exception {
        KnowledgeHomeActivity screen = open();
        Screens.tap(screen, "外卖也能吃得健康");
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        // Only the path ending with the article id is compared, not the full URL.
        assertTrue(url, url.endsWith("/health-manager/article-details/art-3"));
    }
}
