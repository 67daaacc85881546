/*
 * Wraps an EditText with two callbacks. An editor-action listener turns the search action or a
 * hardware Enter press into OnEnterClick, and a TextWatcher forwards each change to the
 * OnTextChangedListener. Both listeners are optional and read at event time, so they may be set or
 * replaced at any point.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Single-line search box. The keyboard's action key shows "search", and it or the Enter key calls
 * the OnEnterClickLinstener. Every text change is reported with the whole current text.
 */
public class SearchEditText extends AppCompatEditText {

    private OnTextChangedListener mOnTextChangedListener;
    private OnEnterClickLinstener mOnEnterClickLinstener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        // Passes the platform edit text style, so the box looks like a normal EditText when no
        // style attribute is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        // IME_ACTION_SEARCH is the action id the editor listener checks first.
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setOnEditorActionListener(new OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter counts only on key down, so one press fires once; the matching
                // key up falls through with false.
                boolean enter = actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN);
                if (enter && mOnEnterClickLinstener != null) {
                    mOnEnterClickLinstener.OnEnterClick();
                    // Returning true consumes the action. With no listener set, false leaves the
                    // default handling in place.
                    return true;
                }
                return false;
            }
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnTextChangedListener != null) {
                    // Passes on the start and count of the inserted text. The before value, the
                    // replaced length, is not passed on.
                    mOnTextChangedListener.onTextChanged(s, getText(), start, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.mOnTextChangedListener = listener;
    }

    public void SetOnEnterClick(OnEnterClickLinstener listener) {
        this.mOnEnterClickLinstener = listener;
    }

    public interface OnTextChangedListener {
        /**
         * @param s          the text as TextWatcher reports it
         * @param changedSeq the whole text after the change
         */
        void onTextChanged(CharSequence s, CharSequence changedSeq, int start, int count);
    }

    public interface OnEnterClickLinstener {
        void OnEnterClick();
    }
}
