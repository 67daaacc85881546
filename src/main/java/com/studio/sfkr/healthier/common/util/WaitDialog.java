/*
 * Builds a non-cancelable loading dialog from the dialog_wait layout, with an optional message
 * line.
 */
package com.studio.sfkr.healthier.common.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;

/**
 *    desc   : 等待加载中对话框
 */
public final class WaitDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> {

        private final TextView mMessageView;

        public Builder(Context context) {
            super(context);

            setContentView(R.layout.dialog_wait);
            setAnimStyle(android.R.style.Animation_Toast);
            setBackgroundDimEnabled(false);
            // Back and outside taps cannot close it, so the calling code must dismiss it itself.
            setCancelable(false);

            mMessageView = (TextView) findViewById(R.id.tv_wait_message);
        }

        public Builder setMessage(int id) {
            return setMessage(getContext().getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // Only null hides the message view, and any other text, however short, makes it
            // visible again.
            mMessageView.setVisibility(text == null ? View.GONE : View.VISIBLE);
            return this;
        }
    }
}
