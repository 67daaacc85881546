// Stand-in for the ldf Calendar library's State (com.ldf.calendar, not served by Maven Central): how a day
// cell relates to the page it is drawn on.
package com.ldf.calendar.component;

public enum State {
    /** A day of the page's month (or week). */
    CURRENT_MONTH,
    /** A day of the previous month shown to fill the first row. */
    PAST_MONTH,
    /** A day of the next month shown to fill the last rows. */
    NEXT_MONTH,
    /** The selected day. */
    SELECT
}
