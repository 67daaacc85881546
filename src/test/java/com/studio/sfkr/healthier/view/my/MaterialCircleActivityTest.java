/*
 * Checks the material circle: category tabs in the indicator, each ViewPager page listing its
 * category's materials, and the copy button putting a material's text on the clipboard with a
 * toast. The pager keeps neighbouring pages attached, so shownList picks the page whose left edge
 * equals the pager's scroll offset, which is the page on screen. Tests poll until that list exists
 * and contains the expected text, because categories and materials load asynchronously.
 */
package com.studio.sfkr.healthier.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.kevin.ultimaterecyclerview.UltimateRecyclerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.TestHost;
import com.studio.sfkr.healthier.common.router.RouterHelper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class MaterialCircleActivityTest {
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

    /** The list of the category page shown (the fragment's binding finds it by the id ultimateRecyclerView). */
    private static UltimateRecyclerView shownList(MaterialCircleActivity screen) {
        ViewPager pager = screen.findViewById(R.id.vp_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pages are laid out side by side. For example, in a 1080 px wide pager page 1 has
            // left 1080 and is on screen when scrollX is 1080.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i).findViewById(R.id.ultimateRecyclerView);
            }
        }
        // Returns null while no page sits at the scroll offset, for example before layout, so
        // callers check for null before reading.
        return null;
    }

    @Test
    public void showsTheCategoriesAndTheFirstOnesMaterials() throws Exception {
        MaterialCircleActivity screen = MyScreens.launch(RouterHelper::jumpToMaterialCircle);
        TestHost.until(() -> shownList(screen) != null && MyScreens.texts(shownList(screen)).contains("冬季多吃深色蔬菜，补充维生素。"));
        assertTrue(MyScreens.texts(screen.findViewById(R.id.mi_indicator)).containsAll(Arrays.asList("健康知识", "节日海报")));
        assertTrue(MyScreens.texts(shownList(screen)).contains("更健康官方"));
        // That text belongs to the second category, so it must not appear on the first page.
        assertFalse(MyScreens.texts(shownList(screen)).contains("冬至快乐，温暖相伴。"));
    }

    @Test
    public void anotherCategoryShowsItsMaterials() throws Exception {
        MaterialCircleActivity screen = MyScreens.launch(RouterHelper::jumpToMaterialCircle);
        ViewPager pager = screen.findViewById(R.id.vp_pager);
        // The adapter is set only after the categories load. setCurrentItem with false then
        // switches the page without animating.
        TestHost.until(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1, false);
        TestHost.until(() -> shownList(screen) != null && MyScreens.texts(shownList(screen)).contains("冬至快乐，温暖相伴。"));
    }

    @Test
    public void copyingAMaterialPutsItsTextOnTheClipboard() throws Exception {
        MaterialCircleActivity screen = MyScreens.launch(RouterHelper::jumpToMaterialCircle);
        TestHost.until(() -> shownList(screen) != null && MyScreens.texts(shownList(screen)).contains("冬季多吃深色蔬菜，补充维生素。"));
        RecyclerView rows = shownList(screen).getRefreshableView();
        // The copy button of the row at adapter position 1 is expected to copy the text the wait
        // above found.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_copy).performClick();
        assertEquals("文案复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("冬季多吃深色蔬菜，补充维生素。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
