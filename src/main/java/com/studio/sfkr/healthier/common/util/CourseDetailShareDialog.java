/*
 * Shows a bottom-anchored share sheet for the course detail screen, built from the same layout as
 * AnswerShareDialog with the download row hidden and the copy row shown. Clicks reach
 * onViewClicked through CourseDetailShareDialog_ViewBinding and are forwarded to the hosting
 * CourseDetailsActivity, so that activity must be the context passed in.
 */
package com.studio.sfkr.healthier.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.view.classroom.CourseDetailsActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CourseDetailShareDialog extends Dialog {

    private Context mContext;

    public CourseDetailShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        //填充对话框的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.control_dialog_detail_share, null);
        LinearLayout ll_download = (LinearLayout) contentView.findViewById(R.id.ll_download);
        LinearLayout llCopy = (LinearLayout) contentView.findViewById(R.id.llCopy);
        // Made visible explicitly so copying is offered whatever visibility the layout gives it;
        // the binding requires this id either way.
        llCopy.setVisibility(View.VISIBLE);
        // Inflation with no parent drops the root's layout_ attributes, so this minimum width is
        // what spreads the sheet across the screen.
        contentView.setMinimumWidth(DisplayUtils.getWidthPixels());
        ll_download.setVisibility(View.GONE);
        //将布局设置给Dialog
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        //获取Dialog所在的窗体
        Window dialogWindow = getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置Dialog从窗体底部弹出
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Rounds the exact binary value of d to two places away from zero. Because 1.001 is stored
     * slightly below 1.001, it still becomes 1.01, and -1.001 becomes -1.01.
     */
    public static double formatDouble2(double d) {
        // 保留两位小数，向远离零的方向进位
        BigDecimal bg = new BigDecimal(d).setScale(2, RoundingMode.UP);
        return bg.doubleValue();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Does nothing unless the context is a CourseDetailsActivity. Unlike the answer dialog, copy
     * leaves this sheet open; only cancel closes it.
     */
    @OnClick({R.id.llWXFriend, R.id.llWX, R.id.llCopy, R.id.btnCancel})
    public void onViewClicked(View view) {
        CourseDetailsActivity courseDetailsActivity = null;
        if (mContext instanceof CourseDetailsActivity) {
            courseDetailsActivity = (CourseDetailsActivity) mContext;
        }
        if (courseDetailsActivity == null) return;
        switch (view.getId()) {
            case R.id.llWXFriend:
                // 朋友圈
                courseDetailsActivity.sendToWX(1);
                break;
            case R.id.llWX:
                // 微信好友
                courseDetailsActivity.sendToWX(0);
                break;
            case R.id.llCopy:
                courseDetailsActivity.copyText();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
