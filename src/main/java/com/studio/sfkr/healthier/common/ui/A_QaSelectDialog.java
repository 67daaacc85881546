package com.studio.sfkr.healthier.common.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.QaListResponse;

import java.util.List;

/**
 * Confirms sending the checked questionnaires: the title names the receiver and the body lists
 * the questionnaire names, one per row. The left button cancels; the right button is set by the
 * caller.
 */
public class A_QaSelectDialog extends A_CustomAlertDialog {

    private Context mContext;

    public A_QaSelectDialog(Context context) {
        super(context);
        this.mContext = context;
        setLeftButton("取消", null);
    }

    /**
     * A null or empty list leaves an empty body.
     */
    public A_QaSelectDialog setItems(List<QaListResponse.QaResult> items, String withUserName) {
        setTitle("发送给：" + (withUserName == null ? "" : withUserName));
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * mContext.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, pad);
        if (items != null) {
            for (QaListResponse.QaResult item : items) {
                TextView tv = new TextView(mContext);
                tv.setText("《" + item.getName() + "》");
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv.setPadding(0, pad / 4, 0, pad / 4);
                layout.addView(tv);
            }
        }
        setView(layout, true);
        return this;
    }

    @Override
    public A_QaSelectDialog setRightButton(String name, View.OnClickListener listener) {
        super.setRightButton(name, listener);
        return this;
    }
}
