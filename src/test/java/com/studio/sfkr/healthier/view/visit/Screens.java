package com.studio.sfkr.healthier.view.visit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;

/** What the tests of the visit, invitation and medical screens share. */
public final class Screens {

    private Screens() {
    }

    /** The screen the app started last, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the app's own jump to a screen, then builds and shows the screen it started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Runnable jump) throws Exception {
        jump.run();
        Intent next = nextStarted();
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The row at a position of a list, scrolled into view (a row off screen has no view), or null. */
    public static View rowAt(RecyclerView list, int position) {
        View row = child(list, position);
        if (row == null) {
            list.scrollToPosition(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            row = child(list, position);
        }
        return row;
    }

    private static View child(RecyclerView list, int position) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == position) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The texts a list shows in the views with this id, row by row. */
    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            View row = rowAt(list, i);
            View view = row == null ? null : row.findViewById(id);
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** The row of a list whose view with this id shows the text (left in view), or null. */
    public static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = rowAt(list, i);
            View view = row == null ? null : row.findViewById(id);
            if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
                return row;
            }
        }
        return null;
    }

    /** Turns the wheels of the open date (or time) picker to the values and confirms. */
    public static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), views);
        int wheel = 0;
        for (View view : views) {
            if (view instanceof NumberPicker && wheel < values.length) {
                ((NumberPicker) view).setValue(values[wheel++]);
            }
        }
        for (View view : views) {
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
                view.performClick();
            }
        }
    }

    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /** Lets calls that change nothing on screen come back (the loopback answers in milliseconds). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Adds an item to a list of the stand-in's store (for the tests that remove one). */
    public static JsonObject add(BackendStandIn backend, String list, String json) {
        JsonObject item = backend.gson.fromJson(json, JsonObject.class);
        backend.list(list).add(item);
        return item;
    }
}
