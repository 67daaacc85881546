/*
 * Shows a popup with a close icon and a clickable banner. Tapping the banner routes to the studio
 * state page and closes the dialog, while the close icon only dismisses it. show and dismiss act
 * only when the hosting Activity, which the context must be, is not finishing, and show is ignored
 * while the dialog is already visible.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.router.RouterHelper;

public class A_ApplyStudioDialog extends Dialog {
    private Context mContext;
    private LinearLayout ll_apply_studio_bg;
    private ImageView img_task_close;

    public A_ApplyStudioDialog(@NonNull final Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.a_widget_studiodialog);
        this.mContext = context;
        ll_apply_studio_bg = (LinearLayout) findViewById(R.id.ll_apply_studio_bg);
        img_task_close = (ImageView) findViewById(R.id.img_task_close);
        img_task_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_apply_studio_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts before dismiss, so the route still fires even when dismiss is
                // skipped because the Activity is finishing.
                RouterHelper.jump("/login/studiostate");
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        if (!((Activity) mContext).isFinishing() && isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
        }
    }
}
