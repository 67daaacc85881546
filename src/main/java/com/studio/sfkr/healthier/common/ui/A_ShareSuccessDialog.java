/*
 * Confirms a successful share in a dialog with two ways out. The close icon only dismisses, while
 * the points link opens the accumulated-points screen through RouterHelper and then dismisses.
 * Show and dismiss act only while the host Activity is not finishing and the showing state allows
 * it.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.router.RouterHelper;

public class A_ShareSuccessDialog extends Dialog {

    private Context mContext;
    private TextView tv_go_points;
    private ImageView img_task_close;

    public A_ShareSuccessDialog(Context mContext) {
        super(mContext, R.style.Dialog);
        setContentView(R.layout.dialog_share_success);
        this.mContext = mContext;
        tv_go_points = (TextView) findViewById(R.id.tv_go_points);
        img_task_close = (ImageView) findViewById(R.id.img_task_close);

        img_task_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tv_go_points.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty string is passed to RouterHelper as it stands, and the dialog is
                // dismissed right after the jump is requested.
                RouterHelper.jumpToMyAccumulative("");
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // mContext is cast to Activity, so the Context given to the constructor must be an
        // Activity.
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
