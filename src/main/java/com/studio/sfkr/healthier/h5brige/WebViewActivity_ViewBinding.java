/*
 * Binds WebViewActivity's title bar, header and web view by their ids, and sends clicks on the
 * back icon, right icon and right text to target.onViewClicked. unbind undoes both the field
 * assignments and the listeners, and it may run only once.
 */
package com.studio.sfkr.healthier.h5brige;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.h5brige.component.MutuallyWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View backClickView;
    private View rightIconClickView;
    private View rightTextClickView;

    public WebViewActivity_ViewBinding(WebViewActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The string names the
        // field in that error.
        target.bar = Utils.findRequiredView(source, R.id.lin_title, "field 'bar'");
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", MutuallyWebView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backClickView = view;
        // The debouncing listener drops repeated clicks until the main thread has run its posted
        // reset, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same method, which has to tell the views apart by
                // their id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        rightIconClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightTextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WebViewActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar = null;
        target.mWebView = null;
        target.ivBack = null;
        target.ivRight = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.rlHead = null;

        // The listeners capture target, so removing them stops the views from keeping the activity
        // reachable.
        backClickView.setOnClickListener(null);
        backClickView = null;
        rightIconClickView.setOnClickListener(null);
        rightIconClickView = null;
        rightTextClickView.setOnClickListener(null);
        rightTextClickView = null;
    }
}
