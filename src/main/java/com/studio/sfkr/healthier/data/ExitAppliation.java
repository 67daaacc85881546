package com.studio.sfkr.healthier.data;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the screens of the studio application flow so that exit() can close them together once
 * the flow is over.
 */
public class ExitAppliation {
    private static final ExitAppliation INSTANCE = new ExitAppliation();

    private final List<Activity> activities = new ArrayList<>();

    private ExitAppliation() {
    }

    public static ExitAppliation getInstance() {
        return INSTANCE;
    }

    /**
     * Adding the same screen twice keeps one entry.
     */
    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Finishes every collected screen that is still open and forgets them all.
     */
    public void exit() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
