// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
// told when a point of a chart is selected (by a tap or by highlightValue) or deselected.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
