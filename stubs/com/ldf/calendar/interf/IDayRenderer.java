// Stand-in for the ldf Calendar library's IDayRenderer (com.ldf.calendar, not served by Maven Central): draws
// one day cell of a Calendar. copy() gives each Calendar page its own renderer.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.model.Day;

public interface IDayRenderer {

    void refreshContent();

    /** Draws day into its cell; the canvas is the whole Calendar's. */
    void drawDay(Canvas canvas, Day day);

    IDayRenderer copy();
}
