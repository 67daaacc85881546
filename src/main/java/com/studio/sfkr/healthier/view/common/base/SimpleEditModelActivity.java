/*
 * Tracks whether the soft keyboard is open and hides it when the user taps outside the focused
 * EditText, for activities that also own a SimpleModel. onCreate registers this activity as a
 * global-layout listener on the content view, and onDestroy removes it. Each layout pass measures
 * the visible window frame and passes the result to onSortKeyboardChange, which subclasses
 * override. Separately, dispatchTouchEvent checks every ACTION_DOWN against the bounds of the
 * focused view before normal dispatch.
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

import com.studio.sfkr.healthier.common.net.support.bean.base.SimpleModel;

public abstract class SimpleEditModelActivity<T extends SimpleModel> extends SimpleModelActivity<T> implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Overwritten on every global layout pass with the latest result of isKeyboardShown.
     */
    private boolean mKeyboardUp;   //键盘是否展开
    private View rootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // android.R.id.content is the window's content container, so its layout changes whenever
        // the keyboard resizes or pans the window.
        rootView = this.findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onCreate having failed before rootView was assigned.
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * 判断软键盘是否展开
     */
    private boolean isKeyboardShown(View rootView) {
        // Threshold in dp. For example, at density 2.0 the cutoff is 200 px; a root bottom of 1800
        // and a visible-frame bottom of 1100 give a difference of 700, so the keyboard counts as
        // shown.
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

     /**
         * 避免隐藏软键盘的时候触发活动
         */
        @Override
        public boolean dispatchTouchEvent (MotionEvent ev){
            // Only the initial press decides whether to hide the keyboard, and the event is still
            // dispatched so the tapped view receives it.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                // Focus is cleared before hiding so the EditText does not keep the cursor after
                // the keyboard closes.
                if (isShouldHideInput(v, ev)) {
                    v.clearFocus();
                    closeSorftKeyBorad(v);
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }

        // 是否需要避免隐藏软键盘触发活动
        public boolean isShouldHideInput (View v, MotionEvent event){
            // Bounds come from getLocationInWindow, in the same window coordinates as the event;
            // the comparisons are strict, so a tap exactly on an edge counts as outside.
            if (v != null && (v instanceof EditText)) {
                int[] l = {0, 0};
                v.getLocationInWindow(l);
                int left = l[0],
                        top = l[1],
                        bottom = top + v.getHeight(),
                        right = left + v.getWidth();
                if (event.getX() > left && event.getX() < right
                        && event.getY() > top && event.getY() < bottom) {
                    // 点击EditText的事件，忽略它。
                    return false;
                } else {
                    return true;
                }
            }
            // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
            return false;
        }

        // 关闭软键盘
        protected void closeSorftKeyBorad (View v){
            // 隐藏软键盘
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            // getSystemService can return null, in which case nothing is hidden.
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }


        /**
         * Runs on every layout pass, not only on keyboard changes, so subclasses may see the same
         * state reported repeatedly.
         */
        @Override
        public void onGlobalLayout () {
            mKeyboardUp = isKeyboardShown(rootView);
            onSortKeyboardChange(mKeyboardUp);

        }

        /**
         * 键盘发生变化时调用
         */
        protected void onSortKeyboardChange ( boolean isShown){
        }
    }
