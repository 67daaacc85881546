/*
 * Taps every entry the backend serves on the home, study, service and my tabs, and checks that
 * each tap starts an activity. served counts the items of a backend list whose field equals a
 * value. tapsEach waits until the view holds exactly that many clickable entries, then scrolls
 * each into the window, clicks it and reads the next started activity from the application shadow.
 * For banners, entry picks the page lined up with the pager's scroll, and tapsEach moves the pager
 * one page on after each tap.
 */
package com.studio.sfkr.healthier.view.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.ui.BannerLayout;
import com.studio.sfkr.healthier.view.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class ServedEntriesTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = TestHost.backend();
    }

    @Test
    public void everyServedTaskButtonAndAdvertStartsAScreen() throws Exception {
        TestHost.signIn("1");
        MainActivity activity = MainScreen.start();
        View home = MainScreen.tab(activity, 0).getView();
        // An adviser-only task opens its page only once the user's own answer says that user 1 is an adviser.
        TestHost.until(() -> ((TextView) home.findViewById(R.id.tv_home_name)).getText().length() > 0);
        // The expected number of task rows is the count of pointsWays whose isAddPoints reads
        // true.
        tapsEach(home.findViewById(R.id.rv_one), served("pointsWays", "isAddPoints", "true"));
        tapsEach(home.findViewById(R.id.bl_home_banner), served("advertising", "code", "betterhealth-mall-banner"));
        MainScreen.tabButton(activity, "学习").performClick();
        View study = MainScreen.tab(activity, 1).getView();
        tapsEach(study.findViewById(R.id.bl_home_banner), served("advertising", "code", "CollegeCourse"));
        tapsEach(study.findViewById(R.id.img_ads_learn), served("advertising", "code", "learnHomeNewUser"));
        MainScreen.tabButton(activity, "服务").performClick();
        tapsEach(MainScreen.tab(activity, 2).getView().findViewById(R.id.rv_tab_list), served("appNavigations", "navigationType", "23"));
        // The service buttons mark their notices read: once the marks arrive, the other tests get them unread again.
        TestHost.until(() -> backend.list("navigationNoticeReads").size() == served("appNavigations", "navigationType", "23"));
        // Replacing the list with an empty array clears the marks. Doing so only after the wait
        // means no late mark lands after the clearing.
        backend.store.add("navigationNoticeReads", new JsonArray());
        MainScreen.tabButton(activity, "我的").performClick();
        View my = MainScreen.tab(activity, 4).getView();
        tapsEach(my.findViewById(R.id.img_join_wx), served("advertising", "code", "betterhealth-mine-advertising"));
        tapsEach(my.findViewById(R.id.rv_one), served("appNavigations", "navigationType", "21"));
        tapsEach(my.findViewById(R.id.rv_center), served("appNavigations", "navigationType", "25"));
    }

    /**
     * Compares the field's string form, so a boolean true or a number 23 matches "true" or "23".
     * Three items with navigationType 23 give 3. An item missing the field makes get return null
     * and throw.
     */
    private static int served(String list, String field, String value) {
        int n = 0;
        for (JsonElement item : backend.list(list)) {
            n += item.getAsJsonObject().get(field).getAsString().equals(value) ? 1 : 0;
        }
        return n;
    }

    /** Taps each entry of a list (a banner: each page, swiping on), scrolled into the window as a user does, and checks a screen starts. */
    private static void tapsEach(View list, int served) throws Exception {
        // Waits for the exact count, so an extra or missing entry fails here before any tap.
        TestHost.until(() -> entries(list).size() == served);
        for (int i = 0; i < served; i++) {
            View entry = entry(list, i);
            // Asks the parents to scroll the entry fully into view at once, then idles the main
            // looper so the scroll settles before the entry is looked up again.
            entry.requestRectangleOnScreen(new Rect(0, 0, entry.getWidth(), entry.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            // Looked up again because scrolling can move or rebind views, so the earlier reference
            // may no longer be the i-th entry.
            View shown = entry(list, i);
            // The entry must be shown and have some visible area in the window, as a real tap
            // needs.
            assertTrue(shown.isShown() && shown.getGlobalVisibleRect(new Rect()));
            // Clearing first means the started activity read below came from this click.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            shown.performClick();
            assertNotNull("entry " + i, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            // A banner shows one page at a time. After each tap the pager moves one page on
            // without animation, and the looper is idled so entry finds the new page by its left
            // edge.
            if (list instanceof BannerLayout) {
                ViewPager pager = (ViewPager) ((ViewGroup) list).getChildAt(0);
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /** The i-th entry of a list; of a banner, the page it shows. */
    private static View entry(View list, int i) {
        if (list instanceof BannerLayout) {
            ViewPager pager = (ViewPager) ((ViewGroup) list).getChildAt(0);
            for (View page : entries(list)) {
                // The page whose left edge equals the pager's scroll offset is the one filling the
                // pager. With 1080-pixel pages, a scroll of 2160 picks the page whose left is
                // 2160.
                if (page.getLeft() == pager.getScrollX()) {
                    return page;
                }
            }
        }
        // For plain lists, and for a banner when no page lines up, the i-th clickable view is
        // taken.
        return entries(list).get(i);
    }

    /** The views under a list that answer a tap: its rows, a banner's pages, or an advert image itself. */
    private static List<View> entries(View view) {
        List<View> found = new ArrayList<>();
        // A view with a click listener ends the search below it, so its clickable children are not
        // counted again. An advert image with its own listener is therefore a single entry.
        if (view.hasOnClickListeners()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(entries(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
