/*
 * Callback given the canvas and the rectangle after a highlight is drawn.
 */
package com.studio.sfkr.healthier.common.guide.listener;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OnHighlightDrewListener {
    void onHighlightDrew(Canvas canvas, RectF rectF );
}
