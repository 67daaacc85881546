/*
 * Bottom-sheet share dialog for a WebViewActivity, built like the video share dialog but with the
 * download button hidden. ButterKnife attaches the click bindings in the constructor, and
 * onViewClicked forwards each button to the activity's sendToWX or copyText. Dismissing closes
 * only the sheet, not the activity.
 */
package com.studio.sfkr.healthier.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.h5brige.WebViewActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class WebviewShareDialog extends Dialog {

    private Context mContext;


    public WebviewShareDialog(final Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.control_dialog_detail_share, null);
        LinearLayout ll_download = (LinearLayout)view.findViewById(R.id.ll_download);
        // Hidden here, so this sheet offers only the two WeChat shares, copy and cancel.
        ll_download.setVisibility(View.GONE);
        view.setMinimumWidth(DisplayUtils.getWidthPixels());
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(windowParams);
    }

    /**
     * Rounds away from zero at two decimals from the double's exact binary value, e.g. 2.001 gives
     * 2.01.
     */
    public static double formatDouble2(double d) {
        BigDecimal bg = new BigDecimal(d).setScale(2, RoundingMode.UP);
        return bg.doubleValue();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Does nothing unless the dialog was created with a WebViewActivity. The share buttons leave
     * the sheet open, and copy and cancel close it.
     */
    public void onViewClicked(View view) {
        WebViewActivity activity = null;
        if (mContext instanceof WebViewActivity)
            activity = (WebViewActivity) mContext;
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
            case R.id.btnCancel:
                dismiss();
                break;
        }
    }
}
