package com.studio.sfkr.healthier.view.clientele;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.SideBar;

import java.time.Duration;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Opens the screens of the clients' area the way the app's router starts them, and finds texts on them. */
final class Screens {

    private Screens() {
    }

    /** Runs a jump of RouterHelper and starts the screen it asked for. */
    static <T extends Activity> T open(Class<T> type, Runnable jump) {
        jump.run();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that an activity asked for (startActivity or startActivityForResult). */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first shown TextView under root whose text is exactly the given one, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the nearest view at or above v that has a click listener. */
    static void tap(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Touches a letter of a side bar index and lifts the finger, as a user does. */
    static void touchLetter(SideBar bar, String letter) {
        String[] letters = bar.getResources().getStringArray(R.array.letter_list);
        float y = (Arrays.asList(letters).indexOf(letter) + 0.5f) * bar.getHeight() / letters.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the finger rests: the screen draws the letter
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
    }

    /** The list row (the child of a RecyclerView) that holds v. */
    static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** The shown TextView with that text in the latest dialog, or null. */
    static TextView inDialog(String text) {
        return ShadowDialog.getLatestDialog() == null ? null
                : text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }
}
