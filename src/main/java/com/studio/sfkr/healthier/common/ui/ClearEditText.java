/*
 * A text field, built on RegexEditText, that shows a clear icon at its right end while it has
 * focus and holds text, and empties the text when that icon is tapped. The view registers itself
 * as its own touch, focus and text listener through the superclass. It overrides the public
 * listener setters so that they only store the caller's listener, which it calls after its own
 * handling. Whether the icon is shown is tracked by the icon drawable's own visible flag.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.util.ScreenUtil;

import java.util.Objects;

public final class ClearEditText extends RegexEditText implements View.OnTouchListener,
															   View.OnFocusChangeListener, TextWatcher {
	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.editTextStyle);
	}

	public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mClearDrawable = DrawableCompat.wrap(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.close_btn)));

		// setCompoundDrawables uses the drawable's existing bounds, so a 12dp square has to be set
		// here or the icon would not be drawn.
		mClearDrawable.setBounds(0, 0, ScreenUtil.dipToPx(context, 12), ScreenUtil.dipToPx(context, 12));
		// A new drawable reports itself visible, so this call is not skipped by the early return
		// and it starts the field with the icon removed.
		setDrawableVisible(false);
		// Registered through super because the overridden setters only store a listener; passing
		// this to them would make onTouch call itself without end.
		super.setOnTouchListener(this);
		super.setOnFocusChangeListener(this);
		super.addTextChangedListener(this);
	}
	//清除按钮图标
	private Drawable mClearDrawable;
	private OnTouchListener mOnTouchListener;
	private OnFocusChangeListener mOnFocusChangeListener;

	/**
	 * 设置清除按钮图标是否可见
	 */
	private void setDrawableVisible(boolean visible) {
		// Skipping when nothing changes keeps the compound drawables and padding from being reset
		// on every keystroke.
		if(mClearDrawable.isVisible() == visible) {
			return;
		}
		mClearDrawable.setVisible(visible, false);
		Drawable[] dr = getCompoundDrawables();
		// Only the right slot changes; the left, top and bottom drawables are kept.
		setCompoundDrawables(dr[0], dr[1], visible ? mClearDrawable : null, dr[3]);
		setCompoundDrawablePadding(dipToPx(6));
	}

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        mOnFocusChangeListener = listener;
    }

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		mOnTouchListener = l;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Gaining focus shows the icon only when there is text; losing focus always hides it.
		if(hasFocus && getText() != null) {
			setDrawableVisible(getText().length() > 0);
		} else {
			setDrawableVisible(false);
		}
		if(mOnFocusChangeListener != null) {
			mOnFocusChangeListener.onFocusChange(v, hasFocus);
		}
	}
	/**
	 * 判断用户点击的位置是否在清除按钮上
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int dis = (int)event.getX();
		// The hit area is the icon-wide column just inside the right padding: width 300, padding
		// 20 and icon 36 give x greater than 244.
		if(mClearDrawable.isVisible() && dis > getWidth() - getPaddingRight() -
				mClearDrawable.getIntrinsicWidth()) {
			// Text is cleared only on ACTION_UP, but down and move inside the icon also return
			// true so the field does not act on those touches.
			if(event.getAction() == MotionEvent.ACTION_UP) {
				setText("");
			}
			return true;
		}
		if(mOnTouchListener != null && mOnTouchListener.onTouch(v, event)) {
			return true;
		}
		return false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Text changes while unfocused, such as a programmatic setText, leave the icon as it is.
		if(isFocused()) {
			setDrawableVisible(s.length() > 0);
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	private int dipToPx(float dpValue)
	{
		final float scale = getContext().getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel, e.g. 6dp at density 2.75 gives 16.5 + 0.5, stored as 17.
		return (int)(dpValue * scale + 0.5f);
	}
}
