/*
 * Lists tag items, each showing a name and a toggle button whose label and colours follow the
 * item's selected flag. The adapter itself never changes that flag. Taps on the button are
 * reported through the adapter's child-click listener, and a handler must update isSelect and
 * refresh the row before the button changes.
 */
package com.studio.sfkr.healthier.view.column.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.support.bean.VideoTabResponce;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;

import java.util.List;

public class SearchTabsAdapter extends BaseAdatper<VideoTabResponce.Item, BaseViewHolder> {

    public SearchTabsAdapter(List<VideoTabResponce.Item> data) {
        super(R.layout.item_search_tabs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTabResponce.Item responce) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAdd = helper.getView(R.id.tv_add);
        // Both branches set the text, background and colour because rows are recycled; setting
        // only some would leave styling from an earlier item on the button.
        if (responce.isSelect()) {
            tvAdd.setText("取消");
            tvAdd.setBackgroundResource(R.drawable.bg_f4f4f4_16round);
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        } else {
            tvAdd.setText("添加");
            tvAdd.setBackgroundResource(R.drawable.bg_fe7815_16round);
            tvAdd.setTextColor(mContext.getResources().getColor(R.color.white));
        }

        tvName.setText(responce.getTagName());

        helper.getView(R.id.v_line);

        // Makes taps on tv_add reach the adapter's item-child click listener, which receives the
        // clicked view and the row position.
        helper.addOnClickListener(R.id.tv_add);

    }
}
