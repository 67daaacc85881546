/*
 * Shows a points-award popup whose title, message and amount lines are filled by chained setters.
 * Each setter hides its TextView when StringUtils.isEmpty accepts the text and shows it otherwise.
 * Each setter returns the dialog, so calls can be chained before show. Title and message start
 * hidden, while the amount line keeps its layout visibility until setIntegral is called.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.util.StringUtils;

/**
 * 增加积分dialog显示界面
 */
public class A_AddIntegralDialog extends Dialog {
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvSum;
    private Context mContext;

    /**
     * The context must be an Activity, because show and dismiss cast it to check whether it is
     * finishing.
     */
    public A_AddIntegralDialog(@NonNull Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.a_widget_integral_dialog);
        mContext = context;
        tvTitle = (TextView) findViewById(R.id.tv_integral_title);
        tvTitle.setVisibility(View.GONE);
        tvMessage = (TextView) findViewById(R.id.tv_integral_context);
        tvMessage.setVisibility(View.GONE);
        tvSum = (TextView) findViewById(R.id.tv_integral_sum);
    }

    public A_AddIntegralDialog setTitle(String title) {
        if (StringUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        return this;
    }

    public A_AddIntegralDialog setIntegral(String integral) {
        if (StringUtils.isEmpty(integral)) {
            tvSum.setVisibility(View.GONE);
        } else {
            tvSum.setVisibility(View.VISIBLE);
            tvSum.setText(integral);
        }
        return this;
    }

    public A_AddIntegralDialog setMessage(String message) {
        if (StringUtils.isEmpty(message)) {
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message);
        }
        return this;
    }

    @Override
    public void dismiss() {
        // Dismiss is skipped while the Activity finishes or the dialog is not showing, which
        // avoids window errors from a detached dialog; a second call does nothing.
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
