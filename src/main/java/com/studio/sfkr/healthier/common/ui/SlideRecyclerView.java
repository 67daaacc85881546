/*
 * Keeps one open row at a time by splitting each gesture across several methods. On DOWN,
 * onInterceptTouchEvent picks the row under the finger and reads its menu width. A MOVE past the
 * touch slop that is more horizontal than vertical sets mIsSlide and takes the gesture away from
 * the children. onTouchEvent then drags the row with scrollTo, clamped between 0 and the menu
 * width. On release it starts a 200 ms Scroller run, which computeScroll applies to mFlingView
 * frame by frame. Both methods feed the same VelocityTracker, which is released at the end of each
 * gesture.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.kevin.wraprecyclerview.WrapRecyclerView;

/**
 * List whose rows slide left to reveal a menu: a row is a horizontal ViewGroup whose last child
 * (e.g. a delete button) lies beyond the right edge. A left swipe drags the row up to the menu's
 * width; on release it opens fully or closes, by fling speed or by whether more than half is out.
 * Only one row is open at a time; touching another row or calling closeMenu closes it. Rows whose
 * last child has no width (or that have a single child) do not slide.
 */
public class SlideRecyclerView extends WrapRecyclerView {

    /**
     * Horizontal fling speed, in pixels per second, above which release direction alone decides
     * open or closed.
     */
    private static final int SNAP_VELOCITY = 600;

    private final int mTouchSlop;
    private final Scroller mScroller;
    private VelocityTracker mVelocityTracker;
    /**
     * Row under the latest DOWN. It is also the row the Scroller animates and closeMenu resets;
     * null when the touch hit no ViewGroup row.
     */
    private ViewGroup mFlingView;
    private int mMenuViewWidth;
    private float mFirstX, mFirstY, mLastX;
    private boolean mIsSlide;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        obtainVelocity(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A settle animation still running is jumped to its end, so the row is not left
                // half-open when the new gesture starts.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                    if (mFlingView != null) {
                        mFlingView.scrollTo(mScroller.getFinalX(), 0);
                    }
                }
                mFirstX = mLastX = x;
                mFirstY = y;
                ViewGroup touched = findRow(x, y);
                // Touching a different row, or empty space, snaps the previously open row shut
                // immediately.
                if (mFlingView != null && mFlingView != touched && mFlingView.getScrollX() != 0) {
                    mFlingView.scrollTo(0, 0);
                }
                mFlingView = touched;
                mMenuViewWidth = menuWidth(touched);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive dx means the finger moved left, the direction that reveals the menu.
                float dx = mFirstX - x;
                float dy = Math.abs(y - mFirstY);
                // All four conditions are needed: a row, a non-zero menu, movement past the slop,
                // and more horizontal than vertical movement. Otherwise super keeps handling
                // vertical scrolling.
                if (mFlingView != null && mMenuViewWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > dy) {
                    mIsSlide = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                releaseVelocity();
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mIsSlide && mFlingView != null) {
            float x = e.getX();
            obtainVelocity(e);
            switch (e.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // scrollX grows as the finger moves left. For example, scrollX 40, mLastX 300
                    // and x 280 give a target of 60, clamped to the range 0 to the menu width.
                    int target = (int) (mFlingView.getScrollX() + (mLastX - x));
                    mFlingView.scrollTo(Math.max(0, Math.min(mMenuViewWidth, target)), 0);
                    mLastX = x;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    int scrollX = mFlingView.getScrollX();
                    mVelocityTracker.computeCurrentVelocity(1000);
                    float velocity = mVelocityTracker.getXVelocity();
                    boolean open;
                    // A negative velocity is a leftward fling. With a 200px menu, -800 opens
                    // whatever the position. At 300 the half rule applies, and scrollX 100
                    // (exactly half) opens.
                    if (velocity < -SNAP_VELOCITY) {
                        open = true;
                    } else if (velocity > SNAP_VELOCITY) {
                        open = false;
                    } else {
                        open = scrollX >= mMenuViewWidth / 2;
                    }
                    int end = open ? mMenuViewWidth : 0;
                    // Animates from the current offset to the chosen end in 200 ms. invalidate
                    // starts the redraw cycle that calls computeScroll.
                    mScroller.startScroll(scrollX, 0, end - scrollX, 0, 200);
                    invalidate();
                    mIsSlide = false;
                    releaseVelocity();
                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the run is finished, which ends the chain of
        // invalidate calls.
        if (mFlingView != null && mScroller.computeScrollOffset()) {
            mFlingView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Closes the open row at once, if any.
     */
    public void closeMenu() {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        if (mFlingView != null && mFlingView.getScrollX() != 0) {
            mFlingView.scrollTo(0, 0);
        }
    }

    /**
     * Checks children from the last one drawn to the first. If the hit child is not a ViewGroup it
     * returns null, so such rows never slide.
     */
    private ViewGroup findRow(int x, int y) {
        Rect frame = new Rect();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE) {
                child.getHitRect(frame);
                if (frame.contains(x, y)) {
                    return child instanceof ViewGroup ? (ViewGroup) child : null;
                }
            }
        }
        return null;
    }

    /**
     * Read at DOWN from the last child's current laid-out width. A 0 here disables sliding for
     * this gesture.
     */
    private static int menuWidth(ViewGroup row) {
        if (row == null || row.getChildCount() < 2) {
            return 0;
        }
        return row.getChildAt(row.getChildCount() - 1).getWidth();
    }

    /**
     * Created lazily on the first event of a gesture and fed every event, from both intercept and
     * touch handling.
     */
    private void obtainVelocity(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
    }

    /**
     * Called on UP or CANCEL; the next gesture obtains a fresh tracker.
     */
    private void releaseVelocity() {
        if (mVelocityTracker != null) {
            mVelocityTracker.clear();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
