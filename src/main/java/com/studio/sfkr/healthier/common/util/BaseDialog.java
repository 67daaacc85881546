/*
 * Collects a content view, an optional window animation, dimming and cancelability on the Builder,
 * and create turns them into one untitled dialog with a transparent window background. The builder
 * keeps that dialog, so setters called after create or show no longer change it. setContentView
 * must run before create, and findViewById can reach the content's views while building.
 */
package com.studio.sfkr.healthier.common.util;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog put together by a Builder: content view, window animation, background dimming and
 * cancelability. Subclasses of Builder (e.g. WaitDialog.Builder) add their own setters.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /**
     * B is the concrete builder, so the shared setters return it for chaining.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {

        private final Context mContext;
        private View mContentView;
        /**
         * 0 means the window keeps its default animations.
         */
        private int mAnimStyle;
        private boolean mBackgroundDimEnabled = true;
        private boolean mCancelable = true;
        /**
         * Cached result of create, null until its first call.
         */
        private BaseDialog mDialog;

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflated without a parent, so the layout root's own layout_width and layout_height
            // are not applied.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
            // The unchecked cast is correct only when B is the builder's own class; a raw Builder
            // gets a plain Builder back.
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        /** A view of the content set with setContentView; null before it is set. */
        public View findViewById(int id) {
            return mContentView == null ? null : mContentView.findViewById(id);
        }

        /** Builds the dialog once; later calls return the same dialog. */
        public BaseDialog create() {
            if (mDialog != null) {
                return mDialog;
            }
            if (mContentView == null) {
                throw new IllegalStateException("setContentView must be called before create");
            }
            mDialog = new BaseDialog(mContext);
            // Requested before setContentView, because window features must be requested before
            // content is added.
            mDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            // The same flag controls both the back key and touches outside the dialog.
            mDialog.setCanceledOnTouchOutside(mCancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                // Drops the default dialog frame so only the content view's own background shows.
                window.setBackgroundDrawableResource(android.R.color.transparent);
                if (mAnimStyle != 0) {
                    window.setWindowAnimations(mAnimStyle);
                }
                if (mBackgroundDimEnabled) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    // Cleared explicitly because the dialog window may already carry the dim flag
                    // from its theme.
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }
            return mDialog;
        }

        public BaseDialog show() {
            // Goes through the cache, so a second show displays the same dialog instance.
            BaseDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
