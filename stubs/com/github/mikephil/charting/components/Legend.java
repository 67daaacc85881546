// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
// the legend of a chart. Callers switch it off or set its form to NONE, so this stand-in keeps
// the settings and draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, DEFAULT
    }

    private LegendForm form = LegendForm.DEFAULT;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
