/*
 * Fills one message-center row per ItemsBean: convert shows the item's name, the newest
 * notification's content and time, an unread-count badge and a head image. Rows come from
 * R.layout.item_message_center through the base adapter, and the ViewHolder with its binding class
 * provides ButterKnife fields for the same views.
 */
package com.studio.sfkr.healthier.view.common.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.bean.MessageCenterResponce;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.util.TimeUtils;

public class MessageAdapter extends BaseItemDraggableAdapter<MessageCenterResponce.ItemsBean, BaseViewHolder> {

    Context mContext;
    private A_CustomAlertDialog deletDialog;

    public MessageAdapter(Context context) {
        // Starts with no data; the context is kept for image loading.
        super(R.layout.item_message_center, null);
        this.mContext=context;
    }
    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, MessageCenterResponce.ItemsBean itemsBean) {
        helper.setText(R.id.tv_message_center_title,itemsBean.getName());
        helper.setText(R.id.tv_message_center_context,itemsBean.getNewestNotification().getContent());
        TextView tv_message_center_sum = helper.getView(R.id.tv_message_center_sum);
        TextView tv_message_center_time = helper.getView(R.id.tv_message_center_time);
        // The time string is passed along with the "yyyy-MM-dd'T'HH:mm:ss" pattern, which
        // TimeUtils uses to turn it into display text.
        tv_message_center_time.setText(TimeUtils.formatDisplayTimes(itemsBean.getNewestNotification().getDateTime(),"yyyy-MM-dd'T'HH:mm:ss"));
        ImageView img_message_center_head = helper.getView(R.id.img_message_center_head);
        // A non-zero unread count is shown as text; for example, 3 displays "3". Zero hides the
        // badge, and this branch is needed because a recycled row may still show the previous
        // item's badge.
        if(itemsBean.getNotReadQty()!=0){
            tv_message_center_sum.setText(itemsBean.getNotReadQty()+"");
            tv_message_center_sum.setVisibility(View.VISIBLE);
        }else {
            tv_message_center_sum.setVisibility(View.GONE);
        }
        // The head image loads from getImg, with center_btn_photo passed as the fallback drawable.
        ImageLoaderUtils.getInstance().loadImage(mContext,img_message_center_head,itemsBean.getImg(),R.drawable.center_btn_photo,"");

    }

    /**
     * ButterKnife holder whose five fields are filled by MessageAdapter$ViewHolder_ViewBinding
     * when constructed.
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
