package com.studio.sfkr.healthier.common.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.studio.sfkr.healthier.common.guide.listener.OnGuideChangedListener;
import com.studio.sfkr.healthier.common.guide.listener.OnPageChangedListener;
import com.studio.sfkr.healthier.common.guide.model.GuidePage;

import java.util.List;

/**
 * Runs one guide: pages are shown one at a time as a dimmed full-screen layer over the activity's
 * decor view; a tap anywhere on a page goes to the next one, and a tap on the last page removes
 * the guide. A label's guide shows once: the count is kept in SharedPreferences SP_NAME under the
 * label.
 *
 * <p>Events: onIsShow(flag) first, where flag tells whether the guide was shown before and is
 * therefore skipped now (true) or is about to show (false); onShowed once the first page is up;
 * onPageChanged for each page; onRemoved when it is removed, while isShowing() still returns true.
 * So a caller that waits for the guide to end runs its work either on onIsShow(true) or on
 * onRemoved.
 */
public class Controller {

    public static final String SP_NAME = "NewbieGuide";
    private static final int SHOW_COUNTS = 1;
    private static final int BACKGROUND_COLOR = 0xb2000000;

    private final Activity activity;
    private final String label;
    private final OnGuideChangedListener onGuideChangedListener;
    private final OnPageChangedListener onPageChangedListener;
    private final List<GuidePage> guidePages;
    private final SharedPreferences sp;
    private FrameLayout currentLayout;
    private int current;
    private boolean isShowing;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.onGuideChangedListener = builder.onGuideChangedListener;
        this.onPageChangedListener = builder.onPageChangedListener;
        this.guidePages = builder.guidePages;
        this.sp = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Does nothing while already showing, and skips (reporting onIsShow(true)) a guide with no
     * pages or one already shown.
     */
    public void show() {
        if (isShowing) {
            return;
        }
        final int showed = sp.getInt(label, 0);
        boolean willShow = showed < SHOW_COUNTS && !guidePages.isEmpty();
        if (onGuideChangedListener != null) {
            onGuideChangedListener.onIsShow(!willShow);
        }
        if (!willShow) {
            return;
        }
        isShowing = true;
        final View decorView = activity.getWindow().getDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
                if (!isShowing || activity.isFinishing()) {
                    return;
                }
                showGuidePage(0);
                if (onGuideChangedListener != null) {
                    onGuideChangedListener.onShowed(Controller.this);
                }
                sp.edit().putInt(label, showed + 1).apply();
            }
        });
    }

    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Shows the next page, or removes the guide after the last one.
     */
    public void showNextPage() {
        if (current < guidePages.size() - 1) {
            showGuidePage(current + 1);
        } else {
            remove();
        }
    }

    private void showGuidePage(int index) {
        removeCurrentLayout();
        current = index;
        GuidePage page = guidePages.get(index);
        FrameLayout layout = new FrameLayout(activity);
        layout.setBackgroundColor(BACKGROUND_COLOR);
        layout.setClickable(true);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextPage();
            }
        });
        if (page.getLayoutResId() != 0) {
            View content = LayoutInflater.from(activity).inflate(page.getLayoutResId(), layout, false);
            layout.addView(content);
            if (page.getOnLayoutInflatedListener() != null) {
                page.getOnLayoutInflatedListener().onLayoutInflated(content, this);
            }
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentLayout = layout;
        if (onPageChangedListener != null) {
            onPageChangedListener.onPageChanged(index);
        }
    }

    private void removeCurrentLayout() {
        if (currentLayout != null && currentLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) currentLayout.getParent()).removeView(currentLayout);
        }
        currentLayout = null;
    }

    /**
     * Removes the whole guide, whatever page is showing.
     */
    public void remove() {
        if (currentLayout != null) {
            removeCurrentLayout();
            if (onGuideChangedListener != null) {
                onGuideChangedListener.onRemoved(this);
            }
        }
        isShowing = false;
    }
}
