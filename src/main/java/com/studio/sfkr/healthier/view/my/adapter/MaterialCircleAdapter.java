/*
 * Binds each material-feed item to a row with author, time, text and a preview card, and builds an
 * off-screen share poster for the item's first image. convert fills both the visible card and an
 * inflated item_spred_poster layout with the same watermarks (QR code, name, phone, avatar),
 * placed from coordinates on a 750-wide design. Worker tasks download the poster and avatar and
 * generate QR images, then post results to the UI thread. Whichever of the background and
 * poster-QR callbacks runs second calls backview, which renders the off-screen layout to a JPEG
 * and stores its path on the image bean. zoomBitmap and getOvalBitmap are the scaling and
 * oval-cropping helpers those tasks use.
 */
package com.studio.sfkr.healthier.view.my.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.MaterialItemResponse;
import com.studio.sfkr.healthier.common.ui.RoundImageView;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.QRCodeUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MaterialCircleAdapter extends BaseQuickAdapter<MaterialItemResponse.ItemBean, BaseViewHolder> {

    /**
     * Takes the list to display; every row uses the item_materialcircle layout.
     */
    public MaterialCircleAdapter(List<MaterialItemResponse.ItemBean> data) {
        super(R.layout.item_materialcircle, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MaterialItemResponse.ItemBean item) {
        RoundImageView headimg = (RoundImageView) holder.getView(R.id.iv_head_img);
        // Shows the author's avatar, with default_img as the placeholder while loading or on
        // failure.
        ImageLoaderUtils.getInstance().loadImage(mContext,headimg,item.getAuthorHeadImgUrl(),R.drawable.default_img,"");
        ((TextView) holder.getView(R.id.tv_time)).setText(TimeUtils.formatDisplayTimes(item.getCreationTime(),"yyyy-MM-dd'T'HH:mm:ss")+"发布");
        ((TextView) holder.getView(R.id.tv_p_name)).setText(item.getAuthorName());
        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
        TextView tv_copy = (TextView) holder.getView(R.id.tv_copy);
        // The text and its copy button are shown or hidden together, so copying is offered only
        // when there is content.
        if(!TextUtils.isEmpty(item.getContent())){
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(item.getContent());
            tv_copy.setVisibility(View.VISIBLE);
        }else{
            tv_content.setVisibility(View.GONE);
            tv_copy.setVisibility(View.GONE);
        }
        final ImageView iv_poster = (ImageView) holder.getView(R.id.iv_poster);
        final ImageView iv_QR = (ImageView) holder.getView(R.id.iv_QR);
        // Tags the QR view with the item it is bound to; the async QR callback compares this tag
        // so a recycled row now showing another item is not given this item's QR.
        iv_QR.setTag(R.id.iv_QR, item);
        final ImageView iv_photo = (ImageView) holder.getView(R.id.iv_photo);
        final TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        final TextView tv_phone = (TextView) holder.getView(R.id.tv_phone);
        CardView cv_card = (CardView) holder.getView(R.id.cv_card);
        // Only the first image drives the card and the poster; items without images hide the card
        // and skip all poster work.
        if (item.getImgs()!=null&&item.getImgs().size()>0){
            cv_card.setVisibility(View.VISIBLE);
            final MaterialItemResponse.ItemBean.ImgsBean imgsBean = item.getImgs().get(0);
            ImageLoaderUtils.getInstance().loadImage(mContext,iv_poster,imgsBean.getUrl(),"");
            // The avatar, name and phone come from the current user's profile in UserConstant, not
            // from the item's author.
            ImageLoaderUtils.getInstance().loadCircleImage(mContext,iv_photo, UserConstant.headImgURL,R.drawable.center_btn_photo,"230");
            tv_name.setText(UserConstant.nickname);
            tv_phone.setText(UserConstant.phoneNumber);

            // Inflated without a parent and not attached; its views are filled off screen so
            // backview can draw the whole layout into a bitmap.
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.item_spred_poster,null);
            final ImageView spread_poster = (ImageView) layout.findViewById(R.id.iv_spread_poster);
            final ImageView spread_QR = (ImageView) layout.findViewById(R.id.iv_spread_QR);
            final ImageView spread_photo = (ImageView)layout.findViewById(R.id.iv_spread_photo);
            final TextView spread_name = (TextView)layout.findViewById(R.id.tv_spread_name);
            final TextView spread_phone = (TextView)layout.findViewById(R.id.tv_spread_phone);
            // One queue per bind; the poster download, card QR and poster QR tasks are all
            // submitted to it.
            TaskQueue taskQueue = new TaskQueue();
            // The poster is rebuilt when no saved path exists or the saved file no longer decodes
            // to a bitmap.
            if (TextUtils.isEmpty(imgsBean.getLocalPath())||BitmapFactory.decodeFile(imgsBean.getLocalPath())==null){
                taskQueue.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the worker because getbitmap fetches over the network; the
                            // bean's url and the avatar path are appended to a fixed base address.
                            Bitmap poster_bitmap = ImageUtils.getbitmap("https://img.healthapp.example/"+imgsBean.getUrl());
                            final Bitmap head_bitmap = ImageUtils.getbitmap("https://img.healthapp.example/"+ UserConstant.headImgURL);
                            final Bitmap f_poster_bitmap;
                            // Target size keeps the 750x1334 design ratio, capped at 750 wide: a
                            // 1080-pixel screen gives 750x1334, a 720-pixel screen gives 720 x
                            // (720*1334/750) = 720x1280 after integer division.
                            if (DisplayUtils.getWidthPixels() > 750) {
                                f_poster_bitmap = zoomBitmap(poster_bitmap, 750, 1334);
                            } else {
                                f_poster_bitmap = zoomBitmap(poster_bitmap, DisplayUtils.getWidthPixels(), DisplayUtils.getWidthPixels() * 1334 / 750);
                            }
                            // zoomBitmap returns null when the download failed, so nothing is
                            // posted and the background flag stays false; backview is then not
                            // reached in this bind.
                            if (f_poster_bitmap != null) {
                                // Resizes the off-screen poster view to the scaled bitmap so the
                                // rendered poster matches its size.
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) spread_poster.getLayoutParams();
                                params.width = f_poster_bitmap.getWidth();
                                params.height = f_poster_bitmap.getHeight();
                                spread_poster.setLayoutParams(params);
                                // The oval crop is done on the worker; a null avatar yields null
                                // here.
                                final Bitmap fHeadBitmap = getOvalBitmap(head_bitmap);
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        spread_poster.setImageBitmap(f_poster_bitmap);
                                        // The avatar is set only when its download succeeded;
                                        // otherwise the view keeps its layout default.
                                        if (head_bitmap!=null)spread_photo.setImageBitmap(fHeadBitmap);
                                        // Background-ready flag; with the QR flag it forms a join:
                                        // both callbacks run on the UI thread, so whichever runs
                                        // second sees both flags true and calls backview.
                                        imgsBean.setLoadBg(true);
                                        if (imgsBean.isLoadBg()&&imgsBean.isLoadQr()){
                                            backview(layout,imgsBean);
                                        }
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Name and phone are plain text and are set right away, before the worker
                // finishes.
                spread_name.setText(UserConstant.nickname);
                spread_phone.setText(UserConstant.phoneNumber);
            }
            // The card QR is generated once per item and its path cached on the item; later binds
            // just decode the stored file.
            if (TextUtils.isEmpty(item.getQRpath())) {
                // The timestamp makes each generation a new file name.
                final String filePath = UIHelper.getFileRoot(mContext) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
                taskQueue.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            String temUrl = null;
                            // Referral parameters join with & when the link already has a query,
                            // otherwise they start one with ?: a link ending ?id=5 becomes
                            // ?id=5&icd=<code>&cc=betterhealth.
                            if (!TextUtils.isEmpty(Uri.parse(item.getUrl()).getQuery())) {
                                temUrl = item.getUrl() + "&icd=" + JK724Utils.getReferralCode()+"&cc=betterhealth";
                            } else {
                                temUrl = item.getUrl() + "?icd=" + JK724Utils.getReferralCode()+"&cc=betterhealth";
                            }
                            // Writes a 400x400 QR image to filePath; the path is stored on the
                            // item only when creation reports success.
                            if (QRCodeUtil.createQRImage(temUrl, 400, 400, null, filePath)) {
                                item.setQRpath(filePath);
                                ((Activity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the update if the row has since been rebound to
                                        // another item.
                                        if (iv_QR.getTag(R.id.iv_QR) == item) {
                                            iv_QR.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
            }else{
                iv_QR.setImageBitmap(BitmapFactory.decodeFile(item.getQRpath()));
            }
            // Preview card width in pixels; design coordinates are scaled by width/750. At density
            // 3 this is 360 px, so a QR at x=600 with width 150 gets a 288 px margin and a 72 px
            // size.
            int width = DisplayUtils.dp2px(120);
            List<MaterialItemResponse.ItemBean.ImgsBean.WatermarkInfosBean> watermarkInfos = imgsBean.getWatermarkInfos();
            if (!StringUtils.isEmptyList(watermarkInfos)) {
                List<Integer> watermarkList = new ArrayList<>();
                for (MaterialItemResponse.ItemBean.ImgsBean.WatermarkInfosBean watermarkInfo : watermarkInfos) {
                    watermarkList.add(watermarkInfo.getWatermarkType());
                    Double fwidthpercent =Double.valueOf(DisplayUtils.getWidthPixels()/750.0);
                    // Poster scale matching the capped poster width: 1.0 above 750 px, otherwise
                    // screen/750; on a 720 px screen it is 0.96, so design x=600 lands at 576.
                    Double bgpercent = DisplayUtils.getWidthPixels() > 750 ? 1.0 : DisplayUtils.getWidthPixels() / 750.0;
                    // Types 0, 2, 3 and 4 position a view on both card and poster; any other type
                    // is only recorded in watermarkList.
                    switch (watermarkInfo.getWatermarkType()) {
                        case 0://二维码
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_QR.getLayoutParams();
                            params.width = (int) (watermarkInfo.getWidth() * width / 750);
                            params.height = (int) (watermarkInfo.getHeight() * width / 750);
                            params.leftMargin = (int) (watermarkInfo.getX() * width / 750);
                            params.topMargin = (int) (watermarkInfo.getY() * width / 750);
                            iv_QR.setLayoutParams(params);
                            iv_QR.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams spreadqr_params = (RelativeLayout.LayoutParams) spread_QR.getLayoutParams();
                            spreadqr_params.width = (int) (watermarkInfo.getWidth() * bgpercent);
                            spreadqr_params.height = (int) (watermarkInfo.getHeight() * bgpercent);
                            spreadqr_params.leftMargin = (int) (watermarkInfo.getX() * bgpercent)+2;
                            spreadqr_params.topMargin = (int) (watermarkInfo.getY() * bgpercent);
                            spread_QR.setLayoutParams(spreadqr_params);
                            spread_QR.setVisibility(View.VISIBLE);
                            break;
                        case 2://姓名
                            // A colour string that Color.parseColor rejects is caught and the view
                            // keeps its current colour.
                            if (!TextUtils.isEmpty(watermarkInfo.getColor())) {
                                try {
                                    tv_name.setTextColor(Color.parseColor(watermarkInfo.getColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            RelativeLayout.LayoutParams name_params = (RelativeLayout.LayoutParams) tv_name.getLayoutParams();
                            name_params.leftMargin = (int) (watermarkInfo.getX() * width / 750);
                            name_params.topMargin = (int) (watermarkInfo.getY() * width / 750);
                            // Card text scales a 10dp base by width/750 and converts it back to
                            // sp; the poster text uses a 16dp base scaled by bgpercent instead.
                            tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(DisplayUtils.dp2px(10) * width / 750));
                            tv_name.setLayoutParams(name_params);
                            tv_name.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams spreadname_params = (RelativeLayout.LayoutParams) spread_name.getLayoutParams();
                            spreadname_params.leftMargin = (int) (watermarkInfo.getX() * bgpercent);
                            spreadname_params.topMargin = (int) (watermarkInfo.getY() * bgpercent);
                            spread_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(new Double(DisplayUtils.dp2px(16)*bgpercent).intValue()));
                            spread_name.setLayoutParams(spreadname_params);
                            spread_name.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(watermarkInfo.getColor())) {
                                try {

                                    spread_name.setTextColor(Color.parseColor(watermarkInfo.getColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 3://微信拨号
                            if (!TextUtils.isEmpty(watermarkInfo.getColor())) {
                                try {
                                    tv_phone.setTextColor(Color.parseColor(watermarkInfo.getColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            RelativeLayout.LayoutParams phone_params = (RelativeLayout.LayoutParams) tv_phone.getLayoutParams();
                            phone_params.leftMargin = (int) (watermarkInfo.getX() * width / 750);
                            phone_params.topMargin = (int) (watermarkInfo.getY() * width / 750);
                            tv_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(DisplayUtils.dp2px(10) * width / 750));
                            tv_phone.setLayoutParams(phone_params);
                            tv_phone.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams spread_phone_params = (RelativeLayout.LayoutParams) spread_phone.getLayoutParams();
                            spread_phone_params.leftMargin = (int) (watermarkInfo.getX() * bgpercent);
                            spread_phone_params.topMargin = (int) (watermarkInfo.getY() * bgpercent);
                            spread_phone.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(new Double(DisplayUtils.dp2px(16)*bgpercent).intValue()));
                            spread_phone.setLayoutParams(spread_phone_params);
                            spread_phone.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(watermarkInfo.getColor())) {
                                try{

                                    spread_phone.setTextColor(Color.parseColor(watermarkInfo.getColor()));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 4://头像
                            RelativeLayout.LayoutParams photo_params = (RelativeLayout.LayoutParams) iv_photo.getLayoutParams();
                            photo_params.leftMargin = (int) (watermarkInfo.getX() * width / 750);
                            photo_params.topMargin = (int) (watermarkInfo.getY() * width / 750);
                            photo_params.width = (int) (watermarkInfo.getWidth() * width / 750);
                            photo_params.height = (int) (watermarkInfo.getHeight() * width / 750);
                            iv_photo.setLayoutParams(photo_params);
                            iv_photo.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams spread_photo_params = (RelativeLayout.LayoutParams) spread_photo.getLayoutParams();
                            spread_photo_params.leftMargin = (int) (watermarkInfo.getX() * bgpercent);
                            spread_photo_params.topMargin = (int) (watermarkInfo.getY() * bgpercent);
                            spread_photo_params.width = (int) (watermarkInfo.getHeight() * bgpercent);
                            spread_photo_params.height = (int) (watermarkInfo.getHeight() * bgpercent);
                            spread_photo.setLayoutParams(spread_photo_params);
                            spread_photo.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Visibility is re-decided from the types collected in watermarkList; after
                    // the last watermark the flags reflect every type. The card QR also stays
                    // hidden when the item has no link.
                    if (watermarkList.contains(0)) {
                        iv_QR.setVisibility(TextUtils.isEmpty(item.getUrl())?View.GONE:View.VISIBLE);
                        spread_QR.setVisibility(View.VISIBLE);
                    } else {
                        iv_QR.setVisibility(View.GONE);
                        spread_QR.setVisibility(View.GONE);
                    }
                    // The name overlays are hidden when the user has no nickname, even if a name
                    // watermark exists.
                    if (!TextUtils.isEmpty(UserConstant.nickname)) {
                        if (watermarkList.contains(2)) {
                            tv_name.setVisibility(View.VISIBLE);
                            spread_name.setVisibility(View.VISIBLE);
                        } else {
                            tv_name.setVisibility(View.GONE);
                            spread_name.setVisibility(View.GONE);
                        }
                    }else{
                        tv_name.setVisibility(View.GONE);
                        spread_name.setVisibility(View.GONE);
                    }
                    if (watermarkList.contains(3)) {
                        tv_phone.setVisibility(View.VISIBLE);
                        spread_phone.setVisibility(View.VISIBLE);
                    } else {
                        tv_phone.setVisibility(View.GONE);
                        spread_phone.setVisibility(View.GONE);
                    }
                    if (watermarkList.contains(4)) {
                        iv_photo.setVisibility(View.VISIBLE);
                        spread_photo.setVisibility(View.VISIBLE);
                    } else {
                        iv_photo.setVisibility(View.GONE);
                        spread_photo.setVisibility(View.GONE);
                    }
                }
            }else{
                // With no watermark info every overlay is hidden on both the card and the poster.
                iv_QR.setVisibility(View.GONE);
                tv_name.setVisibility(View.GONE);
                tv_phone.setVisibility(View.GONE);
                iv_photo.setVisibility(View.GONE);
                spread_QR.setVisibility(View.GONE);
                spread_name.setVisibility(View.GONE);
                spread_phone.setVisibility(View.GONE);
                spread_photo.setVisibility(View.GONE);
            }
            // The poster QR is regenerated whenever the poster itself must be rebuilt, independent
            // of the card QR cached on the item.
            if (TextUtils.isEmpty(imgsBean.getLocalPath())||BitmapFactory.decodeFile(imgsBean.getLocalPath())==null) {
                // Separate qrd_ file so the poster QR never overwrites the card's qr_ file.
                final String qrdPath = UIHelper.getFileRoot(mContext) + File.separator + "qrd_" + System.currentTimeMillis() + ".jpg";
                final View finalLayout = layout;
                taskQueue.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Stays null when the item has no link; that is what createQRImage then
                        // receives.
                        String temUrl = null;
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            if (!TextUtils.isEmpty(Uri.parse(item.getUrl()).getQuery())) {
                                temUrl = item.getUrl() + "&icd=" + JK724Utils.getReferralCode()+"&cc=betterhealth";
                            } else {
                                temUrl = item.getUrl() + "?icd=" + JK724Utils.getReferralCode()+"&cc=betterhealth";
                            }
                        }
                        // Both outcomes set the QR flag, so a failed QR still lets the poster
                        // render, without the code, once the background is ready.
                        if (QRCodeUtil.createQRImage(temUrl, 400, 400, null, qrdPath)) {
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    spread_QR.setImageBitmap(BitmapFactory.decodeFile(qrdPath));
                                    imgsBean.setLoadQr(true);
                                    if (imgsBean.isLoadBg()&&imgsBean.isLoadQr()){
                                        backview(finalLayout,imgsBean);
                                    }
                                }
                            });

                        } else {
                            ((Activity)mContext).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    imgsBean.setLoadQr(true);
                                    if (imgsBean.isLoadBg()&&imgsBean.isLoadQr()){
                                        backview(finalLayout,imgsBean);
                                    }
                                }
                            });
                        }
                    }
                });

            }
        }else{
           cv_card.setVisibility(View.GONE);
        }

        // Registered on every bind so the host handles these taps through the adapter's
        // child-click callback.
        holder.addOnClickListener(R.id.tv_copy);
        holder.addOnClickListener(R.id.tv_download);
        holder.addOnClickListener(R.id.tv_share);
        holder.addOnClickListener(R.id.cv_card);
    }

    /**
     * Renders the layout at the same capped 750x1334-ratio size via ImageUtils.layoutView, writes
     * it as a quality-100 JPEG under a fresh creatimg_ name and stores the path on the bean, which
     * convert checks to skip rebuilding. On IOException the path stays unset, so the next bind
     * rebuilds.
     */
    public void backview(View v,MaterialItemResponse.ItemBean.ImgsBean bean){
        String filePath = UIHelper.getFileRoot(mContext)+ File.separator + "creatimg_" + System.currentTimeMillis() + ".jpg";
        try {
            Bitmap bitmap;
            if (DisplayUtils.getWidthPixels()>750){
                bitmap  = ImageUtils.layoutView(v,750,1334);
            }else{
                bitmap =  ImageUtils.layoutView(v,DisplayUtils.getWidthPixels(),DisplayUtils.getWidthPixels()*1334/750);
            }
            //生成图片后存储
            FileOutputStream out = new FileOutputStream(filePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,out);
            out.close();
            bean.setLocalPath(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Scales each axis independently to exactly w_dp by h_dp with filtering, so the aspect ratio
     * is not kept; 1500x2668 to 750x1334 uses 0.5 on both axes. Any exception, including a null
     * input, returns null.
     */
    public Bitmap zoomBitmap(Bitmap bitmap,int w_dp,int h_dp){
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            Matrix matrix = new Matrix();
            float scaleWidht = ((float)w_dp / width);
            float scaleHeight = ((float) h_dp / height);
            matrix.postScale(scaleWidht, scaleHeight);//长和宽放大缩小的比例
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Draws an oval into a transparent ARGB bitmap of the input's size, then draws the source with
     * SRC_IN so only pixels inside the oval keep the image. The oval fits a square whose side is
     * the bitmap's height, anchored top-left; a null input returns null.
     */
    public Bitmap getOvalBitmap(Bitmap bitmap) {
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getHeight(), bitmap.getHeight());
            RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            // Starts fully transparent so everything outside the oval stays see-through.
            canvas.drawARGB(0, 0, 0, 0);

            // Only the opacity of this fill matters: it is the mask that SRC_IN keeps the source
            // against.
            paint.setColor(0xff424242);

            canvas.drawOval(rectF, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
