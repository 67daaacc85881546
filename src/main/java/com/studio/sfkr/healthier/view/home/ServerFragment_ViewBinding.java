/*
 * Finds the ServerFragment layout's views under a root view and stores each one in the matching
 * fragment field, attaching a click listener only to iv_right. Every lookup is mandatory, so a
 * missing id or a view of the wrong class makes the constructor throw. unbind clears the
 * fragment's fields and the listener, and it may be called only once.
 */
package com.studio.sfkr.healthier.view.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class ServerFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings are already cleared,
     * and a further unbind throws.
     */
    private ServerFragment target;
    /**
     * This is the only clickable view, and it has no fragment field, so unbind uses this reference
     * to remove its listener.
     */
    private View ivRightView;

    /**
     * Runs every lookup against source in order. If a view is absent or of a different class, the
     * quoted text names the field in the exception message, and fields bound before the failure
     * stay assigned.
     */
    public ServerFragment_ViewBinding(final ServerFragment target, View source) {
        this.target = target;

        // Stored as a plain View, so no class check is applied.
        target.view_state_bar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'view_state_bar'");
        // The field is tvTitle while the id is tv_title; the id, not the field name, decides which
        // view is found.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_message_center = Utils.findRequiredViewAsType(source, R.id.rl_message_center, "field 'rl_message_center'", RelativeLayout.class);
        target.rl_search_center = Utils.findRequiredViewAsType(source, R.id.rl_search_center, "field 'rl_search_center'", RelativeLayout.class);
        target.rv_server_requirement = Utils.findRequiredViewAsType(source, R.id.rv_server_requirement, "field 'rv_server_requirement'", RecyclerView.class);
        target.rv_server_client = Utils.findRequiredViewAsType(source, R.id.rv_server_client, "field 'rv_server_client'", RecyclerView.class);
        target.ll_server_client = Utils.findRequiredViewAsType(source, R.id.ll_server_client, "field 'll_server_client'", LinearLayout.class);
        target.tv_server_apply_studio = Utils.findRequiredViewAsType(source, R.id.tv_server_apply_studio, "field 'tv_server_apply_studio'", TextView.class);
        target.ll_server_apply_studio = Utils.findRequiredViewAsType(source, R.id.ll_server_apply_studio, "field 'll_server_apply_studio'", LinearLayout.class);
        target.ll_server_studio = Utils.findRequiredViewAsType(source, R.id.ll_server_studio, "field 'll_server_studio'", LinearLayout.class);
        target.tv_server_add_client = Utils.findRequiredViewAsType(source, R.id.tv_server_add_client, "field 'tv_server_add_client'", TextView.class);
        target.tv_server_add_invite = Utils.findRequiredViewAsType(source, R.id.tv_server_add_invite, "field 'tv_server_add_invite'", TextView.class);
        target.ll_rvOne = Utils.findRequiredViewAsType(source, R.id.ll_rvOne, "field 'll_rvOne'", LinearLayout.class);
        target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
        target.ll_server_add_client = Utils.findRequiredViewAsType(source, R.id.ll_server_add_client, "field 'll_server_add_client'", LinearLayout.class);
        target.tv_message_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_sum, "field 'tv_message_sum'", TextView.class);
        target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
        // sc_content must be a NestedScrollView or a subclass in the layout, or the cast throws.
        target.sc_content = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'sc_content'", NestedScrollView.class);
        View view;
        // The description names only the method, so no fragment field receives iv_right. Debounced
        // clicks are forwarded, with the clicked view, to the fragment's onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears this.target before touching the fields, so a second call fails at the null check
        // rather than running twice.
        ServerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_state_bar = null;
        target.tvTitle = null;
        target.rl_message_center = null;
        target.rl_search_center = null;
        target.rv_server_requirement = null;
        target.rv_server_client = null;
        target.ll_server_client = null;
        target.tv_server_apply_studio = null;
        target.ll_server_apply_studio = null;
        target.ll_server_studio = null;
        target.tv_server_add_client = null;
        target.tv_server_add_invite = null;
        target.ll_rvOne = null;
        target.rv_one = null;
        target.ll_server_add_client = null;
        target.tv_message_sum = null;
        target.rl_title_bar = null;
        target.sc_content = null;

        // Removing the listener drops the anonymous class's captured reference to the fragment,
        // together with the binding's own view reference.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
    }
}
