package com.studio.sfkr.healthier.view.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.studio.sfkr.healthier.TestHost;

import org.robolectric.RuntimeEnvironment;

/** The screens the app starts, as the tests see them. */
public final class Started {
    private Started() {
    }

    /** Runs the main looper until the app starts a screen of this class; returns its intent. */
    public static Intent screen(Class<? extends Activity> screen) throws Exception {
        final Intent[] found = new Intent[1];
        TestHost.until(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
