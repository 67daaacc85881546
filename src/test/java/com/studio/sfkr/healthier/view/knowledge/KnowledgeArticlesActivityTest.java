/*
 * Checks the knowledge article list screen, reached through RouterHelper, against the shared test
 * backend with user "1" signed in. open waits until both an article title and a topic label are
 * shown, so the list and the topic bar have both loaded. Tests then read every text under the
 * decor view, scroll to reach articles lower in the list, tap a topic to filter, or tap an article
 * and read the URL from the Intent it starts.
 */
package com.studio.sfkr.healthier.view.knowledge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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
public class KnowledgeArticlesActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Called only to start the backend; this class keeps no reference to it.
        TestHost.backend();
    }

    @Before
    public void signIn() {
        TestHost.signIn("1");
    }

    private KnowledgeArticlesActivity open() throws Exception {
        RouterHelper.jumpToKnowledgeArticles();
        KnowledgeArticlesActivity screen = Screens.started(KnowledgeArticlesActivity.class);
        View root = screen.getWindow().getDecorView();
        TestHost.until(() -> Screens.texts(root).contains("主食选对，血糖平稳") && Screens.texts(root).contains("减脂"));
        return screen;
    }

    @Test
    public void listsEveryArticle() throws Exception {
        KnowledgeArticlesActivity screen = open();
        View root = screen.getWindow().getDecorView();
        List<String> shown = Screens.texts(root);
        // The shown list is the message, so a failure prints everything that was visible.
        assertTrue(shown.toString(), shown.contains("减脂期的三餐怎么吃") && shown.contains("王敏"));
        // the last articles are below the window: scroll to the end of the list
        RecyclerView list = screen.ultimateRecyclerView.getRefreshableView();
        TestHost.until(() -> {
            // Scrolling to the last item on each check lets the list lay out its last rows before
            // the text is looked for.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.texts(root).contains("水果的升糖指数");
        });
        shown = Screens.texts(root);
        assertTrue(shown.toString(), shown.contains("外卖也能吃得健康") && shown.contains("60  阅读"));
        // A video title from the same data must not appear among the articles.
        assertFalse(shown.toString(), shown.contains("十分钟燃脂操"));
    }

    @Test
    public void aTopicListsOnlyItsArticles() throws Exception {
        KnowledgeArticlesActivity screen = open();
        View root = screen.getWindow().getDecorView();
        Screens.tap(screen, "减脂");
        // The wait ends only once a title outside the topic is gone, which shows the filtered list
        // has replaced the full one.
        TestHost.until(() -> !Screens.texts(root).contains("主食选对，血糖平稳"));
        assertTrue(Screens.texts(root).contains("外卖也能吃得健康"));
    }

    @Test
    public void tappingAnArticleOpensItsPage() throws Exception {
        KnowledgeArticlesActivity screen = open();
        Screens.tap(screen, "主食选对，血糖平稳");
        String url = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("url");
        // Only the path ending is compared, so the check does not depend on the base URL.
        assertTrue(url, url.endsWith("/health-manager/article-details/art-2"));
    }
}
