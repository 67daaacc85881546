// Stand-in for the WrapRecyclerView library's WrapRecyclerView (com.kevin.wraprecyclerview, not served by
// Maven Central): a RecyclerView whose adapter is wrapped so that header views come before the items
// and footer views after them. Item positions seen by the wrapped adapter's holders therefore count
// the headers too.
package com.kevin.wraprecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;
import java.util.List;

public class WrapRecyclerView extends RecyclerView {

    private static final int HEADER_TYPE_BASE = -1000;
    private static final int FOOTER_TYPE_BASE = -2000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Exact at both ends: the scroll-offset estimate of the layout managers counts zero-height
     * header and footer rows as content still to scroll to.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        LayoutManager manager = getLayoutManager();
        Adapter adapter = getAdapter();
        if (manager == null || adapter == null || !manager.canScrollVertically()) {
            return super.canScrollVertically(direction);
        }
        if (getChildCount() == 0 || adapter.getItemCount() == 0) {
            return false;
        }
        int minPos = Integer.MAX_VALUE, maxPos = -1, top = 0, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int pos = getChildLayoutPosition(child);
            if (pos == NO_POSITION) {
                continue;
            }
            if (pos < minPos) {
                minPos = pos;
                top = child.getTop();
            }
            if (pos > maxPos) {
                maxPos = pos;
                bottom = child.getBottom();
            }
        }
        if (maxPos < 0) {
            return super.canScrollVertically(direction);
        }
        if (direction < 0) {
            return minPos > 0 || top < getPaddingTop();
        }
        return maxPos < adapter.getItemCount() - 1 || bottom > getHeight() - getPaddingBottom();
    }

    public void addHeaderView(View view) {
        if (!headers.contains(view)) {
            headers.add(view);
            notifyWrapper();
        }
    }

    public void removeHeaderView(View view) {
        if (headers.remove(view)) {
            notifyWrapper();
        }
    }

    public void addFooterView(View view) {
        if (!footers.contains(view)) {
            footers.add(view);
            notifyWrapper();
        }
    }

    public void removeFooterView(View view) {
        if (footers.remove(view)) {
            notifyWrapper();
        }
    }

    private void notifyWrapper() {
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    private static RecyclerView.LayoutParams rowParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof RecyclerView.LayoutParams) {
            return (RecyclerView.LayoutParams) lp;
        }
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
    }

    private class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @SuppressWarnings("rawtypes")
        final Adapter inner;

        @SuppressWarnings("rawtypes")
        WrapAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + headers.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + headers.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE_BASE - position;
            }
            int innerPos = position - headers.size();
            if (innerPos < inner.getItemCount()) {
                return inner.getItemViewType(innerPos);
            }
            return FOOTER_TYPE_BASE - (innerPos - inner.getItemCount());
        }

        @Override
        public long getItemId(int position) {
            int innerPos = position - headers.size();
            if (innerPos >= 0 && innerPos < inner.getItemCount()) {
                return inner.getItemId(innerPos);
            }
            return NO_ID;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View fixed = null;
            if (viewType <= HEADER_TYPE_BASE && viewType > FOOTER_TYPE_BASE) {
                fixed = headers.get(HEADER_TYPE_BASE - viewType);
            } else if (viewType <= FOOTER_TYPE_BASE && viewType > FOOTER_TYPE_BASE - 1000) {
                fixed = footers.get(FOOTER_TYPE_BASE - viewType);
            }
            if (fixed != null) {
                ViewParent old = fixed.getParent();
                if (old instanceof ViewGroup) {
                    ((ViewGroup) old).removeView(fixed);
                }
                fixed.setLayoutParams(rowParams(fixed));
                return new RecyclerView.ViewHolder(fixed) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int innerPos = position - headers.size();
            if (innerPos >= 0 && innerPos < inner.getItemCount()) {
                inner.onBindViewHolder(holder, innerPos);
            }
        }

        @Override
        public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) manager;
                final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        int innerPos = position - headers.size();
                        if (innerPos < 0 || innerPos >= inner.getItemCount()) {
                            return grid.getSpanCount();
                        }
                        return old != null ? old.getSpanSize(innerPos) : 1;
                    }
                });
            }
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            inner.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
