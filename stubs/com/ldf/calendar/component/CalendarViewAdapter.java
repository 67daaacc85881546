// Stand-in for the ldf Calendar library's CalendarViewAdapter (com.ldf.calendar, not served by Maven
// Central): the PagerAdapter of a MonthPager. It cycles three Calendar pages; page p shows the seed date
// moved by (p - current page) months, or weeks in WEEK mode. It holds the selected date, the day
// renderer each page copies, and the mode.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.Utils;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pages are reused by position modulo three, and each page's tag holds the position it now serves,
 * so refreshPages redraws only attached pages and destroyItem skips a page already handed to
 * another position. setPrimaryItem moves seedDate to the newly shown page, so dateFor always
 * counts offsets from the current page. Mode changes and notifyDataChanged(date) re-seed every
 * attached page at once.
 */
public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener onSelectDateListener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    private OnCalendarTypeChanged onCalendarTypeChangedListener;
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate = new CalendarDate();
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
        this.onSelectDateListener = onSelectDateListener;
        this.weekArrayType = weekArrayType;
        for (int i = 0; i < 3; i++) {
            calendars.add(new Calendar(context, this, dayView.copy()));
        }
    }

    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged listener) {
        onCalendarTypeChangedListener = listener;
    }

    public OnSelectDateListener getOnSelectDateListener() {
        return onSelectDateListener;
    }

    public CalendarAttr.WeekArrayType getWeekArrayType() {
        return weekArrayType;
    }

    public CalendarAttr.CalendarType getCalendarType() {
        return calendarType;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    /** Marks date as selected on every page (a tap on a day does this). */
    public void selectDate(CalendarDate date) {
        selectedDate = date;
        notifyDataChanged();
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public void setMarkData(HashMap<String, String> markData) {
        Utils.setMarkData(markData);
    }

    public void setCustomDayRenderer(IDayRenderer dayRenderer) {
        for (Calendar calendar : calendars) {
            calendar.setDayRenderer(dayRenderer.copy());
        }
    }

    /** Selects date and moves the current page onto it. */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        seedDate = date;
        refreshPages();
    }

    /** Redraws the pages, e.g. after the mark data changed. */
    public void notifyDataChanged() {
        for (Calendar calendar : calendars) {
            calendar.invalidate();
        }
    }

    public void switchToMonth() {
        setCalendarType(CalendarAttr.CalendarType.MONTH);
    }

    /** Shows one week: the selected day's when it is on the current page, else the week at rowIndex. */
    public void switchToWeek(int rowIndex) {
        Calendar current = calendars.get(currentPosition % calendars.size());
        if (!selectedDate.sameMonth(current.getSeedDate())) {
            CalendarDate first = current.getSeedDate().modifyMonth(0);
            int firstDow = weekArrayType == CalendarAttr.WeekArrayType.Monday
                    ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
            CalendarDate firstCell = first.modifyDay(-((first.getDayOfWeek() - firstDow + 7) % 7));
            seedDate = firstCell.modifyWeek(rowIndex);
        } else {
            seedDate = selectedDate;
        }
        setCalendarType(CalendarAttr.CalendarType.WEEK);
    }

    private void setCalendarType(CalendarAttr.CalendarType type) {
        calendarType = type;
        for (Calendar calendar : calendars) {
            calendar.switchCalendarType(type);
        }
        refreshPages();
        if (onCalendarTypeChangedListener != null) {
            onCalendarTypeChangedListener.onCalendarTypeChanged(type);
        }
    }

    private CalendarDate dateFor(int position) {
        int offset = position - currentPosition;
        if (calendarType == CalendarAttr.CalendarType.MONTH) {
            return seedDate.modifyMonth(offset);
        }
        return seedDate.modifyWeek(offset);
    }

    private void refreshPages() {
        for (Calendar calendar : calendars) {
            Object tag = calendar.getTag();
            if (tag instanceof Integer) {
                calendar.showDate(dateFor((Integer) tag));
            }
        }
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        calendar.setTag(position);
        calendar.showDate(dateFor(position));
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // The same page may already serve another position.
        if (Integer.valueOf(position).equals(view.getTag())) {
            container.removeView(view);
            view.setTag(null);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != currentPosition) {
            seedDate = dateFor(position);
            currentPosition = position;
        }
    }
}
