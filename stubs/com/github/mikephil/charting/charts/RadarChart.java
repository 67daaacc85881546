// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
// a radar chart: a web of spokes and inner polygons at the value-axis labels, and one filled
// polygon per data set. The x axis labels the spokes, the y axis the rings.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;

public class RadarChart extends Chart<RadarData> {
    private final YAxis yAxis = new YAxis();
    private float webLineWidth = 2.5f;
    private float webLineWidthInner = 1.5f;
    private int webColor = 0xff7a7a7a;
    private int webColorInner = 0xff7a7a7a;
    private int webAlpha = 150;
    private boolean rotationEnabled = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarChart(Context context) {
        super(context);
    }

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getYAxis() {
        return yAxis;
    }

    /** Width of the spokes, in dp. */
    public void setWebLineWidth(float width) {
        this.webLineWidth = width;
    }

    /** Width of the inner polygons, in dp. */
    public void setWebLineWidthInner(float width) {
        this.webLineWidthInner = width;
    }

    public void setWebColor(int color) {
        this.webColor = color;
    }

    public void setWebColorInner(int color) {
        this.webColorInner = color;
    }

    /** Alpha (0..255) of the whole web. */
    public void setWebAlpha(int alpha) {
        this.webAlpha = alpha;
    }

    /** Kept only: this stand-in never rotates. */
    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
    }

    /**
     * Unlike the library's RadarChart, this onDraw writes no point values, whatever
     * ChartData.isDrawValuesEnabled says, and draws no highlight for a selected point.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int spokes = 0;
        float dataMax = 0;
        if (mData != null) {
            for (IRadarDataSet set : mData.getDataSets()) {
                spokes = Math.max(spokes, set.getEntryCount());
                for (int i = 0; i < set.getEntryCount(); i++) {
                    dataMax = Math.max(dataMax, set.getEntryForIndex(i).getY());
                }
            }
        }
        if (drawNoData(canvas, spokes)) {
            return;
        }
        float min = yAxis.getAxisMinimum(0f);
        float max = yAxis.getAxisMaximum(dataMax > min ? dataMax : min + 1);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) - dp(xAxis.getTextSize()) * 2 - dp(5);
        if (radius <= 0) {
            return;
        }
        float slice = 360f / spokes;

        // web: spokes, then a polygon at each value-axis label
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(webColor);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidth));
        for (int i = 0; i < spokes; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, slice * i), y(cy, radius, slice * i), paint);
        }
        float[] labels = yAxis.getLabelValues(min, max);
        paint.setColor(webColorInner);
        paint.setAlpha(webAlpha);
        paint.setStrokeWidth(dp(webLineWidthInner));
        for (float v : labels) {
            float r = (v - min) / (max - min) * radius;
            if (r > 0) {
                canvas.drawPath(polygon(cx, cy, spokes, slice, r, null), paint);
            }
        }

        // one polygon per data set
        for (IRadarDataSet set : mData.getDataSets()) {
            float[] radii = new float[set.getEntryCount()];
            for (int i = 0; i < radii.length; i++) {
                float value = set.getEntryForIndex(i).getY();
                radii[i] = Math.max(0, (value - min) / (max - min) * radius * phaseX * phaseY);
            }
            Path path = polygon(cx, cy, radii.length, slice, 0, radii);
            if (set.isDrawFilledEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
        }

        // labels: value labels along the first spoke, spoke labels outside the web
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (yAxis.isEnabled() && yAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(yAxis.getTextSize()));
            textPaint.setColor(yAxis.getTextColor());
            for (float v : labels) {
                float r = (v - min) / (max - min) * radius;
                canvas.drawText(yAxis.getFormattedLabel(v), cx + dp(8), cy - r, textPaint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            textPaint.setTextSize(dp(xAxis.getTextSize()));
            textPaint.setColor(xAxis.getTextColor());
            float r = radius + textPaint.getTextSize();
            for (int i = 0; i < spokes; i++) {
                canvas.drawText(xAxis.getFormattedLabel(i), x(cx, r, slice * i), y(cy, r, slice * i) + textPaint.getTextSize() / 3f, textPaint);
            }
        }
    }

    /** A closed polygon over n spokes, at radius r or at radii[i] when given. */
    private Path polygon(float cx, float cy, int n, float slice, float r, float[] radii) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            float ri = radii == null ? r : radii[i];
            if (i == 0) {
                path.moveTo(x(cx, ri, 0), y(cy, ri, 0));
            } else {
                path.lineTo(x(cx, ri, slice * i), y(cy, ri, slice * i));
            }
        }
        path.close();
        return path;
    }

    // Spoke 0 points straight up; the others follow clockwise.
    private static float x(float cx, float r, float angle) {
        return (float) (cx + r * Math.cos(Math.toRadians(angle - 90)));
    }

    private static float y(float cy, float r, float angle) {
        return (float) (cy + r * Math.sin(Math.toRadians(angle - 90)));
    }
}
