// Stand-in for the ldf Calendar library's Calendar view (com.ldf.calendar, not served by Maven Central): one
// page of a MonthPager. In MONTH mode it shows six week rows around its seed date's month; in WEEK mode
// the one week row holding the seed date. Each cell is drawn by the day renderer; a tap selects the day
// and tells the adapter's OnSelectDateListener.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

/**
 * Cells are numbered from firstCell, the first day of the week holding the month's first day (or
 * the seed itself in WEEK mode), so cell i is firstCell plus i days at row i / 7 and column i % 7.
 * Drawing, tap handling and getSelectedRowIndex all use that numbering, and stateOf compares each
 * cell with the adapter's selected date.
 */
public class Calendar extends View {

    public static final int ROWS = 6;
    public static final int COLUMNS = 7;

    private final CalendarViewAdapter owner;
    private IDayRenderer renderer;
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate firstCell;
    private CalendarAttr.CalendarType type = CalendarAttr.CalendarType.MONTH;

    public Calendar(Context context, CalendarViewAdapter owner, IDayRenderer renderer) {
        super(context);
        this.owner = owner;
        this.renderer = renderer;
        showDate(seedDate);
    }

    public void setDayRenderer(IDayRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void switchCalendarType(CalendarAttr.CalendarType type) {
        this.type = type;
        showDate(seedDate);
    }

    /** Shows the month (or, in WEEK mode, the week) holding seed. */
    public void showDate(CalendarDate seed) {
        seedDate = seed;
        int firstDow = owner.getWeekArrayType() == CalendarAttr.WeekArrayType.Monday
                ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
        CalendarDate start = type == CalendarAttr.CalendarType.MONTH ? seed.modifyMonth(0) : seed;
        firstCell = start.modifyDay(-((start.getDayOfWeek() - firstDow + 7) % 7));
        invalidate();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Row of the selected day on this page, or 0 when it is not on it. */
    public int getSelectedRowIndex() {
        CalendarDate selected = owner.getSelectedDate();
        for (int i = 0; i < rows() * COLUMNS; i++) {
            if (firstCell.modifyDay(i).equals(selected)) {
                return i / COLUMNS;
            }
        }
        return 0;
    }

    private int rows() {
        return type == CalendarAttr.CalendarType.MONTH ? ROWS : 1;
    }

    private State stateOf(CalendarDate date) {
        if (date.equals(owner.getSelectedDate())) {
            return State.SELECT;
        }
        if (type == CalendarAttr.CalendarType.WEEK || date.sameMonth(seedDate)) {
            return State.CURRENT_MONTH;
        }
        boolean before = date.getYear() < seedDate.getYear()
                || (date.getYear() == seedDate.getYear() && date.getMonth() < seedDate.getMonth());
        return before ? State.PAST_MONTH : State.NEXT_MONTH;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer == null || getWidth() == 0) {
            return;
        }
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        for (int i = 0; i < rows() * COLUMNS; i++) {
            CalendarDate date = firstCell.modifyDay(i);
            renderer.drawDay(canvas, new Day(date, stateOf(date), i / COLUMNS, i % COLUMNS, cellWidth, cellHeight));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                int col = (int) (event.getX() / (getWidth() / (float) COLUMNS));
                int row = (int) (event.getY() / (getHeight() / (float) ROWS));
                if (col < 0 || col >= COLUMNS || row < 0 || row >= rows()) {
                    return true;
                }
                CalendarDate date = firstCell.modifyDay(row * COLUMNS + col);
                State state = stateOf(date);
                owner.selectDate(date);
                OnSelectDateListener listener = owner.getOnSelectDateListener();
                if (listener != null) {
                    listener.onSelectDate(date);
                    if (state == State.PAST_MONTH) {
                        listener.onSelectOtherMonth(-1);
                    } else if (state == State.NEXT_MONTH) {
                        listener.onSelectOtherMonth(1);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
