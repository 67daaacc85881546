package com.studio.sfkr.healthier.common.guide.model;

import android.view.View;

import com.studio.sfkr.healthier.common.guide.listener.OnHighlightDrewListener;

/**
 * Extra options of a HighLight: what a tap on the highlighted area does, and a callback after the
 * highlight is drawn. Either may be null.
 */
public class HighlightOptions {

    public View.OnClickListener onClickListener;
    public OnHighlightDrewListener onHighlightDrewListener;
}
