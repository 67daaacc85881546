package com.studio.sfkr.healthier.view.login;

import android.view.View;

import java.lang.reflect.Field;

/**
 * A user's tap on a view. ButterKnife's click listeners drop a click that follows another before
 * the main looper has run (a double tap); its re-enabling is posted to the main looper, which
 * Robolectric clears between tests. A user's taps are seconds apart, so each tap here starts
 * with the listeners enabled.
 */
public final class Taps {
    private Taps() {
    }

    public static void tap(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }
}
