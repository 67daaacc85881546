package com.studio.sfkr.healthier.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.studio.sfkr.healthier.R;

/**
 * Bottom sheet with the preview of a material-circle poster and its share actions. The context
 * must be an Activity, because dismissing the sheet also finishes it.
 */
public class MaterialShareDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final ImageView img_share_icon;

    public MaterialShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.control_dialog_detail_share, null);
        img_share_icon = (ImageView) view.findViewById(R.id.img_share_icon);
        img_share_icon.setVisibility(View.VISIBLE);
        // Until setImage runs, the preview is half the screen height tall.
        img_share_icon.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DisplayUtils.getHeightPixels() / 2));
        view.findViewById(R.id.llWXFriend).setOnClickListener(this);
        view.findViewById(R.id.llWX).setOnClickListener(this);
        view.findViewById(R.id.llCopy).setOnClickListener(this);
        view.findViewById(R.id.ll_download).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.setMinimumWidth(DisplayUtils.getWidthPixels());
        setContentView(view);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
    }

    /** Every dismissal, cancel included, also finishes the hosting activity. */
    @Override
    public void dismiss() {
        super.dismiss();
        ((Activity) mContext).finish();
    }

    /** The poster at half the screen height in the 750:1334 ratio; null keeps the placeholder. */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            int height = DisplayUtils.getHeightPixels() / 2;
            img_share_icon.setLayoutParams(new LinearLayout.LayoutParams(height * 750 / 1334, height));
            img_share_icon.setImageBitmap(bitmap);
        }
    }

    /**
     * The WeChat paths dismiss inside sendToWX and copy dismisses here; after a save the sheet stays
     * open for a share.
     */
    @Override
    public void onClick(View view) {
        if (!(mContext instanceof MaterialShareActivity)) {
            return;
        }
        MaterialShareActivity activity = (MaterialShareActivity) mContext;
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
            case R.id.ll_download:
                activity.savaBitmapToAlbum();
                break;
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
