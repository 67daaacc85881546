package com.studio.sfkr.healthier;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.studio.sfkr.healthier.data.JKApplication;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.concurrent.Callable;

import backend.BackendStandIn;

/** What the tests need of the host: the backend stand-in, granted permissions and a running main looper. */
public final class TestHost {
    private static BackendStandIn backend;

    private TestHost() {
    }

    /** Starts the backend stand-in once and points the app at it; call it from @BeforeClass. */
    public static BackendStandIn backend() throws IOException {
        if (backend == null) {
            backend = BackendStandIn.start();
            System.setProperty(JKApplication.BACKEND_SETTING, backend.url());
        }
        return backend;
    }

    /** The permissions the start asks for, as granted at install. */
    public static void grantStartPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
