/*
 * Binds seven views of a MyEquitiesActivity layout into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches the window's decor view and hands off to
 * the two-argument constructor, which does the lookups. unbind works only once.
 */
package com.studio.sfkr.healthier.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.sfkr.healthier.R;
import com.youth.banner.ClipBanner;

public class MyEquitiesActivity_ViewBinding implements Unbinder {
    private MyEquitiesActivity target;

    @UiThread
    public MyEquitiesActivity_ViewBinding(MyEquitiesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEquitiesActivity_ViewBinding(MyEquitiesActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType looks up the id under source and casts it to the given
        // class, throwing IllegalStateException if the view is missing or of another type; the
        // quoted field text goes into that message.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // v_bar is bound as a plain View, so no cast happens and only a missing id can fail.
        target.v_bar = Utils.findRequiredView(source, R.id.v_bar, "field 'v_bar'");
        target.b_banner = Utils.findRequiredViewAsType(source, R.id.b_banner, "field 'b_banner'", ClipBanner.class);
        target.ll_my_equities = Utils.findRequiredViewAsType(source, R.id.ll_my_equities, "field 'll_my_equities'", LinearLayout.class);
        target.iv_banner_bg = Utils.findRequiredViewAsType(source, R.id.iv_banner_bg, "field 'iv_banner_bg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEquitiesActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields, so a second unbind call fails at the
        // null check above.
        this.target = null;

        target.ivBack = null;
        target.tvRight = null;
        target.tvTitle = null;
        target.v_bar = null;
        target.b_banner = null;
        target.ll_my_equities = null;
        target.iv_banner_bg = null;
    }
}
