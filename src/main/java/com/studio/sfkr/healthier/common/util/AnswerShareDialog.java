/*
 * Shows a bottom-anchored sheet of share, copy and cancel actions for the answer detail screen.
 * The constructor inflates the share layout, hides its download row and binds clicks through
 * AnswerShareDialog_ViewBinding. That binding routes all four buttons to onViewClicked, which
 * forwards each action to the hosting AnswerDetailsActivity, so that activity must be the context
 * passed in.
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
import com.studio.sfkr.healthier.view.issue.AnswerDetailsActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AnswerShareDialog extends Dialog{
    private Context mContext;

    public AnswerShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        // Inflated with no parent, so the root's layout_ attributes are dropped; setMinimumWidth
        // below is what stretches the sheet to screen width.
        View contentView = LayoutInflater.from(context).inflate(R.layout.control_dialog_detail_share, null);
        LinearLayout ll_download = (LinearLayout) contentView.findViewById(R.id.ll_download);
        contentView.setMinimumWidth(DisplayUtils.getWidthPixels());
        ll_download.setVisibility(View.GONE);
        setContentView(contentView);
        // Must follow setContentView, since the generated binding requires all four button ids
        // inside contentView.
        ButterKnife.bind(this, contentView);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Rounds the exact binary value of d, not its printed decimal, to two places away from zero:
     * 0.125 gives 0.13 and -0.125 gives -0.13.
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
     * Every click is ignored, cancel included, unless the context is an AnswerDetailsActivity.
     * Only copy and cancel close the sheet; the two share actions leave it open.
     */
    @OnClick({R.id.llWXFriend, R.id.llWX, R.id.llCopy, R.id.btnCancel})
    public void onViewClicked(View view) {
        AnswerDetailsActivity answerDetailsActivity = null;
        if (mContext instanceof AnswerDetailsActivity) {
            answerDetailsActivity = (AnswerDetailsActivity) mContext;
        }
        if (answerDetailsActivity == null) return;
        switch (view.getId()) {
            case R.id.llWXFriend:
                // 朋友圈
                answerDetailsActivity.sendToWX(1);
                break;
            case R.id.llWX:
                // 微信好友
                answerDetailsActivity.sendToWX(0);
                break;
            case R.id.llCopy:
                answerDetailsActivity.copyText();
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
