package com.studio.sfkr.healthier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.studio.sfkr.healthier.view.main.AppStartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The start command (README): starts the backend stand-in, launches the app from its launcher
 * icon, runs the main looper past the splash delay, taps "agree" on the first start's agreement
 * (the one answer a first start needs) and prints each screen it reaches with its visible texts.
 * Run it with: mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @BeforeClass
    public static void startBackend() throws Exception {
        TestHost.backend();
    }

    @Test
    public void start() throws Exception {
        // Granted before launch so the start does not stop at a permission request.
        TestHost.grantStartPermissions();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), AppStartActivity.class.getName());
        Activity screen = Robolectric.buildActivity(AppStartActivity.class, launch).setup().get();
        // The agreement dialog appears only after queued work runs, so the looper is run until one
        // exists or 10 seconds pass.
        TestHost.until(() -> ShadowDialog.getLatestDialog() != null);
        print(screen);
        Dialog agreement = ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.tvSubmitButton).performClick();
        // At most five further screens are followed, so a chain of redirects cannot run forever.
        for (int i = 0; i < 5; i++) {
            // Advances the main looper by three seconds, enough for delayed starts such as the
            // splash timer to fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                break;
            }
            // The next screen's class comes from the recorded Intent's component, and the screen
            // is created with that Intent, so its extras are seen.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(screen);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView(), "   ");
        // The latest dialog may belong to an earlier screen, so it is printed only while it is
        // still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("   [dialog]");
            texts(dialog.getWindow().getDecorView(), "      ");
        }
    }

    private static void texts(View view, String indent) {
        // A hidden view is skipped along with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed, and children keep the parent's indent.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
