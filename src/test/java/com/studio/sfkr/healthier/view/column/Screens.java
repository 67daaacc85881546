package com.studio.sfkr.healthier.view.column;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper for the column, issue and consulting screens: opening the screen the app just started, and reading what is shown. */
public final class Screens {
    private Screens() {
    }

    /** Creates and shows the activity the app started last (through ARouter or an Intent), with that intent. */
    public static <T extends Activity> T open(Class<T> type) throws Exception {
        // ButterKnife ignores clicks until a runnable it posts after a click has run; a test that
        // ended right after a click leaves that flag off for every later test in this JVM.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The shown text view whose text contains the given text, or null. */
    public static TextView shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** TestHost.until, with the texts the activity shows in the failure message. */
    public static void until(Activity activity, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        try {
            com.studio.sfkr.healthier.TestHost.until(condition);
        } catch (AssertionError e) {
            throw new AssertionError("timed out; shown: " + dump(activity.getWindow().getDecorView()));
        }
    }

    private static View exactly(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = exactly(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown, for a failure message. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        if (root instanceof TextView && root.isShown()) {
            out.append('[').append(((TextView) root).getText()).append(']');
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.append(dump(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The list row (the RecyclerView's child) that shows the given text. */
    public static View row(Activity activity, String text) {
        View view = shown(activity.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Clicks the text view that reads exactly the given text in the latest open dialog that has
     * one. A loading dialog that a late response opens and closes again (JK724Utils.getLoaddingDialog
     * shows on creation) may be shown after the dialog the test means.
     */
    public static void tapInDialog(String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? exactly(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) {
                found.performClick();
                return;
            }
        }
        throw new AssertionError("no open dialog shows " + text);
    }

    public static boolean shows(Activity activity, String text) {
        return shown(activity.getWindow().getDecorView(), text) != null;
    }
}
