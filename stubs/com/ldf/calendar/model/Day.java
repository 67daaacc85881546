// Stand-in for the ldf Calendar library's Day (com.ldf.calendar, not served by Maven Central): one cell of a
// Calendar, handed to its day renderer: the date, its State, and the cell's row, column and size.
package com.ldf.calendar.model;

import com.ldf.calendar.component.State;

public class Day {

    private final CalendarDate date;
    private final State state;
    private final int posRow;
    private final int posCol;
    private final int width;
    private final int height;

    public Day(CalendarDate date, State state, int posRow, int posCol, int width, int height) {
        this.date = date;
        this.state = state;
        this.posRow = posRow;
        this.posCol = posCol;
        this.width = width;
        this.height = height;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
