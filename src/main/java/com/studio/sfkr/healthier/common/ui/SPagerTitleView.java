/*
 * Tab title whose look changes only on whole selection events. MagicIndicator calls onSelected and
 * onDeselected, which switch colour and weight and keep selectPosition. onLeave and onEnter do
 * nothing, so there is no colour blend while swiping between tabs.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text tab title for MagicIndicator: normal colour when deselected, selected colour and bold text
 * when selected. getSelectPosition tells whether this tab is the selected one.
 */
public class SPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int mSelectedColor;
    private int mNormalColor;
    /**
     * -1 means not selected.
     */
    private int selectPosition = -1;

    public SPagerTitleView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selectPosition = index;
        setTextColor(mSelectedColor);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Clears the position only when it matches the index being deselected, so a late deselect
        // for another index leaves it in place.
        if (selectPosition == index) {
            selectPosition = -1;
        }
        setTextColor(mNormalColor);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /**
     * The index of the last onSelected call while still selected, or -1.
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectedColor(int selectedColor) {
        // Takes effect only from the next onSelected call; an already selected title keeps its
        // colour.
        mSelectedColor = selectedColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        // Applied at once, since a new title starts deselected.
        setTextColor(normalColor);
    }
}
