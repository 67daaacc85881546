// Stand-in for the Toast library's ToastUtils (com.hjq.toast, not served by Maven Central): shows
// a short Toast with the application's context, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /** Shows text; empty text shows nothing. */
    public static void show(final CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final Application app = currentApplication();
        if (app == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            MAIN.post(show);
        }
    }

    // The library is set up with the Application; the app never calls its init, so the running
    // Application is looked up instead.
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
