package com.studio.sfkr.healthier.view.common.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The BaseActivity screens that are alive, so that all of them can be closed at once.
 */
public class AtyContainer {
    private static final AtyContainer INSTANCE = new AtyContainer();

    private final List<Activity> activities = new ArrayList<>();

    private AtyContainer() {
    }

    public static AtyContainer getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every screen still held, then forgets them all.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
