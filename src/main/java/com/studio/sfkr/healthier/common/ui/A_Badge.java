/*
 * Renders a small centered count badge that starts hidden and hides itself whenever the count is
 * zero. String counts are parsed only if StringUtils.isNumber accepts them, and integer counts set
 * the text and visibility.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.util.StringUtils;

/**
 * UI
 */

public class A_Badge extends AppCompatTextView {


    public A_Badge(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // A fixed 50 by 50 pixel LinearLayout size replaces whatever layout params the XML
        // attributes produced, so the badge size does not follow the attributes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, 50);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setTextColor(getResources().getColor(R.color.color_ffffff));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        hide();
    }


    public void showNums(String nums) {
        showNums(nums, false);
    }

    public void showNums(int nump) {
        showNums(nump, false);
    }

    /**
     * For example "5" shows 5, while "abc" leaves the badge as it was instead of hiding it.
     */
    public void showNums(String num, boolean shortname) {
        if (StringUtils.isNumber(num))
            showNums(StringUtils.parseInt(num), shortname);
    }

    /**
     * Counts above 99 show an ellipsis, so 120 shows "..." and 42 shows "42". With the short flag,
     * any nonzero count shows the badge with empty text. Negative counts are not zero, so they
     * display as their number.
     */
    public void showNums(int nums, boolean shortnam) {
        if (nums == 0) {
            hide();
        } else {
            if (shortnam) {
                setText("");
            } else {
                if (nums > 99) {
                    setText("...");
                } else {
                    setText("" + nums);
                }
            }
            setVisibility(View.VISIBLE);
        }
    }

    public void showNums(int nums, boolean shortnam, boolean light) {
        if (nums == 0) {
            hide();
        } else {
            if (shortnam) {
                setText("");
            } else {
                if (nums > 99) {
                    setText("...");
                } else {
                    setText("" + nums);
                }
            }
            // The light style swaps the background and text color, and later calls without the
            // flag do not undo it.
            if (light) {
                setBackgroundResource(R.drawable.round_borderwhie_bgwhite);
                setTextColor(Color.parseColor("#FF7519"));
            }
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

}
