/*
 * Lists nutrient values as rows in a dialog pinned to the bottom of the screen at full screen
 * width. The constructor inflates the layout and adjusts the window. setItems then rebuilds the
 * row container from a list of FootNutrientValueResponce.ResultBean and returns the dialog so show
 * can be chained. The close text dismisses, and show and dismiss are skipped while the host
 * Activity is finishing.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.FootNutrientValueResponce;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.Util;

import java.util.List;

public class A_TaskListDialog extends Dialog {

    private Context mContext;
    private LinearLayout ll_task_list;
    private LinearLayout ll_tasklist_bg;
    private TextView tv_task_close;

    public A_TaskListDialog(Context mContext) {
        super(mContext, R.style.Dialog);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.a_widget_tasklistdialog, null);
        // The minimum width makes the root fill the screen width, because it was inflated without
        // a parent that would supply layout params.
        layout.setMinimumWidth(DisplayUtils.getWidthPixels());
        setContentView(layout);

        this.mContext = mContext;
        ll_task_list = (LinearLayout) findViewById(R.id.ll_task_list);
        ll_tasklist_bg = (LinearLayout) findViewById(R.id.ll_tasklist_bg);
        tv_task_close = (TextView) findViewById(R.id.tv_task_close);

        tv_task_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // These attributes are changed after setContentView. The width is set to the screen width
        // reported by DisplayUtils so that, with bottom gravity, the dialog spans the screen edge
        // to edge.
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;  //显示在底部
        p.width = DisplayUtils.getWidthPixels();
        getWindow().setAttributes(p);
    }

    public A_TaskListDialog setItems(List<FootNutrientValueResponce.ResultBean> list) {
        // Old rows are removed first, so each call replaces the list. An empty or null list, as
        // judged by StringUtils.isEmptyList, leaves the container empty.
        ll_task_list.removeAllViews();
        if (!StringUtils.isEmptyList(list)) {
            for (FootNutrientValueResponce.ResultBean bean : list) {
                View view = ll_task_list.inflate(mContext, R.layout.item_dialog_task_list, null);
                TextView item_task_name = (TextView) view.findViewById(R.id.item_task_name);
                TextView item_task_sum = (TextView) view.findViewById(R.id.item_task_sum);
                TextView item_task_unity = (TextView) view.findViewById(R.id.item_task_unity);
                item_task_unity.setText(bean.getNutrientUnitName());
                item_task_name.setText(bean.getNutrientName());
                // Each row shows the nutrient name, its value passed through
                // Util.setstripTrailingZeros, and the unit name.
                item_task_sum.setText(Util.setstripTrailingZeros(bean.getValue()));
                ll_task_list.addView(view);
            }
        }
        return this;
    }

    @Override
    public void dismiss() {
        if (!((Activity) mContext).isFinishing() && isShowing()) {
            super.dismiss();
        }
    }

    @Override
    public void show() {
        if (!((Activity) mContext).isFinishing() && !isShowing()) {
            super.show();
        }
    }
}
