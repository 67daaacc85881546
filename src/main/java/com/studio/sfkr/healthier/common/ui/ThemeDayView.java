package com.studio.sfkr.healthier.common.ui;

import android.content.Context;

import com.ldf.calendar.interf.IDayRenderer;

/**
 * The calendar's day cell after the selection background has been refreshed: the same cell as
 * CustomDayView, made from the focus layout.
 */
public class ThemeDayView extends CustomDayView {

    public ThemeDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public IDayRenderer copy() {
        return new ThemeDayView(context, layoutResource);
    }
}
