/*
 * Connects the views of a video details screen to fields of VideoDetailsActivity and sends clicks
 * on seven of them to its onViewClicked method, using ButterKnife's Unbinder contract. The
 * constructor finds each view by id under a root view. Where the field has a specific type it
 * casts the view, and each clickable view gets a listener. The binding keeps its own reference to
 * every clickable view, so that unbind can later null the activity's fields and detach those
 * listeners. Unbind works once; a second call throws.
 */
package com.studio.sfkr.healthier.view.column;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.TagLayout;

/**
 * Holds the target activity and the clickable views between construction and unbind, so the two
 * methods share this state.
 */
public class VideoDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses null here to detect that the
     * bindings were already cleared.
     */
    private VideoDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener; ll_delete and ll_edit are also activity
     * fields, while the other five views are bound for clicks alone.
     */
    private View llDeleteView;
    private View llEditView;
    private View tvGoBackView;
    private View llTopView;
    private View ivBackView;
    private View llShareView;
    private View ivMoreView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: a missing id throws at once, and the description string (field
     * and/or method name) is what the error message reports. Each click listener is ButterKnife's
     * debouncing type, which ignores rapid repeat clicks.
     */
    public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_delete, "field 'll_delete' and method 'onViewClicked'");
        // The same view serves as both field and click source; castView fails, naming the field,
        // if the view under ll_delete is not a LinearLayout.
        target.ll_delete = Utils.castView(view, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
        llDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "field 'll_edit' and method 'onViewClicked'");
        target.ll_edit = Utils.castView(view, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
        llEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // v_bar is bound as a plain View, so no type check is made for it.
        target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_videoTitle, "field 'tvVideoTitle'", TextView.class);
        target.tag_text = Utils.findRequiredViewAsType(source, R.id.tag_text, "field 'tag_text'", TagLayout.class);
        target.tvVideoMoney = Utils.findRequiredViewAsType(source, R.id.tv_videoMoney, "field 'tvVideoMoney'", TextView.class);
        target.tvVideoDec = Utils.findRequiredViewAsType(source, R.id.tv_videoDec, "field 'tvVideoDec'", TextView.class);
        target.llItems = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'llItems'", LinearLayout.class);
        target.llSuggestItems = Utils.findRequiredViewAsType(source, R.id.ll_suggestItems, "field 'llSuggestItems'", LinearLayout.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottomBtn, "field 'llBottomBtn'", LinearLayout.class);
        target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
        target.mAliyunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mAliyunVodPlayerView'", AliyunVodPlayerView.class);
        target.img_nutritionist_icon = Utils.findRequiredViewAsType(source, R.id.img_nutritionist_icon, "field 'img_nutritionist_icon'", ImageView.class);
        target.tv_nutritionist_name = Utils.findRequiredViewAsType(source, R.id.tv_nutritionist_name, "field 'tv_nutritionist_name'", TextView.class);
        target.tv_nutritionist_content = Utils.findRequiredViewAsType(source, R.id.tv_nutritionist_content, "field 'tv_nutritionist_content'", TextView.class);
        // Bound as ImageView, so the layout must hold an image view under tv_nutritionist_level;
        // any other type fails the cast here.
        target.tv_nutritionist_level = Utils.findRequiredViewAsType(source, R.id.tv_nutritionist_level, "field 'tv_nutritionist_level'", ImageView.class);
        target.tv_nutritionist_zhuan = Utils.findRequiredViewAsType(source, R.id.tv_nutritionist_zhuan, "field 'tv_nutritionist_zhuan'", ImageView.class);
        target.btn_nutritionist = Utils.findRequiredViewAsType(source, R.id.btn_nutritionist, "field 'btn_nutritionist'", LinearLayout.class);
        // From here on, the views get no activity field, only a click listener. All seven
        // clickable views call the same onViewClicked, which must tell them apart by the clicked
        // view's id.
        view = Utils.findRequiredView(source, R.id.tv_goBack, "method 'onViewClicked'");
        tvGoBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_top, "method 'onViewClicked'");
        llTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
        llShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "method 'onViewClicked'");
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and nulls the field before clearing, so a repeated unbind
        // hits the exception instead of clearing twice.
        VideoDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views so they are not kept past this point
        // through these fields.
        target.ll_delete = null;
        target.ll_edit = null;
        target.v_bar = null;
        target.ll_content = null;
        target.ll_nodata = null;
        target.tvVideoTitle = null;
        target.tag_text = null;
        target.tvVideoMoney = null;
        target.tvVideoDec = null;
        target.llItems = null;
        target.llSuggestItems = null;
        target.llBottomBtn = null;
        target.tv_top = null;
        target.mAliyunVodPlayerView = null;
        target.img_nutritionist_icon = null;
        target.tv_nutritionist_name = null;
        target.tv_nutritionist_content = null;
        target.tv_nutritionist_level = null;
        target.tv_nutritionist_zhuan = null;
        target.btn_nutritionist = null;

        // The anonymous listeners capture the target activity, so each one is detached before the
        // view reference is dropped; the views then no longer point back to the activity.
        llDeleteView.setOnClickListener(null);
        llDeleteView = null;
        llEditView.setOnClickListener(null);
        llEditView = null;
        tvGoBackView.setOnClickListener(null);
        tvGoBackView = null;
        llTopView.setOnClickListener(null);
        llTopView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llShareView.setOnClickListener(null);
        llShareView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
    }
}
