/*
 * Connects the four buttons of CourseDetailShareDialog to its onViewClicked; ButterKnife.bind uses
 * this class when the dialog binds its content view. The constructor resolves each required id and
 * installs one debouncing listener per button. unbind reverses this once, and a further call
 * throws.
 */
package com.studio.sfkr.healthier.common.util;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class CourseDetailShareDialog_ViewBinding implements Unbinder {

    private CourseDetailShareDialog target;

    private View llWXFriendView;
    private View llWXView;
    private View llCopyView;
    private View btnCancelView;

    public CourseDetailShareDialog_ViewBinding(CourseDetailShareDialog target) {
        // Searches from the window's decor view, which holds the buttons only after setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailShareDialog_ViewBinding(final CourseDetailShareDialog target, View source) {
        this.target = target;
        // Throws at bind time if the layout lacks the id; the string names the bound method for
        // the error message.
        llWXFriendView = Utils.findRequiredView(source, R.id.llWXFriend, "method 'onViewClicked'");
        // Ignores repeated taps that arrive before the main thread processes the re-enable post
        // left by the previous click.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The listeners capture the constructor parameter, so target is nulled first to mark the
        // binding spent. Each listener is then removed so the views no longer reference the
        // dialog.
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
