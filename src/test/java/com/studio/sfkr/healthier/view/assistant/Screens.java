package com.studio.sfkr.healthier.view.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the screen the app's last route started, as the app would. */
final class Screens {
    private Screens() {
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The entry of a container (a row added to a layout) that holds the given view, as the user taps it. */
    static View entry(View container, View inner) {
        while (inner.getParent() != container) {
            inner = (View) inner.getParent();
        }
        return inner;
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type, nextStarted()).setup().get();
    }
}
