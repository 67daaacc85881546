package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * GridLayoutManager that survives RecyclerView's "Inconsistency detected" crash, which happens
 * when an adapter's data changes without a matching notify before the next layout: the layout
 * pass is logged and skipped instead of throwing.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("MyGridLayoutManager", "onLayoutChildren", e);
        }
    }
}
