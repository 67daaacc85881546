// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
// the description text of a chart (callers only switch it off; this stand-in draws no description).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
