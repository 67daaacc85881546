package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.studio.sfkr.healthier.common.net.support.bean.HealthyMpChartResponse;
import com.studio.sfkr.healthier.common.util.TimeUtils;

import java.util.List;

/**
 * Marker of the indicator line chart: shows the record date (MM/dd) and "name：value" for the
 * touched point. An entry's x is its index in records, which must be in the same order as the
 * chart's entries. The text view is built in code on top of the inflated layout.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final String name;
    private final List<HealthyMpChartResponse.IndicatorRecordsBean> records;

    public MyMarkerView(Context context, int layoutResource, String name,
                        List<HealthyMpChartResponse.IndicatorRecordsBean> records) {
        super(context, layoutResource);
        this.name = name;
        this.records = records;
        tvContent = new TextView(context);
        tvContent.setTextColor(Color.WHITE);
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (6 * context.getResources().getDisplayMetrics().density);
        tvContent.setPadding(pad, pad / 2, pad, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCCFE7815);
        bg.setCornerRadius(pad);
        tvContent.setBackground(bg);
        addView(tvContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int index = Math.round(e.getX());
        String date = "";
        if (records != null && index >= 0 && index < records.size()) {
            date = TimeUtils.formatMD2Times(records.get(index).getTestTime(), "yyyy-MM-dd'T'HH:mm:ss");
        }
        float y = e.getY();
        String value = y == (long) y ? String.valueOf((long) y) : String.valueOf(y);
        tvContent.setText((date.isEmpty() ? "" : date + "\n") + (name == null ? "" : name + "：") + value);
        super.refreshContent(e, highlight);
    }
}
