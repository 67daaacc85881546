package com.studio.sfkr.healthier;

import com.studio.sfkr.healthier.data.JKApplication;

import java.lang.reflect.Field;

/**
 * The application as the tests run it: JKApplication, with ARouter pointed at this test's
 * application. ARouter initialises once a JVM, while Robolectric makes a new application for
 * each test, so routes would otherwise start screens from the first test's application.
 */
public class TestApp extends JKApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
