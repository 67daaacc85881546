package com.studio.sfkr.healthier.common.guide.model;

import com.studio.sfkr.healthier.common.guide.listener.OnLayoutInflatedListener;

/**
 * One page of a guide: the layout drawn over the dimmed screen and a callback that receives it
 * once inflated.
 */
public class GuidePage {

    private int layoutResId;
    private OnLayoutInflatedListener onLayoutInflatedListener;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutResId) {
        this.layoutResId = layoutResId;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        this.onLayoutInflatedListener = listener;
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public OnLayoutInflatedListener getOnLayoutInflatedListener() {
        return onLayoutInflatedListener;
    }
}
