package com.studio.sfkr.healthier.common.ui;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

/**
 * Posted to a TabLayout once it is laid out: narrows each tab's indicator to the width of its
 * title text by giving every tab view margins (half of the spare width on each side). Tabs added
 * later are not adjusted.
 */
public class TabLayoutIndicatorRunable implements Runnable {

    private final TabLayout tabLayout;

    public TabLayoutIndicatorRunable(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void run() {
        if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) {
            return;
        }
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            TextView textView = findText(tabView);
            if (textView == null) {
                continue;
            }
            tabView.setPadding(0, 0, 0, 0);
            int textWidth = (int) textView.getPaint().measureText(textView.getText().toString());
            int spare = Math.max(0, tabView.getWidth() - textWidth) / 2;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
            params.width = textWidth;
            params.leftMargin = spare;
            params.rightMargin = spare;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    private static TextView findText(View tabView) {
        try {
            Field field = tabView.getClass().getDeclaredField("textView");
            field.setAccessible(true);
            Object value = field.get(tabView);
            if (value instanceof TextView) {
                return (TextView) value;
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // falls back to searching the children
        }
        if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    return (TextView) group.getChildAt(i);
                }
            }
        }
        return null;
    }
}
