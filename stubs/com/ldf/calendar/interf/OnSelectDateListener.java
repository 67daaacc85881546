// Stand-in for the ldf Calendar library's OnSelectDateListener (com.ldf.calendar, not served by Maven
// Central): told when a day is tapped; a tap on a day of the previous or next month also gives the
// month offset (-1 or 1) to page to.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}
