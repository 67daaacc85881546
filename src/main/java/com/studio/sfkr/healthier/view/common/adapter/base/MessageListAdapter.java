/*
 * Fills each row of a draggable message list with an item's title, detail, display time and
 * avatar, and keeps the sum badge hidden. convert stretches the content area to the screen width
 * and wires two taps. Tapping the content routes through the item's extras action, or else its
 * URL. Tapping the click label opens a confirm dialog whose confirm button asks the hosting
 * MessageListActivity to delete the item by id. The inner ViewHolder declares the same views for
 * ButterKnife, while convert looks them up through BaseViewHolder.
 */
package com.studio.sfkr.healthier.view.common.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.MessageListResponce;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.ui.MyRecyclerViewItem;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.view.clientele.MessageListActivity;

public class MessageListAdapter extends BaseItemDraggableAdapter<MessageListResponce.ItemsBean, BaseViewHolder> {
    /**
     * The delete handler casts this to MessageListActivity, so the adapter must be built with that
     * activity.
     */
    Context mContext;
    /**
     * Holds the most recently created delete dialog; both button listeners dismiss whatever this
     * field refers to at click time.
     */
    private A_CustomAlertDialog deletDialog;


    public MessageListAdapter(Context mContext) {
        // Each row inflates item_message_list; no initial item list is passed here.
        super(R.layout.item_message_list, null);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder viewHolder, final MessageListResponce.ItemsBean itemsBean) {
        viewHolder.setText(R.id.tv_message_center_title, itemsBean.getNotificationTitle());
        viewHolder.setText(R.id.tv_message_center_context,itemsBean.getNotificationDetail());
        LinearLayout linearLayout = viewHolder.getView(R.id.content_layout);
        TextView textView = viewHolder.getView(R.id.click);
        final MyRecyclerViewItem recyclerViewItem = viewHolder.getView(R.id.scroll_item);
        TextView tv_message_center_sum = viewHolder.getView(R.id.tv_message_center_sum);
        TextView tv_message_center_time = viewHolder.getView(R.id.tv_message_center_time);
       // The creation time string is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss before
       // TimeUtils formats it for display.
       tv_message_center_time.setText(TimeUtils.formatDisplayTimes(itemsBean.getCreationTime(),"yyyy-MM-dd'T'HH:mm:ss"));
        ImageView tv_message_center_head = viewHolder.getView(R.id.img_message_center_head);
        // The sum badge is hidden for every row this adapter binds.
        tv_message_center_sum.setVisibility(View.GONE);
        ImageLoaderUtils.getInstance().loadImage(mContext,tv_message_center_head,itemsBean.getImgUrl(),R.drawable.center_btn_photo,"");

        // The content layout is forced to the full screen width instead of its parent's width,
        // with height wrapping its content.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ScreenUtils.getWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(lp);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getExtras() is dereferenced without a check, so every item needs non-null
                // extras; a non-null action takes priority over the URL.
                if (itemsBean.getExtras().getAction()!=null){
                    RouterHelper.jumpUrl(itemsBean.getExtras().getAction());
                }else {
                    // With no action and an empty URL, the tap does nothing.
                    if (!StringUtils.isEmpty(itemsBean.getUrl())) RouterHelper.openUrl(itemsBean.getUrl());
                }
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap of the click label.
                deletDialog = new A_CustomAlertDialog(mContext);

                deletDialog.setMessage("确认删除？")
                        .setLeftButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deletDialog.dismiss();
                            }
                        }).setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((MessageListActivity) mContext).deletOneItem(itemsBean.getId());
                        // The row is reset after the delete request is sent and before the dialog
                        // is closed.
                        recyclerViewItem.reset();
                        deletDialog.dismiss();
                    }
                }).setIsCancel(true).show();

            }
        });

        // Resetting on every bind keeps a recycled row from carrying the state left by the item it
        // showed before.
        recyclerViewItem.reset();

    }

    /**
     * Its fields are filled by ButterKnife in the constructor through the generated
     * MessageListAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_message_center_head)
        ImageView img_message_center_head;
        @BindView(R.id.tv_message_center_title)
        TextView tv_message_center_title;
        @BindView(R.id.tv_message_center_time)
        TextView tv_message_center_time;
        @BindView(R.id.tv_message_center_context)
        TextView tv_message_center_context;
        @BindView(R.id.tv_message_center_sum)
        TextView tv_message_center_sum;
        @BindView(R.id.scroll_item)
        MyRecyclerViewItem recyclerViewItem;
        @BindView(R.id.click)
        TextView click;
        @BindView(R.id.ll_click)
        LinearLayout ll_click;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
