/*
 * Shows a swipeable, full-screen gallery in which each page is composed on the fly into a
 * personalised poster. onCreate reads the routed Bundle for the image list, an optional prebuilt
 * QR image path and a QR link base, then sets up a ViewPager whose adapter builds pages on demand.
 * For each page, setBitmap fills an offscreen poster layout from two sources: a background
 * download of the poster and avatar, and a QR image that is either generated or loaded from a
 * file. It also places overlays from the image's watermark data. When both sources are ready,
 * backview renders that layout to a JPEG and shows it. imgPathsList keeps one composed-file path
 * per page, and curImgPath, the path of the page in view, is what the download button saves to the
 * album.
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
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.studio.sfkr.healthier.common.net.support.bean.MaterialItemResponse.ItemBean.ImgsBean;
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

public class SeeBigphoto2Activity extends BaseActivity {
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.tv_currentNm)
    TextView tvCurrentNm;
    @BindView(R.id.tv_download)
    ImageView tvDownload;
    @BindView(R.id.tv_share)
    ImageView tv_share;
    /**
     * Start page index, filled from the "curPos" extra; it stays 0 when the extra is missing.
     */
    @Autowired
    int curPos;
    /**
     * Carries "imgsList", "qrPath" and "qrUrl", which onCreate reads.
     */
    @Autowired
    Bundle bundleImgs;
    ArrayList<MaterialItemResponse.ItemBean.ImgsBean> imgsList;
    /**
     * The path the download button decodes. It is copied from imgPathsList, so it holds "-1" while
     * the page's poster is still being composed.
     */
    private String curImgPath;
    /**
     * One entry per pager position. "-1" marks a page whose composed poster file is not written
     * yet, and backview replaces it with the file path.
     */
    ArrayList<String> imgPathsList = new ArrayList<>();
    /**
     * When non-empty, the QR image is decoded from this file instead of being generated.
     */
    String qrPath;
    /**
     * Base of the link encoded into a generated QR image; it is joined with "/" and the referral
     * code.
     */
    String qrUrl;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_seebig_photo);
        ButterKnife.bind(this);
        // bundleImgs is dereferenced on the following lines, so the routed fields must be filled
        // by this step before they are read.
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(tvCurrentNm).statusBarDarkFont(true).init();
        imgsList = bundleImgs.getParcelableArrayList("imgsList");
        qrPath = bundleImgs.getString("qrPath");
        qrUrl = bundleImgs.getString("qrUrl");
        // Seeds one "-1" placeholder per image so that imgPathsList indices line up with pager
        // positions, and backview can set an entry by index.
        if (imgsList != null && imgsList.size() > 0) {
            for (MaterialItemResponse.ItemBean.ImgsBean imgsBean : imgsList) {
                imgPathsList.add("-1");
            }
        }
        initView();
    }
    /**
     * Holds the page layout last inflated by instantiateItem. Every page shares this field, so it
     * only refers to the right page within that call.
     */
    private View imageLayout;
    private void initView() {
        tvCurrentNm.setVisibility(View.GONE);
        tvDownload.setVisibility(View.VISIBLE);
        tv_share.setVisibility(View.VISIBLE);
        SamplePagerAdapter adapter = new SamplePagerAdapter();
        viewPage.setAdapter(adapter);
        // The current item is set before the listener is attached, so onPageSelected does not fire
        // for the starting page. That page gets its curImgPath from backview instead.
        viewPage.setCurrentItem(curPos);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each PhotoView carries its position as its id, set in instantiateItem. This
                // finds the newly selected page's view, if it is attached, and resets its zoom to
                // 1.
                if (viewPage.findViewById(position) != null)
                    ((PhotoView) viewPage.findViewById(position)).zoomTo(1, 0, 0);
                // The entry is "-1" until this page's poster has been composed.
                curImgPath = imgPathsList.get(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Saves the current page's composed poster to the album. While curImgPath is "-1", decoding
     * yields no bitmap and nothing is saved or announced.
     */
    @OnClick({R.id.tv_download, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                Bitmap posterBitmap = BitmapFactory.decodeFile(curImgPath);
                if (posterBitmap == null) {
                    break;
                }
                ImageUtils.savaBitmapToAlbum(mContext, posterBitmap);
                showToast("成功保存到相册，请到相册查看");
                break;

        }
    }

    /**
     * Pager adapter whose pages are PhotoViews inside an inflated frame. Each page's image is
     * composed asynchronously by setBitmap and backview.
     */
    class SamplePagerAdapter extends PagerAdapter {
        /**
         * Not used to trigger backview; each setBitmap call tracks the readiness of its own page
         * and runs backview once both of its tasks are done.
         */
        boolean isqrsuccess = false;
        boolean ispicsuccess = false;
        @Override
        public int getCount() {
            return imgsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key object, so an identity check
            // is enough.
            return view == o;
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            // Inflated against the container to get layout params but not attached to it. It is
            // cast to FrameLayout below and added at index 0 at the end of this method.
            imageLayout = LayoutInflater.from(mContext).inflate(R.layout.item_pager_image, container, false);
            final PhotoView photo = new PhotoView(container.getContext());
            // Any tap on the frame, the photo, the image or the surrounding view closes the
            // activity.
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Composition runs asynchronously, so the photo stays blank until backview sets the
            // finished image.
            setBitmap(imgsList.get(position), photo, position);
            Log.e("TAG", "setBitmap");
            photo.mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    finish();
                }
            });
            photo.mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float v, float v1) {
                    finish();
                }
            });
            // The id equals the position so that onPageSelected can find this PhotoView with
            // findViewById.
            photo.setId(position);
            ((FrameLayout)imageLayout).removeAllViews();
            ((FrameLayout)imageLayout).addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        /**
         * Builds one page's offscreen poster layout. A background thread downloads the poster and
         * avatar, while the QR image is either generated on another thread or decoded from qrPath.
         * Overlay positions come from the image's watermark list. Each source marks its slot in
         * ready on the UI thread, and whichever finishes second calls backview with this page's
         * layout and photo.
         */
        private void setBitmap(final ImgsBean imgsBean, final PhotoView photoView, final int position) {
            final View layout = LayoutInflater.from(mContext).inflate(R.layout.item_spred_poster, null);
            //海报
            final ImageView posterView = (ImageView) layout.findViewById(R.id.iv_spread_poster);
            //二维码
            final ImageView qrView = (ImageView) layout.findViewById(R.id.iv_spread_QR);
            //头像
            final ImageView avatarView = (ImageView) layout.findViewById(R.id.iv_spread_photo);
            TextView nameView = (TextView) layout.findViewById(R.id.tv_spread_name);
            TextView phoneView = (TextView) layout.findViewById(R.id.tv_spread_phone);
            // [0] is the QR image, [1] the poster and avatar; both belong to this page only.
            final boolean[] ready = new boolean[2];
            Runnable urlRunnable = new Runnable() {
                @Override
                public void run() {
                    //在这里执行长时间操作，比如下载图片
                    final String filePaths = UIHelper.getFileRoot(mContext) + File.separator + "smallposter_" + position + "_" + System.currentTimeMillis() + ".jpg";
                    String filePathss = UIHelper.getFileRoot(mContext) + File.separator + "smallposters_" + position + "_" + System.currentTimeMillis() + ".jpg";


                    try {
                        Bitmap bitbp = ImageUtils.getbitmap("https://img.poster-cdn.example/" + imgsBean.getUrl());
                        Bitmap bitbp1 = ImageUtils.getbitmap("https://img.poster-cdn.example/" + UserConstant.headImgURL);
                        // The poster is scaled to a 750x1334 frame, capped at 750 wide. A 1080-px
                        // screen gives 750x1334; a 720-px screen gives 720 by 720*1334/750 = 1280
                        // after integer division.
                        if (DisplayUtils.getWidthPixels() > 750) {
                            bitbp = zoomBitmap(bitbp, 750, 1334);
                        } else {
                            bitbp = zoomBitmap(bitbp, DisplayUtils.getWidthPixels(), DisplayUtils.getWidthPixels() * 1334 / 750);
                        }
                        // zoomBitmap returns null when scaling fails, for example when the
                        // download produced no bitmap, and the file write is skipped then.
                        if (bitbp != null) {
                            FileOutputStream posterOut = new FileOutputStream(filePaths);
                            bitbp.compress(Bitmap.CompressFormat.JPEG, 100, posterOut);
                            posterOut.close();
                            // Sizes the poster view to the scaled bitmap so the composed layout
                            // matches the poster.
                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) posterView.getLayoutParams();
                            linearParams.width = bitbp.getWidth();
                            linearParams.height = bitbp.getHeight();
                            posterView.setLayoutParams(linearParams);
                        }
                        if (bitbp1 != null) {
                            FileOutputStream avatarOut = new FileOutputStream(filePathss);
                            bitbp1.compress(Bitmap.CompressFormat.JPEG, 100, avatarOut);
                            avatarOut.close();
                        }
                    } catch ( IOException e ) {
                        e.printStackTrace();
                    }
                    final String finalFilePathss = filePathss;
                    // This runs even after an IOException. In that case decoding the unwritten
                    // file gives no bitmap, and the poster view gets none.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            posterView.setImageBitmap(BitmapFactory.decodeFile(filePaths));
                            // getOvalBitmap returns null when the avatar file could not be
                            // decoded, and the avatar view is then left unchanged.
                            Bitmap bitbp2 = getOvalBitmap(BitmapFactory.decodeFile(finalFilePathss));
                            if(null!= bitbp2){
                                avatarView.setImageBitmap(bitbp2);
                            }
                            // The flag write and the check both run on the UI thread, as does the
                            // QR path. The two sources therefore run one after the other, and only
                            // the second one to finish sees both flags set.
                            ready[1] = true;
                            if(ready[0]&&ready[1]){
                                backview(layout,photoView,position);
                            }
                        }
                    });
                }
            };
            new Thread(urlRunnable).start();
            nameView.setText("我是" + UserConstant.nickname);
            phoneView.setText(UserConstant.phoneNumber);

            // The loop positions each overlay from its watermark entry and records its type. The
            // final visibility is decided afterwards from the recorded types.
            List<ImgsBean.WatermarkInfosBean> beanList = imgsBean.getWatermarkInfos();
            if (!StringUtils.isEmptyList(beanList)) {
                List<Integer> imgTypes = new ArrayList<>();
                for (ImgsBean.WatermarkInfosBean infosBean : beanList) {
                    imgTypes.add(infosBean.getWatermarkType());
                    int width2 = 750;
                    double db1 = new Double(DisplayUtils.getWidthPixels() / (double) width2);
                    double db2 = 0.0;
                    // db2 maps 750-wide design coordinates to screen pixels, capped at 1. A 720-px
                    // screen gives 0.96, so a watermark at x = 100 gets a 96-px margin. Any screen
                    // wider than 750 uses the values unchanged.
                    if (DisplayUtils.getWidthPixels() > 750) {
                        db2 = 1.00;
                    } else {
                        db2 = DisplayUtils.getWidthPixels() / (double) width2;
                    }
                    // Types 0, 2, 3 and 4 place the QR image, name, phone and avatar. Any other
                    // type is only recorded in imgTypes.
                    switch (infosBean.getWatermarkType()) {
                        case 0:
                            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) qrView.getLayoutParams();
                            linearParams.width = (int) (infosBean.getWidth() * db2);
                            linearParams.height = (int) (infosBean.getHeight() * db2);
                            // The QR box gets 2 extra pixels of left margin beyond the scaled x.
                            linearParams.leftMargin = (int) (infosBean.getX() * db2) + 2;
                            linearParams.topMargin = (int) (infosBean.getY() * db2);
                            qrView.setLayoutParams(linearParams);
                            qrView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            RelativeLayout.LayoutParams linearParams2 = (RelativeLayout.LayoutParams) nameView.getLayoutParams();
                            linearParams2.leftMargin = (int) (infosBean.getX() * db2);
                            linearParams2.topMargin = (int) (infosBean.getY() * db2);
                            // The text size is 16dp scaled by db2, then converted back to sp for
                            // setTextSize.
                            Double db3 = DisplayUtils.dp2px(16) * db2;
                            nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(db3.intValue()));
                            nameView.setLayoutParams(linearParams2);
                            nameView.setVisibility(View.VISIBLE);
                            // An unparseable colour makes Color.parseColor throw; the exception is
                            // caught and the default text colour stays.
                            if (!StringUtils.isEmpty(infosBean.getColor())) {
                                try {
                                    nameView.setTextColor(Color.parseColor(infosBean.getColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }
                            }
                            break;
                        case 3:
                            RelativeLayout.LayoutParams linearParams3 = (RelativeLayout.LayoutParams) phoneView.getLayoutParams();
                            linearParams3.leftMargin = (int) (infosBean.getX() * db2);
                            linearParams3.topMargin = (int) (infosBean.getY() * db2);
                            Double db3v = DisplayUtils.dp2px(16) * db2;
                            phoneView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(db3v.intValue()));
                            phoneView.setLayoutParams(linearParams3);
                            phoneView.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(infosBean.getColor())) {
                                try {
                                    phoneView.setTextColor(Color.parseColor(infosBean.getColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            break;
                        case 4:
                            RelativeLayout.LayoutParams linearParams4 = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
                            linearParams4.leftMargin = (int) (infosBean.getX() * db2);
                            linearParams4.topMargin = (int) (infosBean.getY() * db2);
                            // The width also uses the watermark height, which makes the avatar box
                            // square.
                            linearParams4.width = (int) (infosBean.getHeight() * db2);
                            linearParams4.height = (int) (infosBean.getHeight() * db2);
                            avatarView.setLayoutParams(linearParams4);
                            avatarView.setVisibility(View.VISIBLE);
                            break;
                    }


                }
                // These checks override the visibility set inside the loop. The name shows only
                // when UserConstant.name is also non-empty, even though its text comes from the
                // nickname.
                if (imgTypes.contains(0)) {
                    qrView.setVisibility(View.VISIBLE);
                } else {
                    qrView.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(UserConstant.name)) {
                    if (imgTypes.contains(2)) {
                        nameView.setVisibility(View.VISIBLE);
                    } else {
                        nameView.setVisibility(View.GONE);
                    }

                } else {
                    nameView.setVisibility(View.GONE);
                }
                if (imgTypes.contains(3)) {
                    phoneView.setVisibility(View.VISIBLE);
                } else {
                    phoneView.setVisibility(View.GONE);
                }
                if (imgTypes.contains(4)) {
                    avatarView.setVisibility(View.VISIBLE);
                } else {
                    avatarView.setVisibility(View.GONE);
                }

            } else {
                // Without watermark data no overlay is shown, but the page is still composed.
                qrView.setVisibility(View.GONE);
                nameView.setVisibility(View.GONE);
                phoneView.setVisibility(View.GONE);
                avatarView.setVisibility(View.GONE);
            }

            // With no prebuilt path, an 800x800 QR image is generated from qrUrl and the referral
            // code; otherwise qrPath is decoded directly.
            if(TextUtils.isEmpty(qrPath)){
                final String filePath = UIHelper.getFileRoot(mContext) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
                Runnable qrRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // If creation fails, nothing is posted, ready[0] stays false, and backview
                        // is never reached for this page.
                        boolean success = QRCodeUtil.createQRImage((qrUrl + "/" + JK724Utils.getReferralCode()).trim(), 800, 800, null, filePath);
                        if (success) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    qrView.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                    ready[0] = true;
                                    if(ready[0]&&ready[1]){
                                        backview(layout,photoView,position);
                                    }
                                }
                            });
                        }

                    }
                };
                new Thread(qrRunnable).start();
            }else{
                // setBitmap runs on the UI thread, so this flag is set before the download
                // thread's posted runnable can run. That runnable then finds both flags set and
                // calls backview.
                qrView.setImageBitmap(BitmapFactory.decodeFile(qrPath));
                ready[0] = true;
            }


        }
        /**
         * Renders the filled poster layout to a poster-sized bitmap through ImageUtils.layoutView
         * and writes it as a JPEG. Then, on the UI thread, it shows the image in the page's
         * PhotoView and records its path. Its callers are UI-thread runnables, so the rendering
         * and the file write run on that thread too.
         */
        public void backview(View view, final PhotoView photoView, final int position){
            final String creatfilePath = UIHelper.getFileRoot(mContext) + File.separator + "creatimg_" + System.currentTimeMillis() + ".jpg";
            Bitmap bitmap = null;
            Log.e("TAG", "backview");
            try {
                int width = DisplayUtils.getWidthPixels();//手机屏幕的宽
                if (width > 750) {
                    bitmap = ImageUtils.layoutView(view, 750, 1334);
                } else {
                    bitmap = ImageUtils.layoutView(view, DisplayUtils.getWidthPixels(), DisplayUtils.getWidthPixels() * 1334 / 750);
                }
                FileOutputStream creatOut = new FileOutputStream(creatfilePath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, creatOut);
                creatOut.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        photoView.setImageBitmap(BitmapFactory.decodeFile(creatfilePath));
                        // Replaces the "-1" placeholder, so a later selection of this page picks
                        // up the file.
                        imgPathsList.set(position, creatfilePath);
                        // Whichever page is showing when its poster is written takes it as
                        // curImgPath here. Other pages take theirs in onPageSelected.
                        if (position == viewPage.getCurrentItem()) {
                            curImgPath = imgPathsList.get(position);
                        }
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        /**
         * Scales width and height separately to the target size, so the result takes the target's
         * shape, not the source's. For example, 1000x2000 to 750x1334 scales by 0.75 and about
         * 0.667. A null bitmap throws inside the try and yields null.
         */
        public  Bitmap zoomBitmap(Bitmap bitmap, int width, int height){
            try {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                Matrix matrix = new Matrix();
                float scaleWidht = ((float)width / w);
                float scaleHeight = ((float)height / h);
                matrix.postScale(scaleWidht, scaleHeight);
                return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
        /**
         * Returns a bitmap of the source size that is transparent except for a circle whose
         * diameter is the source height, placed at the top-left, where the source pixels show
         * through. The copied area is that same square, so a wider source loses its right part. A
         * null input ends in the catch and returns null.
         */
        public  Bitmap getOvalBitmap(Bitmap bitmap) {
            try {

                Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(output);

                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, bitmap.getHeight(), bitmap.getHeight());
                RectF rectF = new RectF(rect);
                paint.setAntiAlias(true);
                //使用该方法可以绘制一个圆形/图片
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xff424242);
                canvas.drawOval(rectF, paint);

                //使用该模式，可以让图像重叠的地方显示源图像
                paint.setXfermode(new PorterDuffXfermode(
                        PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
                return output;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

}
