/*
 * Thanks the user in a dialog whose only button closes it together with the host Activity. Here
 * dismiss itself calls finish on the Activity before closing, so any dismissal through this method
 * also ends the screen.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;

public class A_ThankJioninDialog extends Dialog {

    private Activity mContext;
    private TextView tv_look_more;

    public A_ThankJioninDialog(Activity mContext) {
        super(mContext, R.style.Dialog);
        setContentView(R.layout.a_widget_thankjionindialog);
        tv_look_more = (TextView) findViewById(R.id.tv_look_more);
        tv_look_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                A_ThankJioninDialog.this.mContext.finish();
            }
        });
        // The field is assigned after the click listener is created. The listener reads it only
        // when clicked, by which time it is set.
        this.mContext = mContext;
    }

    @Override
    public void dismiss() {
        if (!mContext.isFinishing() && isShowing()) {
            mContext.finish();
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (!mContext.isFinishing() && !isShowing()) {
            super.show();
        }
    }
}
