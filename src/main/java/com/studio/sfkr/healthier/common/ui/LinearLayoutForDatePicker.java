package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year, month and day wheels kept inside a date range. Months and days outside the range for the
 * chosen year and month are not offered, and the day wheel follows the month's length. Months are
 * 1-based. After setTimeRange it picks a time instead: the first wheel holds hours, the second
 * minutes, and the day wheel is hidden.
 */
public class LinearLayoutForDatePicker extends LinearLayout {

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private int minYear = 1900, minMonth = 1, minDay = 1;
    private int maxYear = 2100, maxMonth = 12, maxDay = 31;
    private boolean timeMode;

    public LinearLayoutForDatePicker(Context context) {
        this(context, null);
    }

    public LinearLayoutForDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateRanges();
            }
        };
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * The range runs from minYear-minMonth-minDay to maxYear-maxMonth-maxDay.
     */
    public void setRange(int minYear, int maxYear, int minMonth, int maxMonth, int minDay, int maxDay) {
        this.minYear = minYear;
        this.maxYear = Math.max(minYear, maxYear);
        this.minMonth = minMonth;
        this.maxMonth = maxMonth;
        this.minDay = minDay;
        this.maxDay = maxDay;
        setDate(getYear(), getMonth(), getDay());
    }

    /**
     * A date outside the range is moved to the nearest end of it.
     */
    public void setDate(int year, int month, int day) {
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
        yearPicker.setValue(clamp(year, minYear, maxYear));
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(clamp(month, 1, 12));
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(31);
        dayPicker.setValue(clamp(day, 1, 31));
        updateRanges();
    }

    /**
     * Switches to hour and minute wheels. Upper bounds are clamped to 23 and 59, so 24 and 60 mean
     * the whole day and hour.
     */
    public void setTimeRange(int minHour, int maxHour, int minMinute, int maxMinute) {
        timeMode = true;
        dayPicker.setVisibility(GONE);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        };
        yearPicker.setFormatter(twoDigits);
        monthPicker.setFormatter(twoDigits);
        int lowHour = clamp(minHour, 0, 23);
        int lowMinute = clamp(minMinute, 0, 59);
        yearPicker.setMinValue(lowHour);
        yearPicker.setMaxValue(clamp(maxHour, lowHour, 23));
        monthPicker.setMinValue(lowMinute);
        monthPicker.setMaxValue(clamp(maxMinute, lowMinute, 59));
    }

    /**
     * In time mode: a time outside the range is moved to the nearest end of it.
     */
    public void setTime(int hour, int minute) {
        yearPicker.setValue(clamp(hour, yearPicker.getMinValue(), yearPicker.getMaxValue()));
        monthPicker.setValue(clamp(minute, monthPicker.getMinValue(), monthPicker.getMaxValue()));
    }

    public boolean isTimeMode() {
        return timeMode;
    }

    private void updateRanges() {
        if (timeMode) {
            return;
        }
        int year = yearPicker.getValue();
        int lowMonth = year == minYear ? minMonth : 1;
        int highMonth = year == maxYear ? maxMonth : 12;
        int month = clamp(monthPicker.getValue(), lowMonth, Math.max(lowMonth, highMonth));
        monthPicker.setMinValue(lowMonth);
        monthPicker.setMaxValue(Math.max(lowMonth, highMonth));
        monthPicker.setValue(month);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int monthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int lowDay = (year == minYear && month == minMonth) ? Math.min(minDay, monthDays) : 1;
        int highDay = (year == maxYear && month == maxMonth) ? Math.min(maxDay, monthDays) : monthDays;
        highDay = Math.max(lowDay, highDay);
        int day = clamp(dayPicker.getValue(), lowDay, highDay);
        dayPicker.setMinValue(lowDay);
        dayPicker.setMaxValue(highDay);
        dayPicker.setValue(day);
    }

    private static int clamp(int value, int low, int high) {
        return Math.max(low, Math.min(high, value));
    }

    /**
     * The year, or the hour in time mode.
     */
    public int getYear() {
        return yearPicker.getValue();
    }

    /**
     * The month, or the minute in time mode.
     */
    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDay() {
        return dayPicker.getValue();
    }

    /**
     * Receives the chosen date (month 1-based) and its text, e.g. "1990年3月5日"; in time mode
     * the hour, the minute, 0 and the text "09:05".
     */
    public interface DatePickListener {
        void DatePick(int year, int month, int dayOfMonth, String dateDesc);
    }
}
