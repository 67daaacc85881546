/*
 * Shows one material image full screen. The image is either a saved local file or a promotional
 * poster built on the spot. When no decodable local file is given, setBitmap inflates a poster
 * layout and places its QR, name, phone and head views from the image's watermark entries. It
 * starts one thread that fetches the poster and head images and another that builds a QR code.
 * Each thread posts its result to the UI thread and sets its own flag; the second one to finish
 * calls backview, which renders the layout to a JPEG and shows it in the PhotoView.
 */
package com.studio.sfkr.healthier.view.main;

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
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.imagepicker.customviews.PhotoView;
import com.studio.sfkr.healthier.common.imagepicker.customviews.PhotoViewAttacher;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.MaterialItemResponse;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.QRCodeUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SeeOneBigphotoActivity extends BaseActivity {


    @BindView(R.id.pv_photo)
    PhotoView photoView;

    @BindView(R.id.tv_currentNm)
    TextView tvCurrentNm;
    @BindView(R.id.tv_download)
    ImageView tvDownload;
    @BindView(R.id.tv_share)
    ImageView tv_share;

    /**
     * Filled from the intent's "curPos" extra; it stays 0 when that extra is absent.
     */
    @Autowired
    int curPos;

    /**
     * Carries the keys imgsBean, qrPath, qrUrl and localPath. It must be present, because onCreate
     * reads it without a null check.
     */
    @Autowired
    Bundle bundleImgs;

    MaterialItemResponse.ItemBean.ImgsBean imgsBean;
    /**
     * Path of the image now on screen: either localPath, or the composed poster file once backview
     * has written it.
     */
    private String curImgPath;
    String qrUrl;
    String qrPath;
    private String localPath;
    /**
     * Completion flags for the QR thread and the poster thread. Both are written only inside
     * runOnUiThread blocks, so the task that finishes second is the one that sees both true and
     * calls backview, once per setBitmap call.
     */
    boolean isqrsuccess=false;
    boolean ispicsuccess=false;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_one_photo);
        // Views must be bound and intent fields injected before bundleImgs is read and initView
        // touches photoView.
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(tvCurrentNm).statusBarDarkFont(true).init();
        imgsBean=bundleImgs.getParcelable("imgsBean");
        qrPath=bundleImgs.getString("qrPath");
        qrUrl=bundleImgs.getString("qrUrl");
        localPath=bundleImgs.getString("localPath");
        initView();

    }

    private void initView() {
        tvCurrentNm.setVisibility(View.GONE);
        photoView.mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                SeeOneBigphotoActivity.this.finish();
            }
        });
        photoView.mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                SeeOneBigphotoActivity.this.finish();
        }
    });
    // The file is decoded once just as a check, so a missing or unreadable localPath falls back to
    // composing the poster.
    if (!TextUtils.isEmpty(localPath) && BitmapFactory.decodeFile(localPath) != null) {
            curImgPath = localPath;
            // Resets the zoom to 1x, anchored at the origin, before the local image is shown.
            photoView.zoomTo(1.0f,0,0);
            photoView.setImageBitmap(BitmapFactory.decodeFile(localPath));
    }else {
            setBitmap(imgsBean);
    }
}
    /**
     * Builds the poster off screen. Watermark layout is applied synchronously here, while two
     * worker threads fill in the images. Both threads report back on the UI thread, and backview
     * renders the layout only after both have reported.
     */
    private void setBitmap(final MaterialItemResponse.ItemBean.ImgsBean imgsBean) {
        showLoadding(true);
        // Inflated with no parent and never attached; backview only lays it out and draws it.
        final View layout = LayoutInflater.from(mContext).inflate(R.layout.item_spred_poster, null);

        final ImageView ivPoster=(ImageView)layout.findViewById(R.id.iv_spread_poster);
        final ImageView ivQR=(ImageView) layout.findViewById(R.id.iv_spread_QR);
        final ImageView ivPhoto=(ImageView) layout.findViewById(R.id.iv_spread_photo);
        final TextView tvName=(TextView)layout.findViewById(R.id.tv_spread_name);
        final TextView tvPhone=(TextView)layout.findViewById(R.id.tv_spread_phone);

        Runnable posterTask = new Runnable(){
            @Override
            public void run() {
                final String filePath, filePaths;
                // Both names carry the current time, so every run writes new files. The different
                // prefixes keep the two files apart even when both calls read the same
                // millisecond.
                filePath = UIHelper.getFileRoot(mContext) + File.separator + "smallposter_" + System.currentTimeMillis() + ".jpg";
                filePaths = UIHelper.getFileRoot(mContext) + File.separator + "smallposters_" + System.currentTimeMillis() + ".jpg";
                try {
                    Bitmap bitmap = ImageUtils.getbitmap("https://img.example/" + imgsBean.getUrl());
                    Bitmap bitmaps = ImageUtils.getbitmap("https://img.example/" + UserConstant.headImgURL);
                    Bitmap curPicbitmap;
                    // Poster width is the screen width capped at 750 px, and the height keeps the
                    // 750:1334 ratio. A 1080 px screen gives 750x1334. A 720 px screen gives
                    // 720*1334/750 = 1280 after integer division, so 720x1280.
                    if (DisplayUtils.getWidthPixels() > 750) {
                        curPicbitmap = zoomBitmap(bitmap, 750, 750 * 1334 / 750);
                    } else {
                        curPicbitmap = zoomBitmap(bitmap, DisplayUtils.getWidthPixels(), DisplayUtils.getWidthPixels() * 1334 / 750);
                    }
                    // If scaling returned null, nothing is written; decoding filePath later then
                    // yields null and the poster view shows nothing.
                    if (null != curPicbitmap) {
                        FileOutputStream fos1 = null;
                        fos1 = new FileOutputStream(filePath);
                        curPicbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
                        fos1.close();
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ivPoster.getLayoutParams();
                        params1.width = curPicbitmap.getWidth();
                        params1.height = curPicbitmap.getHeight();
                        ivPoster.setLayoutParams(params1);
                    }
                    // The head image is saved at its original size to filePaths, to be cropped to
                    // an oval on the UI thread.
                    if (null != bitmaps) {
                        FileOutputStream fos1 = null;
                        fos1 = new FileOutputStream(filePaths);
                        bitmaps.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
                        fos1.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Posted even after an IOException, so the picture flag is always set and the QR
                // thread can still trigger backview.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivPoster.setImageBitmap(BitmapFactory.decodeFile(filePath));
                        // getOvalBitmap returns null when the head file could not be decoded;
                        // ivPhoto then keeps its current image.
                        Bitmap bitmap=getOvalBitmap(BitmapFactory.decodeFile(filePaths));
                         if (bitmap != null) {
                        ivPhoto.setImageBitmap(bitmap);
                        }
                        ispicsuccess=true;
                        if(isqrsuccess&&ispicsuccess){
                            backview(layout);
                        }

                    }
                });
            }
        };
        new Thread(posterTask).start();

        // Texts are set now, while the poster thread runs; only their placement depends on the
        // watermark entries below.
        tvName.setText(UserConstant.nickname);
        tvPhone.setText(UserConstant.phoneNumber);

        List<MaterialItemResponse.ItemBean.ImgsBean.WatermarkInfosBean> watermarkInfos = imgsBean.getWatermarkInfos();
        if (!StringUtils.isEmptyList(watermarkInfos)) {
            List<Integer> typeList = new ArrayList<>();
            for (MaterialItemResponse.ItemBean.ImgsBean.WatermarkInfosBean watermarkInfosBean : watermarkInfos) {
                typeList.add(watermarkInfosBean.getWatermarkType());
                Double s = DisplayUtils.getWidthPixels() / 750.0;
                Double times = 0.0;
                // Scale from the 750 px reference width to the screen, capped at 1. On a 720 px
                // screen times is 0.96, so an entry at x=100 gets leftMargin 96, or 98 for the QR
                // view with its extra 2 px.
                if (DisplayUtils.getWidthPixels() > 750) {
                    times = 1.0;
                } else {
                    times = DisplayUtils.getWidthPixels() / 750.0;
                }
                // Case 0 places the QR view, 2 the name, 3 the phone and 4 the head photo. Any
                // other type is added to typeList but moves no view.
                switch (watermarkInfosBean.getWatermarkType()) {
                    case 0:
                        RelativeLayout.LayoutParams layoutParamsQR = (RelativeLayout.LayoutParams) ivQR.getLayoutParams();
                        layoutParamsQR.width = (int) (watermarkInfosBean.getWidth() * times);
                        layoutParamsQR.height = (int) (watermarkInfosBean.getHeight() * times);
                        layoutParamsQR.leftMargin = (int) (watermarkInfosBean.getX() * times) + 2;
                        layoutParamsQR.topMargin = (int) (watermarkInfosBean.getY() * times);
                        ivQR.setLayoutParams(layoutParamsQR);
                        ivQR.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        RelativeLayout.LayoutParams layoutParamsName = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                        layoutParamsName.leftMargin = (int) (watermarkInfosBean.getX() * times);
                        layoutParamsName.topMargin = (int) (watermarkInfosBean.getY() * times);
                        // Converts 16dp to pixels, scales it by times and converts back to sp, so
                        // the text shrinks in step with the poster.
                        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(new Double(DisplayUtils.dp2px(16) * times).intValue()));
                        tvName.setLayoutParams(layoutParamsName);
                        tvName.setVisibility(View.VISIBLE);
                        // Color.parseColor throws IllegalArgumentException on a bad string;
                        // catching it keeps the default text color.
                        if (!StringUtils.isEmpty(watermarkInfosBean.getColor())) {
                            try {
                                tvName.setTextColor(Color.parseColor(watermarkInfosBean.getColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 3:
                        RelativeLayout.LayoutParams layoutParamsPhone = (RelativeLayout.LayoutParams) tvPhone.getLayoutParams();
                        layoutParamsPhone.leftMargin = (int) (watermarkInfosBean.getX() * times);
                        layoutParamsPhone.topMargin = (int) (watermarkInfosBean.getY() * times);
                        tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(new Double(DisplayUtils.dp2px(16) * times).intValue()));
                        tvPhone.setLayoutParams(layoutParamsPhone);
                        tvPhone.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(watermarkInfosBean.getColor())) {
                            try {
                                tvPhone.setTextColor(Color.parseColor(watermarkInfosBean.getColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 4:
                        RelativeLayout.LayoutParams layoutParamsHead = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
                        layoutParamsHead.leftMargin = (int) (watermarkInfosBean.getX() * times);
                        layoutParamsHead.topMargin = (int) (watermarkInfosBean.getY() * times);
                        // The head view is made square, with both sides taken from the entry's
                        // height.
                        layoutParamsHead.width = (int) (watermarkInfosBean.getHeight() * times);
                        layoutParamsHead.height = (int) (watermarkInfosBean.getHeight() * times);
                        ivPhoto.setLayoutParams(layoutParamsHead);
                        ivPhoto.setVisibility(View.VISIBLE);
                        break;
                }
                // This pass runs after every entry, using all types seen so far, and the pass
                // after the last entry sets the final state. The name view is also hidden whenever
                // UserConstant.name is empty, even if a type 2 entry has placed it.
                if (typeList.contains(0)) {
                    ivQR.setVisibility(View.VISIBLE);
                } else {
                    ivQR.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(UserConstant.name)) {
                    if (typeList.contains(2)) {
                        tvName.setVisibility(View.VISIBLE);
                    } else {
                        tvName.setVisibility(View.GONE);
                    }
                } else {
                    tvName.setVisibility(View.GONE);
                }
                if (typeList.contains(3)) {
                    tvPhone.setVisibility(View.VISIBLE);
                } else {
                    tvPhone.setVisibility(View.GONE);
                }
                if (typeList.contains(4)) {
                    ivPhoto.setVisibility(View.VISIBLE);
                } else {
                    ivPhoto.setVisibility(View.GONE);
                }
            }
        } else {
            // With no watermark entries, the poster shows only the background image and head-less
            // layout.
            ivQR.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.GONE);
        }

        final String filePath = UIHelper.getFileRoot(mContext) + File.separator + "qr_" + System.currentTimeMillis()+ ".jpg";
        Runnable QRTask=new Runnable(){

            @Override
            public void run() {
                // An empty qrUrl gives null content. Otherwise referral parameters are appended:
                // with "&" when the URL already has a query, so a query of a=1 becomes
                // a=1&icd=<code>&cc=betterhealth, and with "?" when it has none. The code is
                // 400x400 with no center image.
                if (QRCodeUtil.createQRImage(!TextUtils.isEmpty(qrUrl)?(!TextUtils.isEmpty(Uri.parse(qrUrl).getQuery())?(qrUrl + "&icd=" + JK724Utils.getReferralCode() + "&cc=betterhealth"):(qrUrl + "?icd=" + JK724Utils.getReferralCode() + "&cc=betterhealth")):null, // 内容
                        400, // 宽度
                        400, // 高度
                        null, // 用户头像
                        filePath)) // 生成的二维码路径
                {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivQR.setImageBitmap(BitmapFactory.decodeFile(filePath));
                            isqrsuccess=true;
                            if(isqrsuccess&&ispicsuccess){
                                backview(layout);
                            }
                        }
                    });
                }else {
                    // A failed QR still counts as done, so the poster is composed without a code
                    // rather than waiting forever.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            isqrsuccess=true;
                            if(isqrsuccess&&ispicsuccess){
                                backview(layout);
                            }
                        }
                    });
                }
            }
        };
        new Thread(QRTask).start();
    }

    /**
     * Renders the view at poster size (same 750 px cap and 750:1334 ratio as posterTask) through
     * ImageUtils.layoutView, saves it as JPEG and shows it. It is reached from the UI thread, so
     * the inner runOnUiThread runs at once. The loading indicator is hidden first, whether or not
     * saving succeeds.
     */
    public void backview(View view) {
        showLoadding(false);
        final String creatfilePath = UIHelper.getFileRoot(mContext) + File.separator + "creatimg_" + System.currentTimeMillis() + ".jpg";
        Log.e("TAG", "backview");
        Bitmap bitmap=null;
        try {
             bitmap = DisplayUtils.getWidthPixels() > 750 ? ImageUtils.layoutView(view, 750, 750 * 1334 / 750) : ImageUtils.layoutView(view, DisplayUtils.getWidthPixels(), DisplayUtils.getWidthPixels() * 1334 / 750);
            FileOutputStream fos1 = null;
            fos1 = new FileOutputStream(creatfilePath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos1);
            fos1.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    photoView.setImageBitmap(BitmapFactory.decodeFile(creatfilePath));
                    curImgPath = creatfilePath;
                }
            });
        } catch (IOException e) {
            showLoadding(false);
            e.printStackTrace();
        }
    }
    /**
     * Scales to the exact target size with independent x and y factors. For example, 1500x2668 to
     * 750x1334 uses 0.5 on both axes. Any exception, including a null source, returns null.
     */
    public Bitmap zoomBitmap(Bitmap mBitmap, int newWidth, int newHeight) {
        try {
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            Matrix matrix = new Matrix();

            float scaleWidht = ((float) newWidth / width);
            float scaleHeight = ((float) newHeight / height);
            matrix.postScale(scaleWidht, scaleHeight);
            return Bitmap.createBitmap(mBitmap, 0, 0, width, height, matrix, true);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Returns a bitmap of the same size as the input, opaque only inside an oval. The oval fills
     * the top-left square whose side equals the input height, so a 200x200 head becomes a circle
     * of diameter 200. A null input throws inside the try and returns null.
     */
    public Bitmap getOvalBitmap(Bitmap bitmap) {
       try {
           Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                   bitmap.getHeight(), Bitmap.Config.ARGB_8888);
           Canvas canvas = new Canvas(output);
           final int color = 0xff424242;
           final Paint paint = new Paint();
           final Rect rect = new Rect(0, 0,  bitmap.getHeight() , bitmap.getHeight());
           final RectF rectF = new RectF(rect);

           paint.setAntiAlias(true);
           // Clears the canvas to transparent, so everything outside the oval stays see-through.
           canvas.drawARGB(0, 0, 0, 0);
           paint.setColor(color);
           canvas.drawOval(rectF, paint);
           // SRC_IN keeps source pixels only where the oval was drawn; the oval's own gray color
           // does not appear in the result.
           paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
           canvas.drawBitmap(bitmap, rect, rect, paint);
           return output;
       }catch (Exception e){
           e.printStackTrace();
        return null;
       }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Tapping the photo or the outer layout closes the screen; the listeners are attached in the
     * ViewBinding class.
     */
    @OnClick({R.id.pv_photo,R.id.tv_download,R.id.tv_share,R.id.fl_layout})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.fl_layout:
            case R.id.pv_photo:
                finish();
                break;
        }
    }


}
