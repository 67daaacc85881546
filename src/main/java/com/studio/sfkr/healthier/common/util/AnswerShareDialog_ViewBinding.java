/*
 * Wires the four buttons of AnswerShareDialog to its onViewClicked, as ButterKnife.bind does when
 * given the dialog and its content view. Each button is looked up as required and gets a
 * debouncing listener that passes the clicked view through. unbind removes those listeners and
 * drops every reference, and may run only once.
 */
package com.studio.sfkr.healthier.common.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class AnswerShareDialog_ViewBinding implements Unbinder {

    private AnswerShareDialog target;

    private View llWXFriendView;
    private View llWXView;
    private View llCopyView;
    private View btnCancelView;

    /**
     * Searches from the window's decor view, so the dialog's content view must already be set.
     */
    public AnswerShareDialog_ViewBinding(AnswerShareDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnswerShareDialog_ViewBinding(final AnswerShareDialog target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, naming the bound method in its message,
        // so a layout lacking any button fails at bind time rather than on click.
        llWXFriendView = Utils.findRequiredView(source, R.id.llWXFriend, "method 'onViewClicked'");
        // Drops clicks that arrive before the main thread runs the re-enable post left by the
        // previous click, guarding against double taps.
        llWXFriendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        llWXView = Utils.findRequiredView(source, R.id.llWX, "method 'onViewClicked'");
        llWXView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        llCopyView = Utils.findRequiredView(source, R.id.llCopy, "method 'onViewClicked'");
        llCopyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        btnCancelView = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call throws. The listeners capture the constructor's target parameter, not this
        // field, so removing them below is what releases the views' hold on the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        llWXFriendView.setOnClickListener(null);
        llWXFriendView = null;
        llWXView.setOnClickListener(null);
        llWXView = null;
        llCopyView.setOnClickListener(null);
        llCopyView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
