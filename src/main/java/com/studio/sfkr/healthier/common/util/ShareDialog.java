package com.studio.sfkr.healthier.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.view.column.VideoDetailsActivity;

/**
 * Link share sheet of the video details page: WeChat chat, Moments, copy link and cancel.
 * Dismissing it leaves the page open.
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;

    public ShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.control_dialog_detail_share, null);
        // A link share has no poster to preview or save.
        view.findViewById(R.id.img_share_icon).setVisibility(View.GONE);
        view.findViewById(R.id.ll_download).setVisibility(View.GONE);
        view.findViewById(R.id.llWXFriend).setOnClickListener(this);
        view.findViewById(R.id.llWX).setOnClickListener(this);
        view.findViewById(R.id.llCopy).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.setMinimumWidth(DisplayUtils.getWidthPixels());
        setContentView(view);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
    }

    /**
     * The WeChat paths dismiss inside sendToWX; copy and cancel dismiss here.
     */
    @Override
    public void onClick(View view) {
        if (!(mContext instanceof VideoDetailsActivity)) {
            return;
        }
        VideoDetailsActivity activity = (VideoDetailsActivity) mContext;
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
