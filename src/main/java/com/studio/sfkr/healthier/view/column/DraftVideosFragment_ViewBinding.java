/*
 * Fills DraftVideosFragment's checkboxAll and rlButtom fields from its layout. It sends clicks on
 * the delete view and the select-all view to the fragment's onViewClicked(View), which branches on
 * the clicked view's id. The fragment calls unbind() from onDestroyView to undo exactly these
 * field assignments and listeners.
 */
package com.studio.sfkr.healthier.view.column;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class DraftVideosFragment_ViewBinding implements Unbinder {
    private DraftVideosFragment target;

    /**
     * These are held only so unbind() can reach the two clickable views again.
     */
    private View view2131297684;
    private View view2131296938;

    public DraftVideosFragment_ViewBinding(final DraftVideosFragment target, View source) {
        this.target = target;

        View view;
        target.checkboxAll = Utils.findRequiredViewAsType(source, R.id.checkbox_all, "field 'checkboxAll'", CheckBox.class);
        target.rlButtom = Utils.findRequiredViewAsType(source, R.id.rl_buttom, "field 'rlButtom'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
        view2131297684 = view;
        // The listener is debounced, so rapid repeated taps count as one click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cheAll, "method 'onViewClicked'");
        view2131296938 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DraftVideosFragment target = this.target;
        // Clearing target before anything else makes a repeat unbind() throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkboxAll = null;
        target.rlButtom = null;

        view2131297684.setOnClickListener(null);
        view2131297684 = null;
        view2131296938.setOnClickListener(null);
        view2131296938 = null;
    }
}
