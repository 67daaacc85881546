package com.studio.sfkr.healthier.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.view.SharePicActivity;

/**
 * Share sheet of SharePicActivity (promotion posters and links): WeChat chat, Moments, copy link
 * and cancel. The context must be an Activity, because dismissing the sheet also finishes it.
 */
public class SpreadShareDialog extends Dialog {

    private final Context mContext;

    public SpreadShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.control_dialog_detail_share, null);
        // SharePicActivity has no save action and passes no preview.
        view.findViewById(R.id.img_share_icon).setVisibility(View.GONE);
        view.findViewById(R.id.ll_download).setVisibility(View.GONE);
        view.setMinimumWidth(DisplayUtils.getWidthPixels());
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
    }

    /** Every dismissal, cancel and a finished share included, also finishes the activity. */
    @Override
    public void dismiss() {
        super.dismiss();
        ((Activity) mContext).finish();
    }

    /**
     * Bound by SpreadShareDialog_ViewBinding. The WeChat paths dismiss inside sendToWX; copy and
     * cancel dismiss here.
     */
    public void onViewClicked(View view) {
        if (!(mContext instanceof SharePicActivity)) {
            return;
        }
        SharePicActivity activity = (SharePicActivity) mContext;
        switch (view.getId()) {
            case R.id.llWXFriend:
                activity.sendToWX(1);
                break;
            case R.id.llWX:
                activity.sendToWX(0);
                break;
            case R.id.llCopy:
                activity.copyText();
                dismiss();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
