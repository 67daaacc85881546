package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Base EditText of ClearEditText. No input pattern is applied by any caller, so it behaves as a
 * plain AppCompatEditText.
 */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
