/*
 * Shows a full-width popup from the custom_cd_popup layout below an anchor view, and dismisses it
 * when the ll_pop area is tapped. The constructor builds an inner PopupWindow through init, and
 * show and close act on that inner window rather than on this object itself.
 */
package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.aliyun.video.common.utils.ScreenUtils;
import com.studio.sfkr.healthier.R;

public class CDTipPopWindow extends PopupWindow {

    private Context context;
    /**
     * The window that is actually shown; created once in init.
     */
    private PopupWindow mPopupWindow;

    public CDTipPopWindow(Context context) {
        super(context);
        this.context = context;
        init();

    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_cd_popup, null);
        LinearLayout ll_pop = (LinearLayout) view.findViewById(R.id.ll_pop);
        mPopupWindow = new PopupWindow(context);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        mPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(view);
        mPopupWindow.setOutsideTouchable(true);
        // A transparent background, together with outside touch, lets a tap outside the popup
        // dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setFocusable(true);
        ll_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                close();
            }
        });
    }

    public void show(View parent) {
        //Android N(24)及以上：手动计算高度并显示在parent下方
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and above, the popup is placed at explicit screen coordinates just under
            // parent instead of through showAsDropDown.
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            int oriHeight = mPopupWindow.getHeight();//获取初始设置的高度
            // Height shrinks to the space below parent when it was MATCH_PARENT or not smaller
            // than the screen width; e.g. screen height 1920, parent top 300 and parent height 100
            // give 1520.
            if (oriHeight == ViewGroup.LayoutParams.MATCH_PARENT || ScreenUtils.getWidth(context) <= oriHeight) {//重新调整父窗口的大小
                mPopupWindow.setHeight(ScreenUtils.getHeight(context) - location[1] - parent.getHeight());
            }
            mPopupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], location[1] + parent.getHeight());
            //使mPopupWindow更新窗口属性值
            mPopupWindow.update();
        } else {
            if (mPopupWindow != null) {
                mPopupWindow.showAsDropDown(parent, 0, 0);
                mPopupWindow.update();
            }
        }
    }

    public void close() {
        // Does nothing when the popup is not showing.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
