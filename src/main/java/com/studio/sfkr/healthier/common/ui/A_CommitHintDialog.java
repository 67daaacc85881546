/*
 * Shows a prompt with a remote image, a close button and an optional scrollable list of items
 * added at runtime. The image URL is the API host joined with the given path, and setImageButton
 * attaches a tap handler to that image. setItems builds one row per item under the close button's
 * parent. A tapped row reports its position through the stored item listener and then dismisses
 * the dialog. show and dismiss are guarded against a finishing Activity and against repeat calls.
 */
package com.studio.sfkr.healthier.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;

import java.util.List;

/**
 * 首页新增弹框
 * 提交营养宫格成功提示
 */

public class A_CommitHintDialog extends Dialog {
    private Context mContext;
    private ImageView rl_commit_hint;
    private ImageView tvLeftButton;
    private AdapterView.OnItemClickListener mItemClickListener;

    public A_CommitHintDialog(Context context, String imagePath) {
        super(context, R.style.Dialog);
        this.mContext = context;
        setContentView(R.layout.a_widget_commithintdialog);
        rl_commit_hint = (ImageView) findViewById(R.id.rl_commit_hint);
        tvLeftButton = (ImageView) findViewById(R.id.tvLeftButton);
        // The path is concatenated directly to URLConfig.URL_API_HOST, so it must supply any
        // separator itself. The last argument goes to the image loader unchanged.
        ImageLoaderUtils.getInstance().loadImage(mContext, rl_commit_hint, URLConfig.URL_API_HOST + imagePath, "750_420");
        tvLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * A null listener leaves any existing image click handler in place.
     */
    public A_CommitHintDialog setImageButton(View.OnClickListener listener) {
        if (listener != null) {
            rl_commit_hint.setOnClickListener(listener);
        }
        return this;
    }

    /**
     * A list that StringUtils.isEmptyList treats as empty adds nothing and keeps the previous item
     * listener. Otherwise the list is copied into an array in order and handed to the array
     * overload.
     */
    public A_CommitHintDialog setItems(List<?> strings, AdapterView.OnItemClickListener listener) {
        if (!StringUtils.isEmptyList(strings)) {
            Object[] items = new Object[strings.size()];
            for (int i = 0; i < strings.size(); i++) {
                items[i] = strings.get(i);
            }
            setItems(items, listener);
        }
        return this;
    }

    /**
     * Each call adds a new scroll view to the close button's parent, so two calls show two lists.
     * Rows from both calls read the listener field at tap time, so the newest listener serves all
     * of them.
     */
    public A_CommitHintDialog setItems(Object[] strings, AdapterView.OnItemClickListener listener) {
        mItemClickListener = listener;
        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout root = new LinearLayout(mContext);
        scrollView.addView(root);
        scrollView.setScrollbarFadingEnabled(false);
        root.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) tvLeftButton.getParent()).addView(scrollView);

        for (int i = 0; i < strings.length; i++) {
            TextView listViewItem = (TextView) LayoutInflater.from(mContext).inflate(R.layout.common_listview_item, null);
            // The first row gets the bottom background only when it is the only row. A later row
            // gets the bottom background only when it ends the list at an index below 8. For
            // example, a 3-item list gives middle, middle, bottom, and a 10-item list ends with
            // middle because its last index is 9.
            if (i == 0) {
                if (i == strings.length - 1)
                    listViewItem.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                else
                    listViewItem.setBackgroundResource(R.drawable.actionsheet_middle_selector);
            } else {
                if (i == strings.length - 1) {
                    if (i < 8) {
                        listViewItem.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
                    } else {
                        listViewItem.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                    }
                } else {
                    listViewItem.setBackgroundResource(R.drawable.actionsheet_middle_selector);
                }
            }
            final int finalI = i;
            listViewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null)
                        mItemClickListener.onItemClick(null, null, finalI, 0);
                    dismiss();
                }
            });

            // Spanned items keep their styling, and other objects fall back to toString, so a null
            // item throws.
            if (strings[i] instanceof String) {
                listViewItem.setText((String) strings[i]);
            } else if (strings[i] instanceof Spanned) {
                listViewItem.setText((Spanned) strings[i]);
            } else {
                listViewItem.setText(strings[i].toString());
            }
            listViewItem.setPadding(DisplayUtils.dp2px(20), 0, DisplayUtils.dp2px(20), 0);
            root.addView(listViewItem);
        }
        return this;
    }

    public A_CommitHintDialog setIsCancel(boolean isCancel) {
        super.setCancelable(isCancel);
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
