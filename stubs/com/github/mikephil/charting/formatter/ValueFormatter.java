// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
// turns an axis or point value into its label. Callers override getFormattedValue.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /** Default label: whole numbers without decimals, others with one decimal. */
    public String getFormattedValue(float value) {
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
