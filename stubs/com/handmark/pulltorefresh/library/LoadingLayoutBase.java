// Stand-in for Android-PullToRefresh's LoadingLayoutBase (com.handmark.pulltorefresh, not served by Maven
// Central): the header that PullToRefreshBase shows while the list is pulled down. PullToRefreshBase
// drives it through these callbacks as the pull moves between its states.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class LoadingLayoutBase extends FrameLayout {

    public LoadingLayoutBase(Context context) {
        super(context);
    }

    public LoadingLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Height of the header's content, the distance a pull must pass to refresh; 0 if unknown. */
    public abstract int getContentSize();

    /** Back to the resting state after a refresh or a pull that was let go too early. */
    public abstract void reset();

    /** scaleOfLayout is the pulled distance over getContentSize(). */
    public abstract void onPull(float scaleOfLayout);

    /** Pulled, but not yet far enough: letting go now does not refresh. */
    public abstract void pullToRefresh();

    /** Pulled far enough: letting go now refreshes. */
    public abstract void releaseToRefresh();

    public abstract void refreshing();

    public abstract void setPullLabel(CharSequence pullLabel);

    public abstract void setRefreshingLabel(CharSequence refreshingLabel);

    public abstract void setReleaseLabel(CharSequence releaseLabel);
}
