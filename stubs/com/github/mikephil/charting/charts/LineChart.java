// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
// a line chart: left and right y axes, an x axis, the lines with their circles, a highlighted
// point (by tap or highlightValue) with its indicator line and marker, and a selection listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    /**
     * onDraw never reads axisRight, so its settings have no effect. The library draws a right y
     * axis with labels by default.
     */
    private final YAxis axisRight = new YAxis();
    private boolean drawGridBackground;
    private boolean scaleEnabled = true;
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // Content area and value ranges of the last layout, used to map values to pixels.
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Kept only: this stand-in never zooms. */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void setData(LineData data) {
        highlight = null;
        super.setData(data);
    }

    @Override
    public void clear() {
        highlight = null;
        super.clear();
    }

    /** Highlights the point nearest to x in the data set, and tells the listener. */
    public void highlightValue(float x, int dataSetIndex) {
        Entry e = nearestEntry(x, dataSetIndex);
        select(e == null ? null : new Highlight(e.getX(), e.getY(), dataSetIndex), e);
    }

    /** Highlights the point of h (null clears it) without telling the listener. */
    public void highlightValue(Highlight h) {
        Entry e = h == null ? null : nearestEntry(h.getX(), h.getDataSetIndex());
        highlight = e == null ? null : h;
        invalidate();
    }

    private void select(Highlight h, Entry e) {
        highlight = h;
        invalidate();
        if (selectionListener != null) {
            if (h == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, h);
            }
        }
    }

    private Entry nearestEntry(float x, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            return null;
        }
        LineDataSet set = mData.getDataSets().get(dataSetIndex);
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                best = e;
            }
        }
        return best;
    }

    /** A tap selects the nearest point; a tap on the highlighted point deselects it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift of a finger is handled, as a tap. Drags, pinches and flings do nothing
        // here, while the library pans, zooms and highlights on drag.
        if (!touchEnabled || mData == null || right <= left) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float x = xMin + (event.getX() - left) / (right - left) * (xMax - xMin);
            Highlight best = null;
            Entry bestEntry = null;
            float bestDistance = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                Entry e = nearestEntry(x, s);
                if (e != null && Math.abs(e.getX() - x) < bestDistance) {
                    bestDistance = Math.abs(e.getX() - x);
                    bestEntry = e;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
            if (best != null && highlight != null && highlight.getX() == best.getX()
                    && highlight.getDataSetIndex() == best.getDataSetIndex()) {
                select(null, null);
            } else {
                select(best, bestEntry);
            }
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private float px(float x) {
        return xMax == xMin ? (left + right) / 2f : left + (x - xMin) / (xMax - xMin) * (right - left);
    }

    private float py(float y) {
        return yMax == yMin ? (top + bottom) / 2f : bottom - (y - yMin) / (yMax - yMin) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = 0;
        float dxMin = Float.MAX_VALUE, dxMax = -Float.MAX_VALUE, dyMin = Float.MAX_VALUE, dyMax = -Float.MAX_VALUE;
        if (mData != null) {
            for (LineDataSet set : mData.getDataSets()) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    dxMin = Math.min(dxMin, e.getX());
                    dxMax = Math.max(dxMax, e.getX());
                    dyMin = Math.min(dyMin, e.getY());
                    dyMax = Math.max(dyMax, e.getY());
                    count++;
                }
            }
        }
        if (drawNoData(canvas, count)) {
            return;
        }
        if (dyMin == dyMax) {
            dyMin -= 1;
            dyMax += 1;
        }
        xMin = xAxis.getAxisMinimum(dxMin);
        xMax = xAxis.getAxisMaximum(dxMax);
        yMin = axisLeft.getAxisMinimum(dyMin);
        yMax = axisLeft.getAxisMaximum(dyMax);
        float[] yLabels = axisLeft.getLabelValues(yMin, yMax);
        float[] xLabels = xAxis.getLabelValues(xMin, xMax);

        // The content area is the view minus a fixed 10dp padding and the axis label space. No
        // legend or description is laid out or drawn, while the library draws both by default and
        // sizes its offsets around them.
        float pad = dp(10);
        left = pad;
        right = getWidth() - pad;
        top = pad;
        bottom = getHeight() - pad;
        boolean yText = axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled();
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        if (yText) {
            float widest = 0;
            for (float v : yLabels) {
                widest = Math.max(widest, textPaint.measureText(axisLeft.getFormattedLabel(v)));
            }
            left += widest + dp(5);
        }
        boolean xText = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xTextHeight = dp(xAxis.getTextSize()) + dp(xAxis.getYOffset());
        if (xText) {
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= xTextHeight;
            } else {
                top += xTextHeight;
            }
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // y axis: grid lines, labels and axis line
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(null);
        paint.setStrokeWidth(dp(1));
        if (axisLeft.isEnabled()) {
            textPaint.setColor(axisLeft.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yLabels) {
                float y = py(v);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    paint.setColor(axisLeft.getGridColor());
                    canvas.drawLine(left, y, right, y, paint);
                }
                if (yText) {
                    canvas.drawText(axisLeft.getFormattedLabel(v), left - dp(5), y + textPaint.getTextSize() / 3f, textPaint);
                }
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                canvas.drawLine(left, top, left, bottom, paint);
            }
        }
        // x axis: grid lines, labels and axis line
        if (xAxis.isEnabled()) {
            boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : xLabels) {
                float x = px(v);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(x, top, x, bottom, paint);
                }
                if (xText) {
                    float y = atBottom ? bottom + xTextHeight : top - dp(xAxis.getYOffset());
                    canvas.drawText(xAxis.getFormattedLabel(v), x, y, textPaint);
                }
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                paint.setColor(Color.GRAY);
                float y = atBottom ? bottom : top;
                canvas.drawLine(left, y, right, y, paint);
            }
        }

        // the lines, filled areas, circles and values
        for (LineDataSet set : mData.getDataSets()) {
            int n = Math.max(0, Math.round(set.getEntryCount() * phaseX));
            if (n == 0) {
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                // The y animation grows each point up from the axis minimum yMin. The library
                // multiplies each value itself by the phase, so points grow from zero.
                float y = py(yMin + (e.getY() - yMin) * phaseY);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(path);
                fill.lineTo(px(set.getEntryForIndex(n - 1).getX()), bottom);
                fill.lineTo(px(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            textPaint.setTextSize(dp(mData.getValueTextSize()));
            textPaint.setColor(set.getColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(yMin + (e.getY() - yMin) * phaseY);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(set.getCircleRadius()) / 2f, paint);
                }
                if (mData.isDrawValuesEnabled()) {
                    // Point values are formatted with the x axis label formatter. The library
                    // formats them with the data set's value formatter.
                    canvas.drawText(xAxis.getFormattedLabel(e.getY()), x, y - dp(set.getCircleRadius()) - dp(3), textPaint);
                }
            }
        }

        // the highlighted point: indicator lines and marker
        if (highlight != null && highlight.getDataSetIndex() < mData.getDataSetCount()) {
            LineDataSet set = mData.getDataSets().get(highlight.getDataSetIndex());
            Entry e = nearestEntry(highlight.getX(), highlight.getDataSetIndex());
            if (e != null) {
                float x = px(e.getX());
                float y = py(e.getY());
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getHighLightColor());
                paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
                paint.setPathEffect(set.getDashPathEffectHighlight());
                canvas.drawLine(x, top, x, bottom, paint);
                if (set.isHorizontalHighlightIndicatorEnabled()) {
                    canvas.drawLine(left, y, right, y, paint);
                }
                paint.setPathEffect(null);
                if (marker != null) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, x, y);
                }
            }
        }
    }
}
