package com.studio.sfkr.healthier.common.guide.core;

import android.app.Activity;

import com.studio.sfkr.healthier.common.guide.listener.OnGuideChangedListener;
import com.studio.sfkr.healthier.common.guide.listener.OnPageChangedListener;
import com.studio.sfkr.healthier.common.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects a guide's label, listeners and pages; show() hands them to a Controller.
 */
public class Builder {

    Activity activity;
    String label;
    OnGuideChangedListener onGuideChangedListener;
    OnPageChangedListener onPageChangedListener;
    final List<GuidePage> guidePages = new ArrayList<>();

    public Builder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Names the guide; its shown count is stored under this label. Required.
     */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    public Builder setOnGuideChangedListener(OnGuideChangedListener listener) {
        this.onGuideChangedListener = listener;
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    /**
     * @throws IllegalArgumentException when no label was set
     */
    public Controller show() {
        if (label == null || label.isEmpty()) {
            throw new IllegalArgumentException("the guide's label must be set");
        }
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
