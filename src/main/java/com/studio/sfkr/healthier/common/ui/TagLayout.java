package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.studio.sfkr.healthier.common.ui.flowlayout.FlowLayout;

/**
 * Lays its children out left to right, wrapping to a new row when a child does not fit (a
 * FlowLayout with no line limit). Child margins are honoured; gone children take no space.
 */
public class TagLayout extends FlowLayout {

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
