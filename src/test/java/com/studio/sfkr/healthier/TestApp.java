package com.studio.sfkr.healthier;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.studio.sfkr.healthier.data.JKApplication;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;

/**
 * The application as the tests run it: JKApplication, with ARouter pointed at this test's
 * application. ARouter initialises once a JVM, while Robolectric makes a new application for
 * each test, so routes would otherwise start screens from the first test's application. Likewise
 * ButterKnife's guard against double taps is a static flag that a message on the main looper turns
 * back on; a test that ends right after a tap would leave it off for the next test. And the answers
 * to the calls that a test's screens made are delivered within that test, not on the main looper of
 * the next one.
 */
public class TestApp extends JKApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
            Field taps = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            taps.setAccessible(true);
            taps.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Robolectric ends each test's application here: the calls still running are answered first. */
    @Override
    public void onTerminate() {
        Dispatcher calls = getAppComponent().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10000;
        try {
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
        super.onTerminate();
    }
}
