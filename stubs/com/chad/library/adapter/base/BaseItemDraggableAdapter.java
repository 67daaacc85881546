// Stand-in for BaseRecyclerViewAdapterHelper's BaseItemDraggableAdapter (com.chad.library, not served by
// Maven Central): the app's subclasses use it only as a BaseQuickAdapter, so it adds nothing.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
