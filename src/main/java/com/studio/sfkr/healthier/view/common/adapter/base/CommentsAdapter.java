/*
 * Renders goods comments as list rows: convert fills one item_comment row per GoodsComment with
 * author, avatar, time, content, an image grid, and reply and delete controls. addCommentList then
 * inflates the nested replies into a LinearLayout. When there are more than two replies it shows
 * only the first two, plus an expand row that rebuilds the list in full. The inner GridViewAdapter
 * lays out the comment's images as square cells, three to a row. All confirmation dialogs share
 * the deletDialog field, and confirming a reply deletion casts mContext to LeaveMessageActivity,
 * so that path needs the adapter to be built with that activity.
 */
package com.studio.sfkr.healthier.view.common.adapter.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.GoodsCommentQueryResponse;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_CustomAlertDialog;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.view.clientele.LeaveMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends BaseItemDraggableAdapter<GoodsCommentQueryResponse.GoodsComment, BaseViewHolder> {

    /**
     * Used for image loading, inflation and dialogs, and cast to LeaveMessageActivity when a reply
     * deletion is confirmed.
     */
    Context mContext;
    /**
     * Holds the dialog opened most recently; button handlers read this field when clicked, so they
     * dismiss whichever dialog was assigned last.
     */
    private A_CustomAlertDialog deletDialog;

    public CommentsAdapter(Context context) {
        // Starts with no data; the base adapter inflates R.layout.item_comment for each row.
        super(R.layout.item_comment, null);
        this.mContext = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentQueryResponse.GoodsComment commentResponse) {
        helper.setText(R.id.tv_comments_name, commentResponse.getAuthor().getName());
        LinearLayout ll_comments_server = helper.getView(R.id.ll_comments_server);
        final LinearLayout ll_comments_list = helper.getView(R.id.ll_comments_list);
        TextView tv_comments_name = helper.getView(R.id.tv_comments_name);
        TextView tv_comments_content = helper.getView(R.id.tv_comments_content);
        TextView tv_comments_delete = helper.getView(R.id.tv_comments_delete);
        TextView img_comments_exclusive = helper.getView(R.id.tv_comments_exclusive);
        ImageView img_comments_pic = helper.getView(R.id.img_comments_pic);
        final ImageView img_submit_comment = helper.getView(R.id.img_submit_comment);
        View line_more = helper.getView(R.id.line_more);
        final LinearLayout ll_comments_list_look = helper.getView(R.id.ll_comments_list_look);
        final TextView tv_comments_list_look = helper.getView(R.id.tv_comments_list_look);
        final TextView tv_comments_time = helper.getView(R.id.tv_comments_time);
        final LinearLayout item_ll_comments_delete = helper.getView(R.id.item_ll_comments_delete);
        final GridView gvPoster = helper.getView(R.id.gv_poster);
        // Exclusive customers get a badge, and tapping the avatar or the name opens their customer
        // record, passing customerId converted to a string. Other authors get the listeners
        // cleared so that a recycled row does not keep the previous author's handler.
        if (commentResponse.getAuthor().isExclusiveCustomer()) {
            img_comments_exclusive.setVisibility(View.VISIBLE);
            img_comments_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.jumpToClienteRecoed(commentResponse.getAuthor().getCustomerId() + "");
                }
            });
            tv_comments_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelper.jumpToClienteRecoed(commentResponse.getAuthor().getCustomerId() + "");
                }
            });
        } else {
            img_comments_exclusive.setVisibility(View.GONE);
            img_comments_pic.setOnClickListener(null);
            tv_comments_name.setOnClickListener(null);
        }
        tv_comments_content.setText(commentResponse.getContent());
        ArrayList<String> list = (ArrayList<String>) commentResponse.getImgUrlList();
        //设定时间
        tv_comments_time.setText(TimeUtils.formatDisplayTimes(commentResponse.getCreationTime(), "yyyy-MM-dd'T'HH:mm:ss"));
        if (commentResponse.getAuthor().getHeadImgUrl().indexOf("://") != -1) {
            ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_comments_pic, commentResponse.getAuthor().getHeadImgUrl(), R.drawable.center_btn_photo, "");
        } else {
            // relative avatar paths are served from the image host
            ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_comments_pic, "https://img.example/" + commentResponse.getAuthor().getHeadImgUrl(), R.drawable.center_btn_photo, "");
        }
        //设定图片
        gvPoster.setAdapter(new GridViewAdapter(commentResponse));

        //设定是否删除
        if (commentResponse.getDeleted()) {
            // A deleted comment shows only the deleted notice: content, reply button, delete row
            // and images are hidden. The delete row is not restored in the else branch; the
            // allow-delete check below sets it in both cases, so it must stay after this block.
            tv_comments_delete.setVisibility(View.VISIBLE);
            tv_comments_content.setVisibility(View.GONE);
            img_submit_comment.setVisibility(View.GONE);
            item_ll_comments_delete.setVisibility(View.GONE);
            gvPoster.setVisibility(View.GONE);
        } else {
            // Undeleted comment: content, images and reply button are shown again, because a
            // recycled row may have hidden them.
            tv_comments_delete.setVisibility(View.GONE);
            tv_comments_content.setVisibility(View.VISIBLE);
            gvPoster.setVisibility(View.VISIBLE);
            img_submit_comment.setVisibility(View.VISIBLE);
        }
        //设置是否可以删除
        if (commentResponse.getAllowDelete() && !commentResponse.getDeleted()) {
            // The delete control appears only when deletion is allowed and the comment is not
            // already deleted.
            item_ll_comments_delete.setVisibility(View.VISIBLE);
            item_ll_comments_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Each click builds a fresh dialog and stores it in deletDialog, so that the
                    // button handlers can dismiss it.
                    deletDialog = new A_CustomAlertDialog(mContext);
                    deletDialog.setMessage("确定要删除吗？").setMessageSize(16)
                            .setLeftButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    deletDialog.dismiss();
                                }
                            }).setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deletDialog.dismiss();
                        }
                    })
                            .setIsCancel(true).show();
                }
            });
        } else {
            item_ll_comments_delete.setVisibility(View.GONE);
        }
        commentResponse.getGoodsServiceReplyList();
        final List<GoodsCommentQueryResponse.Comments> Comments = commentResponse.getComments();
        // Both containers are cleared because the row may be recycled; without this, the previous
        // item's views would remain. ll_comments_server is not refilled here.
        ll_comments_server.removeAllViews();
        ll_comments_list.removeAllViews();
        // The divider above the replies is shown only when there is at least one reply.
        if (StringUtils.isEmptyList(Comments)) {
            line_more.setVisibility(View.GONE);
        } else {
            line_more.setVisibility(View.VISIBLE);
        }
        //评论列表
        if (Comments.size() > 2) {
            // More than two replies: preview the first two and label the expand row with the
            // hidden count. For example, 5 replies show 2, and the label reads "3条回复".
            addCommentList(mContext, Comments, ll_comments_list, true,commentResponse.getAuthor().getName());
            ll_comments_list_look.setVisibility(View.VISIBLE);
            ll_comments_list_look.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping rebuilds all replies; addCommentList clears the container first, so
                    // the two preview rows are not duplicated. The expand row then hides itself.
                    addCommentList(mContext, Comments, ll_comments_list, false,commentResponse.getAuthor().getName());
                    ll_comments_list_look.setVisibility(View.GONE);
                }
            });
            tv_comments_list_look.setText((Comments.size() - 2) + "条回复");
        } else {
            // Two or fewer replies are all shown with no expand row; an empty list adds nothing.
            ll_comments_list_look.setVisibility(View.GONE);
            addCommentList(mContext, Comments, ll_comments_list, false,commentResponse.getAuthor().getName());
        }
        // The reply button opens the reply screen addressed to the comment's author, with this
        // comment's id.
        img_submit_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpToMessageReply(commentResponse.getAuthor().getName(),commentResponse.getId());
            }
        });
    }

    /**
     * Rebuilds ll_comments_list from Comments. With islook true it shows exactly the first two, so
     * the caller must pass at least two replies or get() throws IndexOutOfBoundsException; convert
     * passes true only for more than two. authorName is the fallback target name for replies.
     */
    public void addCommentList(Context context, final List<GoodsCommentQueryResponse.Comments> Comments, LinearLayout ll_comments_list, boolean islook,String authorName) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Clearing first makes the method safe to call repeatedly on the same container, as the
        // expand click does.
        ll_comments_list.removeAllViews();
        int listsize;
        if (islook) {
            listsize = 2;
        } else {
            listsize = Comments.size();
        }
        for (int i = 0; i < listsize; i++) {
            final GoodsCommentQueryResponse.Comments comment = Comments.get(i);
            // Inflated with a null parent, so layout_* attributes on the XML root are not applied;
            // the view is attached afterwards by addView.
            View view = layoutInflater.inflate(R.layout.item_comment_list, null);
            ImageView img_item_comments_pic = view.findViewById(R.id.item_img_comments_pic);
            TextView item_tv_comments_content = view.findViewById(R.id.item_tv_comments_content);
            TextView item_tv_comments_name = view.findViewById(R.id.item_tv_comments_name);
            TextView item_tv_comments_time = view.findViewById(R.id.item_tv_comments_time);
            TextView tv_comments_delete = view.findViewById(R.id.item_tv_comments_delete);
            final LinearLayout item_ll_comments_delete = view.findViewById(R.id.item_ll_comments_delete);
            ImageView iv_submit_comment = view.findViewById(R.id.img_submit_comment);
            View view_lins = view.findViewById(R.id.view_lins);
            ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_item_comments_pic, comment.getAuthor().getHeadImgUrl(), R.drawable.center_btn_photo, "");
            item_tv_comments_name.setText(comment.getAuthor().getName());
            item_tv_comments_content.setText(comment.getContent());
            item_tv_comments_time.setText(TimeUtils.formatDisplayTimes(comment.getCreationTime(), "yyyy-MM-dd'T'HH:mm:ss"));
            LinearLayout item_ll_comments_replyname = view.findViewById(R.id.item_ll_comments_replyname);
            TextView item_tv_comments_replyname = view.findViewById(R.id.item_tv_comments_replyname);
            // The "reply to" label appears only when the reply targets an author. An empty target
            // name falls back to the top-level author's name.
            if (comment.getReplyToAuthor() != null) {
                item_ll_comments_replyname.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(comment.getReplyToAuthor().getName())) {
                    item_tv_comments_replyname.setText(comment.getReplyToAuthor().getName());
                } else {
                    item_tv_comments_replyname.setText(authorName);
                }
            } else {
                item_ll_comments_replyname.setVisibility(View.GONE);
            }

            //设置是否可以删除
            if (comment.getAllowDelete()) {
                item_ll_comments_delete.setVisibility(View.VISIBLE);
            } else {
                item_ll_comments_delete.setVisibility(View.GONE);
            }
            // The reply button is reset to visible first, because the deleted branch below may
            // hide it.
            iv_submit_comment.setVisibility(View.VISIBLE);
            // Because this runs after the allow-delete check, a deleted reply hides the delete row
            // even when deletion is allowed.
            if (comment.getDeleted()) {
                tv_comments_delete.setVisibility(View.VISIBLE);
                item_tv_comments_content.setVisibility(View.GONE);
                iv_submit_comment.setVisibility(View.GONE);
                item_ll_comments_delete.setVisibility(View.GONE);
            } else {
                tv_comments_delete.setVisibility(View.GONE);
                item_tv_comments_content.setVisibility(View.VISIBLE);
            }

            iv_submit_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Not logged in: the tap does nothing.
                    if (!UserConstant.isLogin) {

                        return;
                    }
                    // Unlike the label, an empty reply-to name is passed through here with no
                    // fallback; only a null reply-to author uses authorName.
                    RouterHelper.jumpToMessageReply(comment.getReplyToAuthor() != null ? comment.getReplyToAuthor().getName() : authorName,comment.getId());
                }
            });
            item_ll_comments_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Confirming calls deletecomment with this reply's id on the hosting activity.
                    // That cast throws ClassCastException if mContext is not a
                    // LeaveMessageActivity.
                    deletDialog = new A_CustomAlertDialog(mContext);
                    deletDialog.setMessage("确定删除该条评论吗").setMessageSize(16)
                            .setLeftButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deletDialog.dismiss();
                                }
                            }).setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((LeaveMessageActivity) mContext).deletecomment(comment.getId());
                            deletDialog.dismiss();
                        }
                    }).setIsCancel(true).show();

                }
            });
            // The divider under the last shown reply is hidden. For example, in the two-item
            // preview it is hidden for i = 1.
            if (i == listsize - 1) {
                view_lins.setVisibility(View.GONE);
            }
            // Rows are appended in list order, so the order of the replies matches Comments.
            ll_comments_list.addView(view);
        }
    }

    /**
     * Stored as the grid cell's tag so that a recycled convertView skips the findViewById lookup.
     */
    static class GridViewHolder {
        ImageView imageView;
    }

    /**
     * Grid adapter for one comment's images. It reads getImgUrlList on every call, so the count
     * and URLs reflect the comment's current list, which must be non-null.
     */
    class GridViewAdapter extends BaseAdapter {

        GoodsCommentQueryResponse.GoodsComment commentResponse;

        public GridViewAdapter(GoodsCommentQueryResponse.GoodsComment commentResponse) {
            this.commentResponse = commentResponse;
        }

        @Override
        public int getCount() {
            // One cell per image URL; an empty list gives an empty grid.
            return commentResponse.getImgUrlList().size();
        }

        @Override
        public Object getItem(int position) {
            return commentResponse.getImgUrlList().get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since the URLs carry no id of their own.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View viewItem = null;
            final GridViewHolder gridViewHolder;
            // A new cell is inflated only when there is nothing to recycle; otherwise the cached
            // holder is reused, and the image and size are reset below.
            if (convertView == null) {
                gridViewHolder = new GridViewHolder();
                LayoutInflater inflater = LayoutInflater.from(mContext);
                viewItem = inflater.inflate(R.layout.item_grid_poster, null);
                gridViewHolder.imageView = viewItem.findViewById(R.id.iv_poster);
                viewItem.setTag(gridViewHolder);
            } else {
                gridViewHolder = (GridViewHolder) convertView.getTag();
                viewItem = convertView;
            }
            final List<String> beans = commentResponse.getImgUrlList();
            String url = beans.get(position);
            ImageLoaderUtils.getInstance().loadImage(mContext, gridViewHolder.imageView, url, "");
            //动态设置子视图按照3等分显示
            android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) gridViewHolder.imageView
                    .getLayoutParams();
            // Assumes iv_poster's parent in item_grid_poster is a LinearLayout, or the cast above
            // throws. Each cell is a square of (screen width − 98dp) / 3. For example, at 1080px
            // wide with 98dp = 294px, that is 786 / 3 = 262px.
            int pxWith = DisplayUtils.getWidthPixels();
            int Px = DisplayUtils.dp2px(98);
            int size = (pxWith - Px) / 3;
            params.width = size;
            params.height = size;
            // Tapping opens the large photo viewer with the comment's whole URL list and the
            // tapped index. The cast to ArrayList requires the list to actually be an ArrayList.
            viewItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no URLs there is nothing to show, so the viewer is not opened.
                    if (StringUtils.isEmptyList(beans)) {

                        return;
                    }

                    Bundle args = new Bundle();
                    args.putStringArrayList("imgUrls", (ArrayList<String>) beans);
                    RouterHelper.jumpToSeeBigphoto(args, position, false);
                }
            });
            return viewItem;
        }
    }

    /**
     * ButterKnife holder for item_comment views; convert reads its views through
     * BaseViewHolder.getView instead of these fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_comments_pic)
        ImageView img_comments_pic;
        @BindView(R.id.tv_comments_content)
        TextView tv_comments_content;
        @BindView(R.id.tv_comments_delete)
        TextView tv_comments_delete;
        @BindView(R.id.tv_comments_name)
        TextView tv_comments_name;
        @BindView(R.id.tv_comments_time)
        TextView tv_comments_time;
        @BindView(R.id.ll_comments_server)
        LinearLayout ll_comments_server;
        @BindView(R.id.ll_comments_list)
        LinearLayout ll_comments_list;
        @BindView(R.id.gv_poster)
        GridView gvPoster;
        @BindView(R.id.img_submit_comment)
        ImageView img_submit_comment;

        public ViewHolder(View view) {
            super(view);
            // Fills the nine @BindView fields from view; fails if any id is missing from the
            // layout.
            ButterKnife.bind(this, view);
        }

    }
}
