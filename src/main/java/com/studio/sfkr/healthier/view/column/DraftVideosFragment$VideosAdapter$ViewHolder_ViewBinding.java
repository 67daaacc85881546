/*
 * Binds one draft-video list row to its ViewHolder. It fills the holder's nine view fields from
 * the row layout and forwards taps on the row surface to the holder's no-argument onViewClicked().
 * The findRequired calls throw if an id is missing, so the row layout must contain every one of
 * them. unbind() nulls each field the constructor filled and removes the row listener, and a
 * second call throws.
 */
package com.studio.sfkr.healthier.view.column;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;

public class DraftVideosFragment$VideosAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DraftVideosFragment.VideosAdapter.ViewHolder target;

    private View view2131296760;

    public DraftVideosFragment$VideosAdapter$ViewHolder_ViewBinding(final DraftVideosFragment.VideosAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // The surface is fetched once as a plain View so it can serve both as the itemSurface
        // field and as the click source; castView then checks that it really is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.item_surface, "field 'itemSurface' and method 'onViewClicked'");
        target.itemSurface = Utils.castView(view, R.id.item_surface, "field 'itemSurface'", LinearLayout.class);
        view2131296760 = view;
        // The listener is debounced, so a burst of quick taps on a row is handled as one toggle in
        // edit mode.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvCk = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tvCk'", TextView.class);
        target.fl_img = Utils.findRequiredViewAsType(source, R.id.fl_img, "field 'fl_img'", FrameLayout.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.adoptIcon = Utils.findRequiredViewAsType(source, R.id.adopt_icon, "field 'adoptIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_scan_number = Utils.findRequiredViewAsType(source, R.id.tv_scan_number, "field 'tv_scan_number'", TextView.class);
        target.tv_comments_number = Utils.findRequiredViewAsType(source, R.id.tv_comments_number, "field 'tv_comments_number'", TextView.class);
    }

    @Override
    public void unbind() {
        DraftVideosFragment.VideosAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemSurface = null;
        target.tvCk = null;
        target.fl_img = null;
        target.ivImg = null;
        target.adoptIcon = null;
        target.tvTitle = null;
        target.tv_time = null;
        target.tv_scan_number = null;
        target.tv_comments_number = null;

        // Removing the listener drops the reference from the row view back to this holder.
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
    }
}
