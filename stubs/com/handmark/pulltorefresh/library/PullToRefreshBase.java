// Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh, not served by Maven
// Central): a vertical container around one refreshable view T. In mode PULL_FROM_START a downward drag
// while T shows its first row opens the header (a LoadingLayoutBase); in PULL_FROM_END an upward drag
// while T shows its last row opens the footer. Letting go past the layout's content height calls the
// OnRefreshListener (getCurrentMode() tells which end) and keeps it open until onRefreshComplete().
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private static final float FRICTION = 2.0f;

    private T mRefreshableView;
    private LoadingLayoutBase mHeaderLayout;
    private LoadingLayoutBase mFooterLayout;
    private Mode mMode = Mode.PULL_FROM_START;
    private Mode mCurrentMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnLastItemVisibleListener mOnLastItemVisibleListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private boolean mReadyToRelease;
    private float mInitialY, mInitialX;
    private int mThreshold;
    private final int mTouchSlop;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setHeaderLayout(new TextLoadingLayout(context, Gravity.BOTTOM, "下拉刷新", "松开刷新"));
        mFooterLayout = new TextLoadingLayout(context, Gravity.TOP, "上拉加载更多", "松开加载更多");
        mFooterLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addFooterLayout(mFooterLayout);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when T shows its first row at the top, so a downward drag should open the header. */
    protected abstract boolean isReadyForPull();

    /**
     * True when T shows its last row at the bottom, so an upward drag should open the footer.
     * By default never: subclasses that support PULL_FROM_END say when.
     */
    protected boolean isReadyForPullEnd() {
        return false;
    }

    /** Puts the header above T; subclasses may put it inside T instead. */
    protected void addHeaderLayout(LoadingLayoutBase header) {
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    protected void removeHeaderLayout(LoadingLayoutBase header) {
        removeView(header);
    }

    /** Puts the footer below T; subclasses may put it inside T instead. */
    protected void addFooterLayout(LoadingLayoutBase footer) {
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    /** Called while the footer grows, so a subclass can keep it in view. */
    protected void onFooterPulled() {
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    protected LoadingLayoutBase getFooterLayout() {
        return mFooterLayout;
    }

    public void setHeaderLayout(LoadingLayoutBase header) {
        if (mHeaderLayout != null) {
            removeHeaderLayout(mHeaderLayout);
        }
        mHeaderLayout = header;
        header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderLayout(header);
        header.reset();
        header.pullToRefresh();
    }

    public void setMode(Mode mode) {
        mMode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    /** The end the current (or last) refresh was pulled from. */
    public Mode getCurrentMode() {
        return mCurrentMode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        mOnLastItemVisibleListener = listener;
    }

    /** Subclasses call this when the last row of T comes into view. */
    protected void onLastItemVisible() {
        if (mOnLastItemVisibleListener != null) {
            mOnLastItemVisibleListener.onLastItemVisible();
        }
    }

    /** Closes the header or footer after a refresh. */
    public void onRefreshComplete() {
        mRefreshing = false;
        mBeingDragged = false;
        for (LoadingLayoutBase layout : new LoadingLayoutBase[]{mHeaderLayout, mFooterLayout}) {
            setLayoutHeight(layout, 0);
            layout.reset();
            layout.pullToRefresh();
        }
    }

    private LoadingLayoutBase pulledLayout() {
        return mCurrentMode == Mode.PULL_FROM_END ? mFooterLayout : mHeaderLayout;
    }

    /**
     * The layout's full content height: the larger of getContentSize() and its height measured
     * without limit (a layout held at a smaller height reports a smaller content size).
     */
    private int refreshHeight(LoadingLayoutBase layout) {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int size = Math.max(layout.getContentSize(), layout.getMeasuredHeight());
        if (size <= 0) {
            size = (int) (60 * getResources().getDisplayMetrics().density);
        }
        return size;
    }

    private static void setLayoutHeight(LoadingLayoutBase layout, int height) {
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        if (lp != null && lp.height != height) {
            lp.height = height;
            layout.setLayoutParams(lp);
        }
    }

    /** Starts a drag when dy (down positive) passes the slop towards an end that may be pulled. */
    private boolean startDrag(float dy, float dx) {
        if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= dx) {
            return false;
        }
        if (dy > 0 && mMode == Mode.PULL_FROM_START && isReadyForPull()) {
            mCurrentMode = Mode.PULL_FROM_START;
        } else if (dy < 0 && mMode == Mode.PULL_FROM_END && isReadyForPullEnd()) {
            mCurrentMode = Mode.PULL_FROM_END;
        } else {
            return false;
        }
        mBeingDragged = true;
        mReadyToRelease = false;
        mThreshold = refreshHeight(pulledLayout());
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mInitialX = event.getX();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged && startDrag(event.getY() - mInitialY, Math.abs(event.getX() - mInitialX))) {
                    mInitialY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mInitialX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    if (startDrag(event.getY() - mInitialY, Math.abs(event.getX() - mInitialX))) {
                        mInitialY = event.getY();
                    }
                    return true;
                }
                float moved = event.getY() - mInitialY;
                if (mCurrentMode == Mode.PULL_FROM_END) {
                    moved = -moved;
                }
                int pulled = Math.max(0, Math.round(moved / FRICTION));
                LoadingLayoutBase layout = pulledLayout();
                setLayoutHeight(layout, pulled);
                if (mCurrentMode == Mode.PULL_FROM_END) {
                    onFooterPulled();
                }
                layout.onPull(pulled / (float) mThreshold);
                boolean ready = pulled >= mThreshold;
                if (ready != mReadyToRelease) {
                    mReadyToRelease = ready;
                    if (ready) {
                        layout.releaseToRefresh();
                    } else {
                        layout.pullToRefresh();
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mBeingDragged) {
                    return false;
                }
                mBeingDragged = false;
                LoadingLayoutBase pulledLayout = pulledLayout();
                if (mReadyToRelease) {
                    mReadyToRelease = false;
                    mRefreshing = true;
                    setLayoutHeight(pulledLayout, mThreshold);
                    pulledLayout.refreshing();
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onRefresh(this);
                    }
                } else {
                    setLayoutHeight(pulledLayout, 0);
                    pulledLayout.reset();
                    pulledLayout.pullToRefresh();
                }
                return true;
            default:
                return false;
        }
    }

    /** Default header and footer: one centred line of text that follows the pull state. */
    static class TextLoadingLayout extends LoadingLayoutBase {
        private final TextView text;
        private CharSequence pullLabel;
        private CharSequence releaseLabel;
        private CharSequence refreshingLabel = "正在加载...";

        TextLoadingLayout(Context context, int gravity, CharSequence pullLabel, CharSequence releaseLabel) {
            super(context);
            this.pullLabel = pullLabel;
            this.releaseLabel = releaseLabel;
            text = new TextView(context);
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            text.setPadding(0, pad, 0, pad);
            text.setGravity(Gravity.CENTER);
            addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }

        @Override
        public int getContentSize() {
            return text.getHeight();
        }

        @Override
        public void reset() {
            text.setText(pullLabel);
        }

        @Override
        public void onPull(float scaleOfLayout) {
        }

        @Override
        public void pullToRefresh() {
            text.setText(pullLabel);
        }

        @Override
        public void releaseToRefresh() {
            text.setText(releaseLabel);
        }

        @Override
        public void refreshing() {
            text.setText(refreshingLabel);
        }

        @Override
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
        }
    }
}
