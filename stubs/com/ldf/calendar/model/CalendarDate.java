// Stand-in for the ldf Calendar library's CalendarDate (com.ldf.calendar, not served by Maven Central): a
// day as year, month (1-12) and day of month. toString gives "year-month-day" without zero padding,
// the key of the mark data.
package com.ldf.calendar.model;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarDate implements Serializable {

    private int year;
    private int month;
    private int day;

    /** Today. */
    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    private Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    private static CalendarDate of(Calendar c) {
        return new CalendarDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** The same day moved by offset months (day 1 of that month). */
    public CalendarDate modifyMonth(int offset) {
        Calendar c = toCalendar();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        return of(c);
    }

    public CalendarDate modifyWeek(int offset) {
        return modifyDay(offset * 7);
    }

    public CalendarDate modifyDay(int offset) {
        Calendar c = toCalendar();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return of(c);
    }

    /** 1 = Sunday ... 7 = Saturday. */
    public int getDayOfWeek() {
        return toCalendar().get(Calendar.DAY_OF_WEEK);
    }

    public boolean sameMonth(CalendarDate other) {
        return other != null && other.year == year && other.month == month;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate d = (CalendarDate) o;
        return d.year == year && d.month == month && d.day == day;
    }

    @Override
    public int hashCode() {
        return (year * 13 + month) * 32 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
