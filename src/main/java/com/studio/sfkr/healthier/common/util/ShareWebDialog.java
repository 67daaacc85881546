/*
 * Builds a bottom action sheet from the shared share layout and sends each button to the hosting
 * WebShareActivity, which does the sharing, copying, saving and closing. setImage decides whether
 * the poster preview and its save row are shown. Until it runs, both keep the visibility the
 * layout gives them. Closing works along two paths: the cancel listener covers the back key and
 * other cancels, while the cancel button dismisses the sheet and closes the activity itself.
 */
package com.studio.sfkr.healthier.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.view.WebShareActivity;

/**
 * Share sheet of WebShareActivity: a poster file (with preview and save) or, without one, a
 * link. Cancelling it, by button or back key, closes the activity.
 */
public class ShareWebDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final ImageView img_share_icon;
    private final View ll_download;

    public ShareWebDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.control_dialog_detail_share, null);
        img_share_icon = (ImageView) view.findViewById(R.id.img_share_icon);
        ll_download = view.findViewById(R.id.ll_download);
        view.findViewById(R.id.llWXFriend).setOnClickListener(this);
        view.findViewById(R.id.llWX).setOnClickListener(this);
        view.findViewById(R.id.llCopy).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        ll_download.setOnClickListener(this);
        // A minimum width of the full screen width, together with BOTTOM gravity, makes the sheet
        // span the bottom edge of the screen.
        view.setMinimumWidth(DisplayUtils.getWidthPixels());
        setContentView(view);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
        // An OnCancelListener fires only when the dialog is cancelled (back key, touch outside),
        // not on a plain dismiss(), which is why the cancel button also closes the activity by
        // hand.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mContext instanceof WebShareActivity) {
                    ((WebShareActivity) mContext).dismiss();
                }
            }
        });
    }

    /**
     * Shows the poster at imgPath at half the screen height in the 750:1334 poster ratio. Without
     * a readable poster the preview and the save row are hidden.
     */
    public void setImage(String imgPath) {
        // decodeFile gives null for a missing or undecodable file, so a bad path hides the preview
        // just like an empty one.
        Bitmap bitmap = TextUtils.isEmpty(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            img_share_icon.setVisibility(View.GONE);
            ll_download.setVisibility(View.GONE);
            return;
        }
        int height = DisplayUtils.getHeightPixels() / 2;
        // The width keeps the poster ratio: on a 1920 px tall screen, height = 960 and width = 960
        // * 750 / 1334 = 539 after integer division.
        img_share_icon.setLayoutParams(new LinearLayout.LayoutParams(height * 750 / 1334, height));
        img_share_icon.setImageBitmap(bitmap);
        img_share_icon.setVisibility(View.VISIBLE);
        ll_download.setVisibility(View.VISIBLE);
    }

    /**
     * Each action closes the activity itself once done.
     */
    @Override
    public void onClick(View view) {
        // When the host is some other context, every button does nothing.
        if (!(mContext instanceof WebShareActivity)) {
            return;
        }
        WebShareActivity activity = (WebShareActivity) mContext;
        switch (view.getId()) {
            case R.id.llWXFriend:
                activity.sendToWX(1);
                break;
            case R.id.llWX:
                activity.sendToWX(0);
                break;
            case R.id.llCopy:
                activity.copyText();
                break;
            case R.id.ll_download:
                // The ImageView is passed rather than the path, so the save works from the view
                // that shows the poster.
                activity.savaBitmapToAlbum(img_share_icon);
                break;
            case R.id.btnCancel:
                // dismiss() does not fire the cancel listener, so the activity is closed here
                // explicitly.
                dismiss();
                activity.dismiss();
                break;
        }
    }
}
