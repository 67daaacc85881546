package com.studio.sfkr.healthier.common.guide;

import android.app.Activity;
import android.content.Context;

import com.studio.sfkr.healthier.common.guide.core.Builder;
import com.studio.sfkr.healthier.common.guide.core.Controller;

/**
 * Entry of the newbie-guide overlay: NewbieGuide.with(activity).setLabel(..).addGuidePage(..)
 * .show(). A label's guide is shown once; resetLabel makes it show again next time.
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /**
     * Clears the shown count of the guide with this label.
     */
    public static void resetLabel(Context context, String label) {
        context.getSharedPreferences(Controller.SP_NAME, Context.MODE_PRIVATE)
                .edit().putInt(label, 0).apply();
    }
}
