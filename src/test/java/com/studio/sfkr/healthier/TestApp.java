package com.studio.sfkr.healthier;

import com.studio.sfkr.healthier.data.JKApplication;

import java.lang.reflect.Field;

/**
 * The application as the tests run it: JKApplication, with ARouter pointed at this test's
 * application. ARouter initialises once a JVM, while Robolectric makes a new application for
 * each test, so routes would otherwise start screens from the first test's application. Likewise
 * ButterKnife's guard against double taps is a static flag that a message on the main looper turns
 * back on; a test that ends right after a tap would leave it off for the next test.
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
}
