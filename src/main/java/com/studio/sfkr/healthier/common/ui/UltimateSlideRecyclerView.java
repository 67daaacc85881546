package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.LoadingLayoutBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around a SlideRecyclerView, like UltimateRecyclerView around its list: the
 * refresh header is the list's first header row (so item positions count it), a "second footer"
 * follows the items, and the last-item listener fires when the list stops scrolling with its last
 * row in view.
 */
public class UltimateSlideRecyclerView extends PullToRefreshBase<SlideRecyclerView> {

    private View secondFooter;

    public UltimateSlideRecyclerView(Context context) {
        super(context);
    }

    public UltimateSlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SlideRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        SlideRecyclerView view = new SlideRecyclerView(context);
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
    protected void addHeaderLayout(LoadingLayoutBase header) {
        getRefreshableView().addHeaderView(header);
    }

    @Override
    protected void removeHeaderLayout(LoadingLayoutBase header) {
        getRefreshableView().removeHeaderView(header);
    }

    /**
     * Shows view after the items, replacing the previous second footer.
     */
    public void setSecondFooterLayout(View view) {
        if (secondFooter != null) {
            getRefreshableView().removeFooterView(secondFooter);
        }
        secondFooter = view;
        if (view != null) {
            getRefreshableView().addFooterView(view);
        }
    }
}
