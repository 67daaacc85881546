/*
 * Draws the letters in equal slots down the view's height and maps each touch's y to a slot index.
 * The field choose is shared by touch handling and drawing: touch sets it and invalidates, and
 * onDraw highlights that slot in a separate colour and bold. The listener fires only when the
 * index changes, plus once on lift or cancel if a letter was chosen.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.studio.sfkr.healthier.R;

/**
 * Vertical A-Z index (letters from R.array.letter_list) beside a contact list. While a finger
 * moves over it the listener gets the letter, its index and a position for the enlarged-letter
 * popup (x = this view's left, y = the letter's centre, both in the parent's coordinates). When
 * the finger lifts it is called once more with y = 0, which tells the caller to hide the popup.
 */
public class SideBar extends View {

    private final String[] letters;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is pressed, so onDraw highlights nothing; reset on lift or cancel.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        letters = context.getResources().getStringArray(R.array.letter_list);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Pixel height of one letter slot. Returns 0 for an empty array instead of dividing by zero.
     */
    private float singleHeight() {
        return letters.length == 0 ? 0 : (float) getHeight() / letters.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float single = singleHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(getResources().getColor(i == choose ? R.color.color_FE7815 : R.color.color_666666));
            paint.setFakeBoldText(i == choose);
            // Baseline that centres each glyph in its slot. Ascent is negative, so subtracting
            // half of (ascent+descent) moves the baseline down. For example, slot 20, i 0, ascent
            // -10, descent 3 gives 10 + 3.5 = 13.5.
            float y = single * i + single / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return super.dispatchTouchEvent(event);
        }
        // Proportional slot index. For example, height 260 with 26 letters and y 135 gives 13.5,
        // truncated to 13. A y past the bottom gives an index at or above the length, which the
        // range check below rejects.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The lift report repeats the last chosen letter with y 0. It is skipped when no
                // letter was chosen during the gesture.
                if (listener != null && choose >= 0) {
                    listener.onTouchingLetterChanged(letters[choose], choose, getLeft(), 0);
                }
                choose = -1;
                invalidate();
                break;
            default:
                // Only a change of slot reports and redraws, so sliding within one letter produces
                // no repeated calls.
                if (index >= 0 && index < letters.length && index != choose) {
                    choose = index;
                    if (listener != null) {
                        float y = getTop() + singleHeight() * index + singleHeight() / 2;
                        // Clamped to at least 1 so a move report can never equal the 0 that
                        // signals lift.
                        listener.onTouchingLetterChanged(letters[index], index, getLeft(), Math.max(1, y));
                    }
                    invalidate();
                }
                break;
        }
        // Consumes every event, so the bar keeps receiving the whole gesture through to UP or
        // CANCEL.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter, int item, float x, float y);
    }
}
