/*
 * Keeps one Calendar in step with five NumberPicker wheels. setTimeMillis pushes a time into the
 * wheels. Any user change on any wheel runs readPickers, which rebuilds the calendar from all five
 * wheels (hidden ones included) and then notifies the listener. The view type only switches which
 * wheels are visible, so in time mode the date part still comes from the hidden year, month and
 * day wheels. Seconds and milliseconds stay at zero once setTimeMillis has cleared them.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Wheel picker for a point in time. TYPE_PICK_TIME (the default) shows hour and minute,
 * TYPE_PICK_DATE shows year, month and day. Every wheel change reports the picked time in
 * milliseconds to the onSelectedChangeListener.
 */
public class PickTimeView extends LinearLayout {

    public static final int TYPE_PICK_DATE = 1;
    public static final int TYPE_PICK_TIME = 2;

    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    /**
     * The single source of getTimeMillis. It is written only by setTimeMillis and readPickers.
     */
    private final Calendar calendar = Calendar.getInstance();
    private onSelectedChangeListener listener;

    public PickTimeView(Context context) {
        this(context, null);
    }

    public PickTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker(context, 1900, 2100);
        monthPicker = addPicker(context, 1, 12);
        dayPicker = addPicker(context, 1, 31);
        hourPicker = addPicker(context, 0, 23);
        minutePicker = addPicker(context, 0, 59);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        };
        hourPicker.setFormatter(twoDigits);
        // Pads single digits, so 9 shows as "09". Year, month and day keep plain numbers.
        minutePicker.setFormatter(twoDigits);
        // Starts in time mode showing the current hour and minute.
        setViewType(TYPE_PICK_TIME);
        setTimeMillis(0);
    }

    private NumberPicker addPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                readPickers();
                // The listener may be null; the calendar is still updated.
                if (listener != null) {
                    listener.onSelected(PickTimeView.this, calendar.getTimeInMillis());
                }
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * TYPE_PICK_DATE or TYPE_PICK_TIME; anything else is treated as TYPE_PICK_TIME.
     */
    public void setViewType(int type) {
        boolean date = type == TYPE_PICK_DATE;
        yearPicker.setVisibility(date ? VISIBLE : GONE);
        monthPicker.setVisibility(date ? VISIBLE : GONE);
        dayPicker.setVisibility(date ? VISIBLE : GONE);
        hourPicker.setVisibility(date ? GONE : VISIBLE);
        minutePicker.setVisibility(date ? GONE : VISIBLE);
    }

    /**
     * 0 means now. Seconds and milliseconds are dropped.
     */
    public void setTimeMillis(long timeMillis) {
        calendar.setTimeInMillis(timeMillis == 0 ? System.currentTimeMillis() : timeMillis);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Years outside the wheel's 1900–2100 span are pulled to the nearest end. Month, hour and
        // minute come from Calendar and always fit their wheels.
        yearPicker.setValue(Math.max(yearPicker.getMinValue(),
                Math.min(yearPicker.getMaxValue(), calendar.get(Calendar.YEAR))));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        // Must run before the day is set. NumberPicker keeps values inside its current range, so a
        // day of 31 set while the wheel still stops at 28 would land on 28.
        updateDayRange();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    public long getTimeMillis() {
        return calendar.getTimeInMillis();
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        // Sets the last day of the chosen month, e.g. 29 for February 2024 and 28 for February
        // 2023. NumberPicker lowers a current day above that to the new maximum.
        dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void readPickers() {
        // Trimming the day wheel first means dayPicker never holds a day past the month's end, so
        // the lenient Calendar does not roll into the next month. For example, 31 January switched
        // to February 2023 reads as 28 February.
        updateDayRange();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, dayPicker.getValue());
        calendar.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
        calendar.set(Calendar.MINUTE, minutePicker.getValue());
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    public interface onSelectedChangeListener {
        void onSelected(PickTimeView view, long timeMillis);
    }
}
