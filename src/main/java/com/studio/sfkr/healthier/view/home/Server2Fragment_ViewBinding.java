/*
 * Looks up each view of the Server2Fragment layout under a given root view and stores it in the
 * matching field of the fragment. It also wires seven clickable views to the fragment's single
 * onViewClicked handler. All lookups happen at once in the constructor, so every listed id must
 * exist in the inflated layout or construction fails. The binding keeps its own references to the
 * clickable views, so unbind can still detach their listeners after the fragment's fields have
 * been cleared. unbind clears the target reference first, and a second call throws.
 */
package com.studio.sfkr.healthier.view.home;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

/**
 * Holds the fragment and the clickable views from construction until unbind. unbind relies on
 * every view field being non-null, which holds because the constructor fails outright on any
 * missing view.
 */
public class Server2Fragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; a null value marks the bindings as already
     * cleared.
     */
    private Server2Fragment target;
    /**
     * Kept apart from the fragment's field so the listener can still be removed in unbind after
     * target.rl_message_center has been nulled; the other View fields below serve the same
     * purpose.
     */
    private View rlMessageCenterView;
    private View rlSearchCenterView;
    private View tvServerView;
    private View ivNoGzsView;
    private View llAddCustomerView;
    private View llShareView;
    /**
     * rl_action has no fragment field, so this reference is the only handle on it and is used
     * solely to remove its listener.
     */
    private View rlActionView;

    /**
     * Every lookup runs against source in declaration order. The first missing or wrongly typed
     * view aborts with an IllegalStateException whose message includes the quoted field text.
     * Fields assigned before that point stay set on the fragment.
     */
    public Server2Fragment_ViewBinding(final Server2Fragment target, View source) {
        this.target = target;

        // Bound as a plain View, so no class check runs and any view with this id is accepted.
        target.view_state_bar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'view_state_bar'");
        View view;
        // The view is first fetched untyped because it serves two roles, the fragment field and
        // the click source; castView then checks that it really is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'rl_message_center' and method 'onViewClicked'");
        target.rl_message_center = Utils.castView(view, R.id.rl_message_center, "field 'rl_message_center'", RelativeLayout.class);
        rlMessageCenterView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, which lets the one handler on the fragment tell
                // the seven click sources apart, for example by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search_center, "field 'rl_search_center' and method 'onViewClicked'");
        target.rl_search_center = Utils.castView(view, R.id.rl_search_center, "field 'rl_search_center'", RelativeLayout.class);
        rlSearchCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that need no click handling use findRequiredViewAsType, which finds and casts in a
        // single call.
        target.tv_message_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_sum, "field 'tv_message_sum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_server, "field 'tv_server' and method 'onViewClicked'");
        target.tv_server = Utils.castView(view, R.id.tv_server, "field 'tv_server'", TextView.class);
        tvServerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
        // v_line and v_line2 are stored as plain Views without a class check.
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.v_line2 = Utils.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
        target.iv_red = Utils.findRequiredViewAsType(source, R.id.iv_red, "field 'iv_red'", ImageView.class);
        // ll_serve is cast to NestedScrollView, as is ll_action below, so the layout must declare
        // them as NestedScrollView or a subclass, or the constructor throws.
        target.ll_serve = Utils.findRequiredViewAsType(source, R.id.ll_serve, "field 'll_serve'", NestedScrollView.class);
        target.tv_server_num = Utils.findRequiredViewAsType(source, R.id.tv_server_num, "field 'tv_server_num'", TextView.class);
        target.tv_add_num_day = Utils.findRequiredViewAsType(source, R.id.tv_add_num_day, "field 'tv_add_num_day'", TextView.class);
        target.tv_fw_num = Utils.findRequiredViewAsType(source, R.id.tv_fw_num, "field 'tv_fw_num'", TextView.class);
        target.tv_wj_num = Utils.findRequiredViewAsType(source, R.id.tv_wj_num, "field 'tv_wj_num'", TextView.class);
        target.tv_zx_num = Utils.findRequiredViewAsType(source, R.id.tv_zx_num, "field 'tv_zx_num'", TextView.class);
        target.tv_plan_num = Utils.findRequiredViewAsType(source, R.id.tv_plan_num, "field 'tv_plan_num'", TextView.class);
        target.tv_dk_num = Utils.findRequiredViewAsType(source, R.id.tv_dk_num, "field 'tv_dk_num'", TextView.class);
        target.rv_tab_list = Utils.findRequiredViewAsType(source, R.id.rv_tab_list, "field 'rv_tab_list'", RecyclerView.class);
        target.rv_health_list = Utils.findRequiredViewAsType(source, R.id.rv_health_list, "field 'rv_health_list'", RecyclerView.class);
        target.rv_ai_list = Utils.findRequiredViewAsType(source, R.id.rv_ai_list, "field 'rv_ai_list'", RecyclerView.class);
        target.cv_card = Utils.findRequiredViewAsType(source, R.id.cv_card, "field 'cv_card'", CardView.class);
        target.cv_plan = Utils.findRequiredViewAsType(source, R.id.cv_plan, "field 'cv_plan'", CardView.class);
        target.tv_add_customer_m = Utils.findRequiredViewAsType(source, R.id.tv_add_customer_m, "field 'tv_add_customer_m'", TextView.class);
        target.cv_data = Utils.findRequiredViewAsType(source, R.id.cv_data, "field 'cv_data'", CardView.class);
        target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.iv_no_gzs, "field 'iv_no_gzs' and method 'onViewClicked'");
        target.iv_no_gzs = Utils.castView(view, R.id.iv_no_gzs, "field 'iv_no_gzs'", ImageView.class);
        ivNoGzsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add_customer, "field 'll_add_customer' and method 'onViewClicked'");
        target.ll_add_customer = Utils.castView(view, R.id.ll_add_customer, "field 'll_add_customer'", LinearLayout.class);
        llAddCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "field 'll_share' and method 'onViewClicked'");
        target.ll_share = Utils.castView(view, R.id.ll_share, "field 'll_share'", LinearLayout.class);
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cv_empty = Utils.findRequiredViewAsType(source, R.id.cv_empty, "field 'cv_empty'", CardView.class);
        target.tv_customer_text = Utils.findRequiredViewAsType(source, R.id.tv_customer_text, "field 'tv_customer_text'", TextView.class);
        target.rv_customer_list = Utils.findRequiredViewAsType(source, R.id.rv_customer_list, "field 'rv_customer_list'", RecyclerView.class);
        target.ll_gzs = Utils.findRequiredViewAsType(source, R.id.ll_gzs, "field 'll_gzs'", LinearLayout.class);
        // The description names only the method, so rl_action is not assigned to any fragment
        // field and only gets the listener.
        view = Utils.findRequiredView(source, R.id.rl_action, "method 'onViewClicked'");
        rlActionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Reads target into a local and nulls the field before clearing anything, so a repeated call
     * hits the null check and throws instead of touching the fragment again.
     */
    @Override
    public void unbind() {
        Server2Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the view tree while the fragment
        // instance can live on; code in the fragment reading them afterwards sees null.
        target.view_state_bar = null;
        target.rl_message_center = null;
        target.rl_search_center = null;
        target.tv_message_sum = null;
        target.tv_server = null;
        target.tv_action = null;
        target.v_line = null;
        target.v_line2 = null;
        target.iv_red = null;
        target.ll_serve = null;
        target.tv_server_num = null;
        target.tv_add_num_day = null;
        target.tv_fw_num = null;
        target.tv_wj_num = null;
        target.tv_zx_num = null;
        target.tv_plan_num = null;
        target.tv_dk_num = null;
        target.rv_tab_list = null;
        target.rv_health_list = null;
        target.rv_ai_list = null;
        target.cv_card = null;
        target.cv_plan = null;
        target.tv_add_customer_m = null;
        target.cv_data = null;
        target.ll_action = null;
        target.iv_no_gzs = null;
        target.ll_add_customer = null;
        target.ll_share = null;
        target.cv_empty = null;
        target.tv_customer_text = null;
        target.rv_customer_list = null;
        target.ll_gzs = null;

        // Listeners are removed through the binding's own references, because the fragment fields
        // were just nulled and rl_action never had one. Clearing the anonymous listeners also
        // drops their captured reference to the fragment.
        rlMessageCenterView.setOnClickListener(null);
        rlMessageCenterView = null;
        rlSearchCenterView.setOnClickListener(null);
        rlSearchCenterView = null;
        tvServerView.setOnClickListener(null);
        tvServerView = null;
        ivNoGzsView.setOnClickListener(null);
        ivNoGzsView = null;
        llAddCustomerView.setOnClickListener(null);
        llAddCustomerView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        rlActionView.setOnClickListener(null);
        rlActionView = null;
    }
}
