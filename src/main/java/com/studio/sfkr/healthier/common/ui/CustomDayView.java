/*
 * Builds a 32dp day cell in code and restyles it each time the calendar refreshes the day it
 * holds. The constructor stacks four views in one FrameLayout, and refreshContent sets their
 * visibility and text colour from the day's date and State before handing over to DayView. Mark
 * data is read anew on each refresh, so a change to it shows after the next refresh.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ldf.calendar.Utils;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.studio.sfkr.healthier.R;

import java.util.HashMap;

/**
 * Day cell of the invitation calendar: the day number, an orange ring around today, an orange
 * disc behind the selected day and a small dot under days that are in the calendar's mark data.
 * Days of the neighbouring months are grey. The views are built in code on top of the layout.
 */
public class CustomDayView extends DayView {

    protected final TextView dateTv;
    protected final View marker;
    protected final View selectedBackground;
    protected final View todayBackground;
    /**
     * Created once with the cell, and refreshContent compares each date to this value. The ring
     * therefore follows the date held when the cell was built, not one read at refresh time.
     */
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        int size = dp(32);
        // Children are added in the order ring, disc, text, dot. FrameLayout draws later children
        // on top, so the number stays readable over the filled disc.
        FrameLayout cell = new FrameLayout(context);

        todayBackground = new View(context);
        GradientDrawable ring = new GradientDrawable();
        ring.setShape(GradientDrawable.OVAL);
        ring.setStroke(dp(1), context.getResources().getColor(R.color.color_FE7815));
        todayBackground.setBackground(ring);
        // The ring, disc and text all share the same centred 32dp square, so they line up exactly.
        cell.addView(todayBackground, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        selectedBackground = new View(context);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(context.getResources().getColor(R.color.color_FE7815));
        selectedBackground.setBackground(disc);
        cell.addView(selectedBackground, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        dateTv = new TextView(context);
        dateTv.setGravity(Gravity.CENTER);
        dateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        cell.addView(dateTv, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        marker = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(context.getResources().getColor(R.color.color_FE7815));
        marker.setBackground(dot);
        // A 4dp dot pinned to the bottom centre, lifted 2dp off the cell's bottom edge.
        FrameLayout.LayoutParams markerParams = new FrameLayout.LayoutParams(dp(4), dp(4),
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        markerParams.bottomMargin = dp(2);
        cell.addView(marker, markerParams);

        addView(cell, new android.widget.RelativeLayout.LayoutParams(
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Converts dp to pixels, rounded to the nearest pixel. With density 2.75, dp(32) is
     * 32*2.75+0.5 = 88.5, which truncates to 88.
     */
    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        dateTv.setText(String.valueOf(date.getDay()));
        todayBackground.setVisibility(date.equals(today) ? VISIBLE : GONE);

        // The selected state overrides month colouring: a selected day gets white text on the
        // disc. Otherwise current-month days are dark and every other state is grey.
        if (state == State.SELECT) {
            selectedBackground.setVisibility(VISIBLE);
            dateTv.setTextColor(getResources().getColor(R.color.color_ffffff));
        } else {
            selectedBackground.setVisibility(GONE);
            dateTv.setTextColor(getResources().getColor(
                    state == State.CURRENT_MONTH ? R.color.color_333333 : R.color.color_999999));
        }

        HashMap<String, String> markData = Utils.loadMarkData();
        // The lookup key is the date's toString form, so it must match how the mark data keys were
        // written. Null mark data means no dot.
        boolean marked = markData != null && markData.containsKey(date.toString());
        // Days of the neighbouring months never show the dot, even when marked.
        marker.setVisibility(marked && state != State.PAST_MONTH && state != State.NEXT_MONTH ? VISIBLE : GONE);
        // Called only after all the styling, once the views are set.
        super.refreshContent();
    }

    @Override
    public IDayRenderer copy() {
        // Returns a fresh cell with its own views from the same context and layout, so copies
        // share no views.
        return new CustomDayView(context, layoutResource);
    }
}
