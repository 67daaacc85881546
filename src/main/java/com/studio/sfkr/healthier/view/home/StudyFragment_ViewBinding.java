/*
 * Resolves the StudyFragment layout's views under a root view and assigns them to the fragment's
 * fields. Unlike the other bindings, it attaches no click listeners, so the only state it keeps is
 * the fragment reference. Each lookup is required, so a missing id or a view of another class
 * aborts construction with an IllegalStateException. unbind nulls every assigned field and can run
 * only once.
 */
package com.studio.sfkr.healthier.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.BannerLayout;

public class StudyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind's null check on it is what rejects
     * a second call.
     */
    private StudyFragment target;

    /**
     * Lookups run in declaration order against source. The first failing one throws and leaves any
     * fields assigned before it set on the fragment.
     */
    public StudyFragment_ViewBinding(final StudyFragment target, View source) {
        this.target = target;

        // Stored as a plain View, so any view class with this id passes.
        target.view_state_bar = Utils.findRequiredView(source, R.id.view_state_bar, "field 'view_state_bar'");
        target.rl_message_center = Utils.findRequiredViewAsType(source, R.id.rl_message_center, "field 'rl_message_center'", RelativeLayout.class);
        target.rl_search_center = Utils.findRequiredViewAsType(source, R.id.rl_search_center, "field 'rl_search_center'", RelativeLayout.class);
        // The field bl_Banner is filled from the id bl_home_banner, and that view must be the
        // app's BannerLayout or a subclass for the cast to pass.
        target.bl_Banner = Utils.findRequiredViewAsType(source, R.id.bl_home_banner, "field 'bl_Banner'", BannerLayout.class);
        target.ll_new_studio = Utils.findRequiredViewAsType(source, R.id.ll_new_studio, "field 'll_new_studio'", LinearLayout.class);
        target.rl_new_studio_list = Utils.findRequiredViewAsType(source, R.id.rl_new_studio_list, "field 'rl_new_studio_list'", RelativeLayout.class);
        target.rv_new_studio = Utils.findRequiredViewAsType(source, R.id.rv_new_studio, "field 'rv_new_studio'", RecyclerView.class);
        target.ll_new_quiz = Utils.findRequiredViewAsType(source, R.id.ll_new_quiz, "field 'll_new_quiz'", LinearLayout.class);
        // ll_new_quiz_list is checked against RelativeLayout, as are ll_study_dietitian_more and
        // ll_study_knowledge_more below, so the layout must declare each of them as a
        // RelativeLayout or a subclass.
        target.ll_new_quiz_list = Utils.findRequiredViewAsType(source, R.id.ll_new_quiz_list, "field 'll_new_quiz_list'", RelativeLayout.class);
        target.tv_new_quiz_list_more = Utils.findRequiredViewAsType(source, R.id.tv_new_quiz_list_more, "field 'tv_new_quiz_list_more'", TextView.class);
        target.rv_new_quiz = Utils.findRequiredViewAsType(source, R.id.rv_new_quiz, "field 'rv_new_quiz'", RecyclerView.class);
        target.img_ads_learn = Utils.findRequiredViewAsType(source, R.id.img_ads_learn, "field 'img_ads_learn'", ImageView.class);
        target.ll_study_dietitian_list = Utils.findRequiredViewAsType(source, R.id.ll_study_dietitian_list, "field 'll_study_dietitian_list'", LinearLayout.class);
        target.ll_study_dietitian_more = Utils.findRequiredViewAsType(source, R.id.ll_study_dietitian_more, "field 'll_study_dietitian_more'", RelativeLayout.class);
        target.ll_study_dietitian = Utils.findRequiredViewAsType(source, R.id.ll_study_dietitian, "field 'll_study_dietitian'", LinearLayout.class);
        target.rv_study_knowledge = Utils.findRequiredViewAsType(source, R.id.rv_study_knowledge, "field 'rv_study_knowledge'", RecyclerView.class);
        target.ll_study_knowledge = Utils.findRequiredViewAsType(source, R.id.ll_study_knowledge, "field 'll_study_knowledge'", LinearLayout.class);
        target.ll_study_knowledge_more = Utils.findRequiredViewAsType(source, R.id.ll_study_knowledge_more, "field 'll_study_knowledge_more'", RelativeLayout.class);
        target.img_study_quiz = Utils.findRequiredViewAsType(source, R.id.img_study_quiz, "field 'img_study_quiz'", ImageView.class);
        target.tv_message_sum = Utils.findRequiredViewAsType(source, R.id.tv_message_sum, "field 'tv_message_sum'", TextView.class);
        target.rv_type_list = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rv_type_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Captures target locally, then nulls the binding's reference before clearing fields, so a
        // second call throws at the check instead of repeating the work.
        StudyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With no listeners to detach, unbinding consists only of these assignments; afterwards
        // the fragment sees null in each field until a new binding is constructed.
        target.view_state_bar = null;
        target.rl_message_center = null;
        target.rl_search_center = null;
        target.bl_Banner = null;
        target.ll_new_studio = null;
        target.rl_new_studio_list = null;
        target.rv_new_studio = null;
        target.ll_new_quiz = null;
        target.ll_new_quiz_list = null;
        target.tv_new_quiz_list_more = null;
        target.rv_new_quiz = null;
        target.img_ads_learn = null;
        target.ll_study_dietitian_list = null;
        target.ll_study_dietitian_more = null;
        target.ll_study_dietitian = null;
        target.rv_study_knowledge = null;
        target.ll_study_knowledge = null;
        target.ll_study_knowledge_more = null;
        target.img_study_quiz = null;
        target.tv_message_sum = null;
        target.rv_type_list = null;
    }
}
