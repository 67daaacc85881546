/*
 * Shared base for list adapters. It passes its three constructors straight to BaseQuickAdapter. It
 * also declares two empty interfaces that extend the library's item-click and load-more listener
 * types, so they can be passed wherever those types are expected.
 */
package com.studio.sfkr.healthier.view.common.adapter.base;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Adatper的基类
 */

public abstract class BaseAdatper<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {


    public BaseAdatper(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public BaseAdatper(List<T> data) {
        super(data);
    }

    public BaseAdatper(int layoutResId) {
        super(layoutResId);
    }

    public interface OnItemCLickListener extends BaseQuickAdapter.OnItemClickListener {

    }

    public interface RequestLoadMoreListener extends BaseQuickAdapter.RequestLoadMoreListener {

    }

}
