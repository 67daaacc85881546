// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
// a vertical axis of a LineChart, or the value axis of a RadarChart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
