/*
 * A bottom-anchored share sheet that previews the rendered card bitmap and routes button clicks
 * back to its InviteShareActivity. ButterKnife.bind attaches click listeners that call
 * onViewClicked. dismiss also finishes the owning activity, so the context passed in must be an
 * Activity, and closing the sheet ends the share screen.
 */
package com.studio.sfkr.healthier.common.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.studio.sfkr.healthier.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InviteShareDialog extends Dialog {
    private ImageView img_share_icon;
    private Context mContext;

    public InviteShareDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.control_dialog_detail_share, null);
        img_share_icon=(ImageView) view.findViewById(R.id.img_share_icon);
        img_share_icon.setVisibility(View.VISIBLE);

        // Until setImage runs, the preview is half the screen height tall and as wide as its
        // content.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenUtils.getHeight(mContext)/2);
        img_share_icon.setLayoutParams(linearParams);
        view.setMinimumWidth(DisplayUtils.getWidthPixels());
        setContentView(view);
        ButterKnife.bind(this, view);
        Window win = getWindow();
        WindowManager.LayoutParams wl = win.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        win.setAttributes(wl);
    }
    /**
     * Rounds away from zero at two decimals, e.g. 0.125 gives 0.13 and -0.125 gives -0.13. The
     * BigDecimal is built from the exact binary value of the double.
     */
    public static double formatDouble2(double d) {
        BigDecimal bg = new BigDecimal(d).setScale(2, RoundingMode.UP);
        return bg.doubleValue();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((Activity)mContext).finish();
    }

    public void setImage(Bitmap bitmap){
        if (bitmap!=null){
            // Sizes the preview to half the screen height at 750:1334, e.g. screen height 1920
            // gives 960 tall by 960*750/1334 = 539 wide. A null bitmap leaves the preview
            // unchanged.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ScreenUtils.getHeight(mContext)/2*750/1334, ScreenUtils.getHeight(mContext)/2);
            img_share_icon.setLayoutParams(linearParams);
            img_share_icon.setImageBitmap(bitmap);
        }

    }


    /**
     * Clicks are ignored when the context is not an InviteShareActivity. The WeChat and download
     * buttons leave dismissal to the activity's methods, while copy and cancel dismiss here.
     */
    public void onViewClicked(View view) {
        InviteShareActivity inviteShareActivity = null ;
        if (mContext instanceof InviteShareActivity){
            inviteShareActivity = ((InviteShareActivity)mContext);
        }
        if (inviteShareActivity==null){
            return;
        }
        switch (view.getId()) {

            case R.id.llWXFriend:
                inviteShareActivity.sendToWX(1);

                break;
            case R.id.llWX:
                inviteShareActivity.sendToWX(0);

                break;
            case R.id.llCopy:
                inviteShareActivity.copyText();
                dismiss();
                break;
            case R.id.ll_download:
                inviteShareActivity.savaBitmapToAlbum();
                break;

            case R.id.btnCancel:
                dismiss();
                break;

        }
    }
}
