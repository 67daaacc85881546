// Stand-in for the Android-wheel library's WheelView (kankan.wheel.widget, not served by Maven Central): a
// vertical picker that shows visibleItems rows of an ArrayWheelAdapter around the current item, which is
// drawn darker in the middle. Dragging moves the rows; letting go settles on the nearest row and, like
// setCurrentItem, tells the changing listeners when the current item changed.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem;
    private float mScrollOffset;
    private float mLastY;
    private final int mItemHeight;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = (int) (36 * density);
        mTextPaint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(density);
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    /** Keeps the current index, brought inside the new adapter's range without telling listeners. */
    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        int count = getItemsCount();
        if (mCurrentItem >= count) {
            mCurrentItem = Math.max(0, count - 1);
        }
        mScrollOffset = 0;
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // The library ignores an index outside the range on a non-cyclic wheel, but this stub
        // clamps it to the first or last row and has no cyclic mode.
        index = Math.max(0, Math.min(count - 1, index));
        mScrollOffset = 0;
        if (index != mCurrentItem) {
            int old = mCurrentItem;
            mCurrentItem = index;
            for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    /** Text of the current row, or "" when there is none. */
    public String getSelectedItemText() {
        CharSequence text = mAdapter == null ? null : mAdapter.getItemText(mCurrentItem);
        return text == null ? "" : text.toString();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = mItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        int count = getItemsCount();
        int half = mVisibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Rows are drawn as plain centred text between two divider lines, while the library
            // draws the adapter's item views with a centre drawable and top and bottom shadows.
            CharSequence text = mAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            float rowCenter = centerY + i * mItemHeight + mScrollOffset;
            mTextPaint.setColor(i == 0 ? 0xFF333333 : 0xFF999999);
            float baseline = rowCenter - (mTextPaint.descent() + mTextPaint.ascent()) / 2f;
            canvas.drawText(text.toString(), x, baseline, mTextPaint);
        }
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                int count = getItemsCount();
                float min = -(count - 1 - mCurrentItem) * mItemHeight;
                float max = mCurrentItem * mItemHeight;
                mScrollOffset = Math.max(min, Math.min(max, mScrollOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the wheel jumps straight to the nearest row, with no fling or
                // animated settle such as the library's scroller gives.
                int steps = Math.round(mScrollOffset / mItemHeight);
                setCurrentItem(mCurrentItem - steps);
                mScrollOffset = 0;
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
