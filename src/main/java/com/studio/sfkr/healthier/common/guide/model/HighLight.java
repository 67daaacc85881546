/*
 * Describes a highlighted area: its bounds computed from a view, one of four shapes, a radius, a
 * rounding value and its options.
 */
package com.studio.sfkr.healthier.common.guide.model;

import android.graphics.RectF;
import android.view.View;

public interface HighLight {
    public static enum Shape {
        CIRCLE,
        RECTANGLE,
        OVAL,
        ROUND_RECTANGLE
    }

    RectF getRectF(View view);

    Shape getShape();

    float getRadius();

    int getRound();

    HighlightOptions getOptions();
}
