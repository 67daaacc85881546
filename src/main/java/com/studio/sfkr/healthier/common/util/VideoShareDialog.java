/*
 * Bottom-sheet dialog that previews the rendered share poster and routes its buttons to the owning
 * VideoShareActivity. The constructor inflates the layout and lets ButterKnife attach the click
 * bindings. setImage later sizes the preview to poster proportions. Any dismiss, including from a
 * share action, finishes the activity that hosts it.
 */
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

import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.studio.sfkr.healthier.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class VideoShareDialog extends Dialog {

    private Context mContext;
    private ImageView img_share_icon;


    public VideoShareDialog(final Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;

        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.control_dialog_detail_share_video, null);
        img_share_icon = (ImageView) view.findViewById(R.id.img_share_icon);
        img_share_icon.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtils.getHeight(mContext) / 2);
        img_share_icon.setLayoutParams(layoutParams);
        view.setMinimumWidth(DisplayUtils.getWidthPixels());
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
    }

    /**
     * Rounds away from zero at two decimals from the double's exact binary value, e.g. 1.231 gives
     * 1.24 and -1.231 gives -1.24.
     */
    public static double formatDouble2(double d) {
        BigDecimal bg = new BigDecimal(d).setScale(2, RoundingMode.UP);
        return bg.doubleValue();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((Activity) mContext).finish();
    }

    public void setImage(Bitmap bitmap) {

        if (null != bitmap) {
            // Width is (height/2)*750/1334 in integer steps, e.g. a height of 1920 gives
            // 960*750/1334 = 539, keeping the 750:1334 poster ratio. A null bitmap leaves the
            // preview unchanged.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.getHeight(mContext) / 2 * 750 / 1334,
                    ScreenUtils.getHeight(mContext) / 2);
            img_share_icon.setLayoutParams(layoutParams);
            img_share_icon.setImageBitmap(bitmap);
        }
    }

    /**
     * Does nothing unless the dialog was created with a VideoShareActivity. The two share buttons
     * and the save button rely on the activity to dismiss, while copy and cancel dismiss here.
     */
    public void onViewClicked(View view) {
        VideoShareActivity activity = null;
        if (mContext instanceof VideoShareActivity)
            activity = (VideoShareActivity) mContext;
        if(activity == null)
            return;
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
