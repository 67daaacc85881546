/*
 * Binds the customer screen's views to fields of CustomerActivity and later releases them. The
 * constructor looks up each layout id under a root view and checks that the view is of the field's
 * expected type. unbind then sets every one of those fields back to null. A missing id or a view
 * of the wrong type throws during construction, and the message names the field. Build one binding
 * per activity and call unbind at most once.
 */
package com.studio.sfkr.healthier.view.clientele;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.flowlayout.TagFlowLayout;

public class CustomerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    private CustomerActivity target;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set. If it isn't, every required lookup throws.
     */
    public CustomerActivity_ViewBinding(CustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerActivity_ViewBinding(CustomerActivity target, View source) {
        // The target is stored before any lookup, so if a later lookup throws, the fields assigned
        // before it stay filled.
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
        // This view is fetched with no type check, so a view of any class with this id satisfies
        // it.
        target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");

        target.rl_user_icon = Utils.findRequiredViewAsType(source, R.id.rl_user_icon, "field 'rl_user_icon'", ConstraintLayout.class);
        target.limgUserIcon = Utils.findRequiredViewAsType(source, R.id.limg_user_icon, "field 'limgUserIcon'", ImageView.class);
        // The field name and id differ: tv_my_Name is filled from tv_cliente_name. Renaming either
        // side must keep this pairing.
        target.tv_my_Name = Utils.findRequiredViewAsType(source, R.id.tv_cliente_name, "field 'tv_my_Name'", TextView.class);
        target.tv_cliente_age = Utils.findRequiredViewAsType(source, R.id.tv_cliente_age, "field 'tv_cliente_age'", TextView.class);
        target.iv_cliente_sex = Utils.findRequiredViewAsType(source, R.id.iv_cliente_sex, "field 'iv_cliente_sex'", ImageView.class);
        target.rv_one = Utils.findRequiredViewAsType(source, R.id.rv_one, "field 'rv_one'", RecyclerView.class);
        target.rv_two = Utils.findRequiredViewAsType(source, R.id.rv_two, "field 'rv_two'", RecyclerView.class);
        target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", RelativeLayout.class);
        // The layout must place a TagFlowLayout, or a subclass, at fl_layout, otherwise the type
        // check throws.
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", TagFlowLayout.class);
        target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
        target.tv_fw_time = Utils.findRequiredViewAsType(source, R.id.tv_fw_time, "field 'tv_fw_time'", TextView.class);

        target.cv_chart = Utils.findRequiredViewAsType(source, R.id.cv_chart, "field 'cv_chart'", CardView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
        // The line chart at lc_chart must be a LineChart or a subclass, else construction fails
        // here.
        target.lc_chart = Utils.findRequiredViewAsType(source, R.id.lc_chart, "field 'lc_chart'", LineChart.class);
        target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
        target.tv_zj = Utils.findRequiredViewAsType(source, R.id.tv_zj, "field 'tv_zj'", TextView.class);
        target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);


    }

    /**
     * Clears the stored target before touching fields, so a second call throws
     * IllegalStateException instead of silently repeating.
     */
    @Override
    public void unbind() {
        CustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fields the constructor set, in the same order. A field added to the
        // constructor needs a matching line here, or the activity keeps that view after unbinding.
        target.ivBack = null;
        target.ivRight = null;
        target.tvTitle = null;
        target.rl_head = null;
        target.v_bar = null;

        target.rl_user_icon = null;
        target.limgUserIcon = null;
        target.tv_my_Name = null;
        target.tv_cliente_age = null;
        target.iv_cliente_sex = null;
        target.rv_one = null;
        target.rv_two = null;
        target.ll_more = null;
        target.fl_layout = null;
        target.tv_more = null;
        target.tv_fw_time = null;

        target.cv_chart = null;
        target.tv_time = null;
        target.tv_score = null;
        target.lc_chart = null;
        target.tv_start = null;
        target.tv_zj = null;
        target.tv_end = null;
    }
}
