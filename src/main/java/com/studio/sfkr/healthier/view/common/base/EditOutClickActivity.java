/*
 * Activity base that hides the soft keyboard when a touch lands outside the focused EditText and
 * tells subclasses whether the keyboard is up. dispatchTouchEvent checks each ACTION_DOWN against
 * the focused view's window bounds. A global layout listener on the content root compares the
 * root's bottom with the visible display frame and passes the result to onSortKeyboardChange on
 * every layout pass.
 */
package com.studio.sfkr.healthier.view.common.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public abstract class EditOutClickActivity <T extends BasePresenter> extends BaseActivity<T>
		implements ViewTreeObserver.OnGlobalLayoutListener {
	private boolean mKeyboardUp;
	private View rootView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = findViewById(android.R.id.content);
		// The listener is registered after setContentView would normally have run in the
		// subclass's onCreate chain; it is removed in onDestroy.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	private boolean isKeyboardShown(View rootView) {
		final int SOFT_KEY_BOARD_MIN_HEIGHT = 100;
		Rect r = new Rect();
		rootView.getWindowVisibleDisplayFrame(r);
		DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
		int heightDiff = rootView.getBottom() - r.bottom;
		// The gap must exceed 100dp: at density 3 the threshold is 300px, so a gap of 800px counts
		// as shown and 120px does not.
		return heightDiff > SOFT_KEY_BOARD_MIN_HEIGHT * dm.density;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (rootView != null){
			rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v  = getCurrentFocus();
			if (isShouldHideInput(v, event)) {
				((EditText) v).clearFocus();
				closeSorftKeyBorad(v);
			}
			return super.dispatchTouchEvent(event);
		}

		// Events other than ACTION_DOWN go straight to the window and then onTouchEvent, without
		// passing through the base Activity dispatch.
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		return onTouchEvent(event);
	}


	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			//Location的x的y就是左上角的顶点的原始坐标值，left和top是以左上角顶点为原点的坐标
			int[] l = {0, 0};
			v.getLocationInWindow(l);
			// Activity-level touch coordinates are window-relative, matching getLocationInWindow;
			// a touch exactly on an edge counts as outside.
			int left = l[0],
					top = l[1],
					right = left + v.getWidth(),
					bottom = top + v.getHeight();
			// 点击位置在输入框之外时需要隐藏键盘
			return !(event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom);
		}
		return false;
	}

	protected void closeSorftKeyBorad(View view){
		//获取InputMethodManager实例
		InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputMethodManager != null){
			inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void onGlobalLayout() {
		boolean isShown = isKeyboardShown(rootView);
		mKeyboardUp = isShown;
		// Called on every layout pass, not only when visibility changes, so overrides may see the
		// same value repeatedly.
		onSortKeyboardChange(isShown);
	}

	protected void onSortKeyboardChange(boolean isKeyboardUp){

	}
}
