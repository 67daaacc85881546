package com.studio.sfkr.healthier.view.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.CommonPagerTitleView;
import com.studio.sfkr.healthier.common.util.BaseFragmentAdapter;
import com.studio.sfkr.healthier.view.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the main screen as the app does and finds what it shows. */
public final class MainScreen {
    private MainScreen() {
    }

    /** Opens the main screen through its route, as the start and the login do. */
    public static MainActivity start() {
        RouterHelper.jumpToMainIndex(0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Delivers the main screen that the app just asked for as Android does: to the running one as a
     * new intent when its launch mode is singleTask, else to a new one.
     */
    public static MainActivity follow(ActivityController<MainActivity> running) throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            running.newIntent(intent);
            return running.get();
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The fragment of a tab (0 home, 1 study, 2 service, 3 mall, 4 my studio). */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(MainActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.nscroll_vp_main);
        return (T) ((BaseFragmentAdapter<Fragment>) pager.getAdapter()).getItem(index);
    }

    /** The tab of the bottom bar with the given title, as the user taps it. */
    public static View tabButton(MainActivity activity, String title) {
        View view = text(activity.findViewById(R.id.mi_indicator), title);
        while (!(view instanceof CommonPagerTitleView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row of a list that holds the given view, as the user taps it. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** A dialog of the given type that is showing now, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T showing(Class<T> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return (T) dialog;
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
