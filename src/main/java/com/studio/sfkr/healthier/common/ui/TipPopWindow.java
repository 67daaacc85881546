package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small tip bubble under an anchor explaining the check-in score: five categories scored up to 10
 * each. A tap on it or outside closes it. Built in code.
 */
public class TipPopWindow extends PopupWindow {

    public TipPopWindow(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        TextView tip = new TextView(context);
        tip.setText("打卡得分由饮食、饮水、营养素、运动、习惯五项组成，每项满分10分。");
        tip.setTextColor(Color.WHITE);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        int pad = (int) (10 * density);
        tip.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC333333);
        bg.setCornerRadius(6 * density);
        tip.setBackground(bg);
        tip.setMaxWidth((int) (240 * density));
        tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(tip);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * Shows the tip just below the anchor.
     */
    public void show(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor, 0, 0);
        }
    }
}
