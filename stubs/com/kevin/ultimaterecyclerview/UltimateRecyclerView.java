// Stand-in for the UltimateRecyclerView library's UltimateRecyclerView (com.kevin.ultimaterecyclerview, not
// served by Maven Central): pull-to-refresh around a WrapRecyclerView. The refresh header is the list's
// first header row (so item positions count it), a "second footer" view can follow the items, then
// the pull-up footer; the last-item listener fires when the list stops scrolling with its last row in
// view.
package com.kevin.ultimaterecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.kevin.wraprecyclerview.WrapRecyclerView;

public class UltimateRecyclerView extends PullToRefreshBase<WrapRecyclerView> {

    private View secondFooter;

    public UltimateRecyclerView(Context context) {
        super(context);
    }

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected WrapRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        WrapRecyclerView view = new WrapRecyclerView(context);
        view.setId(View.generateViewId());
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                        && recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                    onLastItemVisible();
                }
            }
        });
        return view;
    }

    @Override
    protected boolean isReadyForPull() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }

    @Override
    protected void addHeaderLayout(LoadingLayoutBase header) {
        getRefreshableView().addHeaderView(header);
    }

    @Override
    protected void removeHeaderLayout(LoadingLayoutBase header) {
        getRefreshableView().removeHeaderView(header);
    }

    @Override
    protected void addFooterLayout(LoadingLayoutBase footer) {
        getRefreshableView().addFooterView(footer);
    }

    @Override
    protected void onFooterPulled() {
        RecyclerView.Adapter adapter = getRefreshableView().getAdapter();
        if (adapter != null && adapter.getItemCount() > 0) {
            getRefreshableView().scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /** Shows view after the items (and after any earlier footer), replacing the previous one. */
    public void setSecondFooterLayout(View view) {
        if (secondFooter != null) {
            getRefreshableView().removeFooterView(secondFooter);
        }
        secondFooter = view;
        if (view != null) {
            // The pull-up footer stays last.
            getRefreshableView().removeFooterView(getFooterLayout());
            getRefreshableView().addFooterView(view);
            getRefreshableView().addFooterView(getFooterLayout());
        }
    }
}
