/*
 * Shows a list of strings, one row per string using item_my_tabs. The adapter base calls convert
 * for each bound row, and convert writes that string into tv_title.
 */
package com.studio.sfkr.healthier.view.column.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

public class MyTabsAdapter extends BaseAdatper<String, BaseViewHolder> {
    public MyTabsAdapter(List<String> data) {
        super(R.layout.item_my_tabs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String responce) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(responce);
    }
}
