package com.studio.sfkr.healthier.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission requests with a callback. When every permission is already granted the
 * listener is told at once; otherwise the system dialog is shown and the activity must pass its
 * onRequestPermissionsResult to onRequestPermissionsResult here for the listener to be told.
 */
public class PermissionUtil {

    public interface RequestPermissionListener {
        void onRequestPermissionSuccess();

        /** grantResults as the system returned them, one per requested permission. */
        void onRequestPermissionFail(int[] grantResults);
    }

    private static final SparseArray<RequestPermissionListener> LISTENERS = new SparseArray<>();

    public static void requestPermisions(Activity activity, int requestCode, String[] permissions,
                                         RequestPermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            if (listener != null) {
                listener.onRequestPermissionSuccess();
            }
            return;
        }
        LISTENERS.put(requestCode, listener);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        RequestPermissionListener listener = LISTENERS.get(requestCode);
        if (listener == null) {
            return;
        }
        LISTENERS.remove(requestCode);
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            listener.onRequestPermissionSuccess();
        } else {
            listener.onRequestPermissionFail(grantResults);
        }
    }
}
