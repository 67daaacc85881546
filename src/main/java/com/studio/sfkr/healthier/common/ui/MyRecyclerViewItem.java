/*
 * Lays out a horizontally scrolling row item so its main content fills the visible width and a
 * 70dp button panel sits just off-screen to the right. On finger release it snaps the scroll so
 * the panel is either fully shown or fully hidden, and isLeft remembers which of the two resting
 * states it is in.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public class MyRecyclerViewItem extends HorizontalScrollView {

    private DisplayMetrics scale;
    private int buttonWidth;
    /**
     * True while the panel is hidden at scroll 0, false after a snap to the open position.
     */
    private boolean isLeft = true;

    public MyRecyclerViewItem(Context context) {
        super(context);
        init();
    }

    public MyRecyclerViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyRecyclerViewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        scale = getContext().getResources().getDisplayMetrics();
        // 70dp converted to pixels; at a density of 3 this is 210.
        buttonWidth = dp2px(70);

    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        Log.i(getClass().getSimpleName(), l + "-" + t + "-" + r + "-" + b);
        LinearLayout topLinear = (LinearLayout) getChildAt(0);
        LinearLayout mainLinear = (LinearLayout) topLinear.getChildAt(0);
        LinearLayout deleteLinear = (LinearLayout) topLinear.getChildAt(1);

        // Assumes the single child is a LinearLayout holding the main row at index 0 and the panel
        // at index 1; widening it by buttonWidth gives the view something to scroll.
        topLinear.layout(topLinear.getLeft(),
                topLinear.getTop(),
                topLinear.getLeft() + getMeasuredWidth() + buttonWidth,
                topLinear.getBottom());


        mainLinear.layout(mainLinear.getLeft(), mainLinear.getTop(), mainLinear.getLeft() + getMeasuredWidth(), mainLinear.getBottom());

        deleteLinear.layout(mainLinear.getLeft() + getMeasuredWidth(),
                mainLinear.getTop(),
                mainLinear.getLeft() + getMeasuredWidth() + buttonWidth,
                mainLinear.getBottom());
    }

    public void reset() {
        isLeft = true;
        // Jumps without animation, so a recycled item shows closed at once.
        scrollTo(0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Log.i(this.getClass().getSimpleName(), "down");
            return true;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
            Log.i(this.getClass().getSimpleName(), "up");
            if (isLeft) {
                // This 70 is raw pixels, not dp: with buttonWidth 210, releasing at scrollX 80
                // opens fully, at 60 it springs back closed.
                if (getScrollX() > 70) {
                    isLeft = false;
                    this.smoothScrollTo(buttonWidth, 0);
                } else {
                    this.smoothScrollTo(0, 0);
                }
            } else {
                // From the open state it closes only when dragged back more than 70 pixels, e.g.
                // scrollX 130 is below 140 and closes, 150 stays open.
                if (getScrollX() < buttonWidth - 70) {
                    isLeft = true;
                    this.smoothScrollTo(0, 0);
                } else {
                    this.smoothScrollTo(buttonWidth, 0);
                }
            }
            return true;
        }

        Log.i(this.getClass().getSimpleName(), "end");
        // Move events reach HorizontalScrollView here, which performs the drag.
        return super.onTouchEvent(ev);
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, scale);
    }
}
