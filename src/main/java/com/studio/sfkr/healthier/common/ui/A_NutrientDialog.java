/*
 * Shows a nutrient's name and description in a styled dialog that closes from its own close icon.
 * Callers fill the two text views through setItems, then call show. Show and dismiss do nothing
 * while the host Activity is finishing, and each also checks the current showing state, so
 * repeated calls are ignored.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;

public class A_NutrientDialog extends Dialog {

    /**
     * Kept so show and dismiss can ask the host Activity whether it is finishing. The Context
     * given to the constructor must therefore be an Activity, or those casts fail.
     */
    private Context mContext;
    private TextView tv_dialog_nutrient_name;
    private TextView tv_dialog_nutrient_context;
    private ImageView img_dialog_nutrient_close;

    public A_NutrientDialog(Context mContext) {
        super(mContext, R.style.Dialog);
        setContentView(R.layout.a_widget_nutrientdialog);
        this.mContext = mContext;
        tv_dialog_nutrient_name = (TextView) findViewById(R.id.tv_dialog_nutrient_name);
        tv_dialog_nutrient_context = (TextView) findViewById(R.id.tv_dialog_nutrient_context);
        img_dialog_nutrient_close = (ImageView) findViewById(R.id.img_dialog_nutrient_close);
        img_dialog_nutrient_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setItems(String nutrientName, String nutrientCotext) {
        tv_dialog_nutrient_name.setText(nutrientName);
        tv_dialog_nutrient_context.setText(nutrientCotext);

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
