/*
 * Forwards a runnable to View.postOnAnimation, so it runs on the next animation frame.
 */
package com.studio.sfkr.healthier.common.imagepicker.customviews;

import android.view.View;

public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
