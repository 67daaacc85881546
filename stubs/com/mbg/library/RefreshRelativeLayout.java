// Stand-in for the mbg RefreshLayout library's RefreshRelativeLayout (com.mbg.library, not served by Maven
// Central): a RelativeLayout whose content can be pulled down from its top to refresh. The positive
// refresher's view shows above the content while it is pulled (over it when the overlay is used, else
// pushing it down); letting go far enough calls every IRefreshListener's onPositiveRefresh and every
// positive ISingleRefreshListener, and the header stays until positiveRefreshComplete(). The pull-up
// (negative) direction is switched off here, as its one caller does.
package com.mbg.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RefreshRelativeLayout extends RelativeLayout {

    private final List<IRefreshListener> mRefreshListeners = new ArrayList<>();
    private final List<ISingleRefreshListener> mPositiveListeners = new ArrayList<>();
    private DefaultPositiveRefreshers.PositiveRefresherWithText mRefresher;
    private View mHeader;
    private boolean mPositiveEnable = true;
    private boolean mNegativeEnable;
    private boolean mOverlayUsed;
    private boolean mRefreshing;
    private boolean mDragging;
    private boolean mReady;
    private float mDownY;
    private final int mTouchSlop;

    public RefreshRelativeLayout(Context context) {
        this(context, null);
    }

    public RefreshRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setPositiveRefresher(new DefaultPositiveRefreshers.PositiveRefresherWithText(false));
    }

    public void setPositiveRefresher(DefaultPositiveRefreshers.PositiveRefresherWithText refresher) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mRefresher = refresher;
        mHeader = refresher.getView(getContext());
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_TOP);
        addView(mHeader, lp);
        mHeader.setVisibility(INVISIBLE);
    }

    public void setPositiveEnable(boolean enable) {
        mPositiveEnable = enable;
    }

    /**
     * The flag is stored but never read, and onNegativeRefresh is never called, so pulling up
     * never refreshes in this stub; the library's layout runs a pull-up refresh when this is
     * enabled.
     */
    public void setNegativeEnable(boolean enable) {
        mNegativeEnable = enable;
    }

    /** true: the header covers the content; false: the content moves down under it. */
    public void setPositiveOverlayUsed(boolean used) {
        mOverlayUsed = used;
    }

    public void addRefreshListener(IRefreshListener listener) {
        mRefreshListeners.add(listener);
    }

    public void addPositiveRefreshListener(ISingleRefreshListener listener) {
        mPositiveListeners.add(listener);
    }

    public void positiveRefreshComplete() {
        mRefreshing = false;
        mRefresher.onComplete();
        moveTo(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean contentAtTop() {
        View content = content();
        return content == null || !content.canScrollVertically(-1);
    }

    private int headerHeight() {
        int h = mHeader.getHeight();
        if (h <= 0) {
            mHeader.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            h = mHeader.getMeasuredHeight();
        }
        return h;
    }

    /** Shows distance px of pull: the header slides down with it, and the content too without overlay. */
    private void moveTo(float distance) {
        int h = headerHeight();
        mHeader.setVisibility(distance > 0 ? VISIBLE : INVISIBLE);
        mHeader.setTranslationY(Math.min(distance, h) - h);
        mHeader.bringToFront();
        View content = content();
        if (content != null) {
            content.setTranslationY(mOverlayUsed ? 0 : distance);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mPositiveEnable || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - mDownY > mTouchSlop && contentAtTop()) {
                    mDownY = ev.getY();
                    mDragging = true;
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPositiveEnable || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return contentAtTop();
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    mDragging = ev.getY() - mDownY > mTouchSlop && contentAtTop();
                    mDownY = ev.getY();
                    return mDragging;
                }
                float distance = Math.max(0, (ev.getY() - mDownY) / 2f);
                moveTo(distance);
                boolean ready = distance >= headerHeight();
                if (ready != mReady) {
                    mReady = ready;
                    mRefresher.onPull(ready);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return false;
                }
                mDragging = false;
                if (mReady) {
                    mReady = false;
                    mRefreshing = true;
                    moveTo(headerHeight());
                    mRefresher.onRefreshing();
                    for (IRefreshListener listener : new ArrayList<>(mRefreshListeners)) {
                        listener.onPositiveRefresh();
                    }
                    for (ISingleRefreshListener listener : new ArrayList<>(mPositiveListeners)) {
                        listener.onRefresh();
                    }
                } else {
                    moveTo(0);
                    mRefresher.onPull(false);
                }
                return true;
            default:
                return false;
        }
    }
}
