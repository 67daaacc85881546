// Stand-in for the ldf Calendar library's CalendarAttr (com.ldf.calendar, not served by Maven Central): the
// calendar's two display modes and its first day of the week.
package com.ldf.calendar.component;

public class CalendarAttr {

    /** WEEK shows one row and pages by weeks; MONTH shows six rows and pages by months. */
    public enum CalendarType {
        WEEK, MONTH
    }

    public enum WeekArrayType {
        Sunday, Monday
    }
}
