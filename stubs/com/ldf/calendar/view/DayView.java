// Stand-in for the ldf Calendar library's DayView (com.ldf.calendar, not served by Maven Central): base of the
// app's day cells. It inflates layoutResource into itself; for each cell, drawDay stores the Day in
// `day`, calls refreshContent() (subclasses update their views from `day`, then call
// super.refreshContent(), which lays the view out at the cell's size) and draws it into the cell.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

public abstract class DayView extends RelativeLayout implements IDayRenderer {

    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void refreshContent() {
        int w = day == null ? getWidth() : day.getWidth();
        int h = day == null ? getHeight() : day.getHeight();
        measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        int save = canvas.save();
        canvas.translate(day.getPosCol() * day.getWidth(), day.getPosRow() * day.getHeight());
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
