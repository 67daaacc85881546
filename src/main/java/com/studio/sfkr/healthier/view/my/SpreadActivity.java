/*
 * Shows an invitation screen with the user's referral code and a registration link, both loaded
 * from the network, plus poster material to save or share. With exactly one poster, getPoster lays
 * out a full-width poster and places the QR, name, phone and avatar overlays at server-given
 * coordinates on a 750-wide grid. With several posters, a horizontal RecyclerView previews them,
 * and initseeview builds an off-screen copy of each poster on worker threads. backview writes each
 * copy to a JPEG whose path replaces an "i" placeholder in localImgPath. The list's view, save and
 * share handlers wait until a poster's slot holds a real path, while the activity's own save and
 * share buttons capture the single-poster layout.
 */
package com.studio.sfkr.healthier.view.my;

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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.ExtensionResponse;
import com.studio.sfkr.healthier.common.net.support.bean.PosterMaterialResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.DisplayUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.QRCodeUtil;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpreadActivity extends BaseActivity {

    @BindView(R.id.tv_posterdes)
    TextView tv_posterdes;
    @BindView(R.id.ll_spread_posterdes)
    LinearLayout ll_spread_posterdes;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.iv_spread_poster)
    ImageView ivSpreadPoster;
    @BindView(R.id.iv_spread_QR)
    ImageView ivSpreadQR;
    @BindView(R.id.iv_spread_photo)
    ImageView ivSpreadPhoto;
    @BindView(R.id.tv_spread_name)
    TextView tvSpreadName;
    @BindView(R.id.tv_spread_phone)
    TextView tvSpreadPhone;
    @BindView(R.id.rl_spread_poster)
    RelativeLayout rlSpreadPoster;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.ll_spread_poster)
    LinearLayout ll_spread_poster;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rc_poster)
    RecyclerView rcPoster;
    /**
     * Per-poster completion flags for the off-screen composites, created by initseeview with one
     * entry per poster. Both are written only inside runOnUiThread callbacks. Whichever of the QR
     * step and the picture step finishes second is the one that sees both flags true and calls
     * backview.
     */
    Boolean[] isqrsuccess;
    Boolean[] ispicsuccess;
    private NetApi netApi;

    private PosterAdapter posterAdapter;
    /**
     * The same list instance is handed to PosterAdapter, so getPoster clears and refills it in
     * place, and notifyDataSetChanged then makes the adapter redraw from it.
     */
    private List<PosterMaterialResponce.ResultBean> posterLis = new ArrayList<>();
    /**
     * Holds one entry per poster at the same index as posterLis. An entry is "i" while that
     * poster's composite is pending and becomes a file path once backview has written it.
     */
    private ArrayList<String> localImgPath = new ArrayList<>();

    /**
     * Poster material URLs, parallel to localImgPath, passed with it to the big-photo screen.
     */
    private ArrayList<String> ImgUrl = new ArrayList<>();


    /**
     * This is the only place netApi is assigned. Both requests started by loadData dereference it.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        netApi = appComponent.getNetApi();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because the binding looks up every
        // @BindView id in the content view. initView must come before loadData, so the adapter is
        // attached before a response fills posterLis.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread);
        ButterKnife.bind(this);
        // Dark status-bar icons, with v_bar given to ImmersionBar as the title bar view.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        initView();
        loadData();
    }

    /**
     * Starts two independent requests. Their results arrive on the main thread in either order,
     * and each one touches only its own views.
     */
    private void loadData() {
        getExtensionInfo();
        getPoster();
    }

    private void initView() {
        tvTitle.setText("邀请加入");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // The horizontal list is only made visible in the multi-poster branch of getPoster.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcPoster.setLayoutManager(linearLayoutManager);
        posterAdapter = new PosterAdapter(posterLis);
        rcPoster.setAdapter(posterAdapter);
    }

    private void getExtensionInfo() {
        // The request runs on the IO scheduler and the observer runs on the main thread, so the
        // callbacks can set view text directly.
        netApi.getExtensionInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<ExtensionResponse>() {
                    @Override
                    public void onNextSuccess(ExtensionResponse response) {

                        ExtensionResponse.ExtensionResult result = response.getResult();
                        // A null result leaves both text views as the layout defines them. Copying
                        // from them then copies that default text.
                        if (result != null) {
                            tvCode.setText(result.getCode());
                            // With code ABC the link is the web host followed by
                            // /register/health?icd=ABC&cc=betterhealth&sc=invitation-join.
                            // tv_copyUrl copies this exact text.
                            tvUrl.setText(URLConfig.SFKR_WEB_URL_HOST + "/register/health?icd=" + result.getCode() + "&cc=betterhealth&sc=invitation-join");
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult loginBeanBaseResponse) {
                        // Shows the server's error message as a toast.
                        showToast(loginBeanBaseResponse.getMessage());
                    }
                });
    }

    private void getPoster() {
        // Asks for "HealthAdviser" material with an empty second argument, then picks a layout
        // from the number of posters returned.
        netApi.getPosterMaterial("HealthAdviser", "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<PosterMaterialResponce>() {
                    @Override
                    public void onNextSuccess(final PosterMaterialResponce posterMaterialResponce) {
                        posterLis.clear();
                        posterLis.addAll(posterMaterialResponce.getResult());
                        // No posters: every poster section is hidden, so only the code and link
                        // parts of the screen remain.
                        if (StringUtils.isEmptyList(posterLis)) {
                            tv_posterdes.setVisibility(View.GONE);
                            rcPoster.setVisibility(View.GONE);
                            ll_spread_poster.setVisibility(View.GONE);
                            ll_spread_posterdes.setVisibility(View.GONE);
                        } else {
                            // Several posters: the list preview is shown, the single-poster
                            // container is hidden, and composites are started for each poster.
                            if (posterLis.size() > 1) {
                                tv_posterdes.setVisibility(View.VISIBLE);
                                rcPoster.setVisibility(View.VISIBLE);
                                posterAdapter.notifyDataSetChanged();
                                // Adds one URL and one "i" placeholder per poster. This makes
                                // localImgPath.size() equal posterLis.size(), which is the gate
                                // the item click handlers check. The placeholder then tells them
                                // that a poster's composite is still pending.
                                for (int i = 0; i < posterMaterialResponce.getResult().size(); i++) {
                                    ImgUrl.add(posterMaterialResponce.getResult().get(i).getPosterMaterialURL());
                                    localImgPath.add("i");
                                }
                                // Starts the background work per poster. It returns at once, and
                                // the composites arrive later through backview.
                                initseeview(posterMaterialResponce.getResult());
                                ll_spread_posterdes.setVisibility(View.VISIBLE);
                                ll_spread_poster.setVisibility(View.GONE);
                            } else {
                                ll_spread_posterdes.setVisibility(View.GONE);
                                ll_spread_poster.setVisibility(View.VISIBLE);
                                final PosterMaterialResponce.ResultBean item = posterLis.get(0);
                                List<PosterMaterialResponce.ResultBean.ImgsBean> imgsBeans = item.getImgs();
                                // A poster without images returns before any sizing, overlay or QR
                                // work, so the single-poster container stays visible with its
                                // layout defaults.
                                if (StringUtils.isEmptyList(imgsBeans)) return;
                                final PosterMaterialResponce.ResultBean.ImgsBean imgsBean = imgsBeans.get(0);
                                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) rlSpreadPoster.getLayoutParams();
                                // The poster fills the screen width at a 750:1334 ratio. On a 1080
                                // px wide screen the height is 1080 * 1334 / 750 = 1920, with
                                // integer division dropping the .96.
                                linearLayoutParams.width = DisplayUtils.getWidthPixels();
                                linearLayoutParams.height = DisplayUtils.getWidthPixels() * 1334 / 750;
                                rlSpreadPoster.setLayoutParams(linearLayoutParams);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSpreadPoster.getLayoutParams();
                                layoutParams.width = DisplayUtils.getWidthPixels();
                                layoutParams.height = DisplayUtils.getWidthPixels() * 1334 / 750;
                                ivSpreadPoster.setLayoutParams(layoutParams);
                                ImageLoaderUtils.getInstance().loadImage(mContext, ivSpreadPoster, imgsBean.getUrl(), "");
                                // Loads the avatar as a circle, falling back to the
                                // center_btn_photo drawable.
                                ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivSpreadPhoto, UserConstant.headImgURL, R.drawable.center_btn_photo, "230");
                                tvSpreadName.setText("我是" + UserConstant.nickname);
                                tvSpreadPhone.setText(UserConstant.phoneNumber);
                                // Watermark coordinates are on a 750-wide grid, and d maps them to
                                // screen pixels. On a 1080 px screen d is 1.44, so a watermark at
                                // x = 100 gets a left margin of 144.
                                double d = (double) DisplayUtils.getWidthPixels() / 750.0;
                                List<PosterMaterialResponce.ResultBean.ImgsBean.WatermarkInfosBean> watermarkInfosBeans = imgsBean.getWatermarkInfos();
                                // No watermark data means no overlays: the QR, name, phone and
                                // avatar views are all hidden.
                                if (StringUtils.isEmptyList(watermarkInfosBeans)) {
                                    ivSpreadQR.setVisibility(View.GONE);
                                    tvSpreadName.setVisibility(View.GONE);
                                    tvSpreadPhone.setVisibility(View.GONE);
                                    ivSpreadPhoto.setVisibility(View.GONE);
                                } else {
                                    // Collects the types seen so far. The visibility checks below
                                    // run against this list.
                                    List<Integer> watermarks = new ArrayList<>();
                                    for (PosterMaterialResponce.ResultBean.ImgsBean.WatermarkInfosBean watermarkInfosBean : watermarkInfosBeans) {
                                        watermarks.add(watermarkInfosBean.getWatermarkType());
                                        // The type picks the overlay view: 0 is the QR, 2 is the
                                        // name, 3 is the phone and 4 is the avatar. Any other type
                                        // only adds to the list and positions nothing.
                                        switch (watermarkInfosBean.getWatermarkType()) {
                                            case 0:
                                                RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) ivSpreadQR.getLayoutParams();
                                                qrLayoutParams.width = (int) (watermarkInfosBean.getWidth() * d);
                                                qrLayoutParams.height = (int) (watermarkInfosBean.getHeight() * d);
                                                // The QR's left margin gets 2 px on top of the
                                                // scaled x.
                                                qrLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * d) + 2;
                                                qrLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * d);
                                                ivSpreadQR.setLayoutParams(qrLayoutParams);
                                                ivSpreadQR.setVisibility(View.VISIBLE);
                                                break;
                                            case 2:
                                                RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) tvSpreadName.getLayoutParams();
                                                nameLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * d);
                                                nameLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * d);
                                                // The text size is 10 dp scaled by d, converted from
                                                // pixels back to sp, because setTextSize is given sp
                                                // units.
                                                tvSpreadName.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp((int) (DisplayUtils.dp2px(10) * d)));
                                                tvSpreadName.setLayoutParams(nameLayoutParams);
                                                tvSpreadName.setVisibility(View.VISIBLE);
                                                break;
                                            case 3:
                                                RelativeLayout.LayoutParams phoneLayoutParams = (RelativeLayout.LayoutParams) tvSpreadPhone.getLayoutParams();
                                                phoneLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * d);
                                                phoneLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * d);
                                                tvSpreadPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp((int) (DisplayUtils.dp2px(10) * d)));
                                                tvSpreadPhone.setLayoutParams(phoneLayoutParams);
                                                tvSpreadPhone.setVisibility(View.VISIBLE);
                                                break;
                                            case 4:
                                                RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) ivSpreadPhoto.getLayoutParams();
                                                photoLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * d);
                                                photoLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * d);
                                                photoLayoutParams.width = (int) (watermarkInfosBean.getWidth() * d);
                                                photoLayoutParams.height = (int) (watermarkInfosBean.getHeight() * d);
                                                ivSpreadPhoto.setLayoutParams(photoLayoutParams);
                                                ivSpreadPhoto.setVisibility(View.VISIBLE);
                                                break;
                                        }
                                        // Visibility is recomputed after every entry against the
                                        // types collected so far, so the state after the last
                                        // entry covers every type in the list. The name view also
                                        // needs UserConstant.name to be non-empty.
                                        if (watermarks.contains(0)) {
                                            ivSpreadQR.setVisibility(View.VISIBLE);
                                        } else {
                                            ivSpreadQR.setVisibility(View.GONE);
                                        }
                                        if (!TextUtils.isEmpty(UserConstant.name)) {
                                            if (watermarks.contains(2)) {
                                                tvSpreadName.setVisibility(View.VISIBLE);
                                            } else {
                                                tvSpreadName.setVisibility(View.GONE);
                                            }
                                        } else {
                                            tvSpreadName.setVisibility(View.GONE);
                                        }
                                        if (watermarks.contains(3)) {
                                            tvSpreadPhone.setVisibility(View.VISIBLE);
                                        } else {
                                            tvSpreadPhone.setVisibility(View.GONE);
                                        }
                                        if (watermarks.contains(4)) {
                                            ivSpreadPhoto.setVisibility(View.VISIBLE);
                                        } else {
                                            ivSpreadPhoto.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // Without a stored QR path, a new QR image is made through a
                                // TaskQueue. The timestamp keeps each file name new. On success
                                // the path is stored on the item, so later binds decode that file
                                // instead of making another. On failure the QR view keeps whatever
                                // image it already had.
                                if (TextUtils.isEmpty(item.getQRpath())) {
                                    final String filePath = UIHelper.getFileRoot(mContext) + File.separator + "qr_" + System.currentTimeMillis() + ".jpg";
                                    new TaskQueue().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The QR encodes the poster URL, a slash and the
                                            // referral code, trimmed before the query is added.
                                            // For URL u and code R1 this gives
                                            // u/R1?cc=betterhealth&sc=invitation-join, drawn at
                                            // 1600 by 1600.
                                            if (QRCodeUtil.createQRImage((item.getPosterMaterialURL() + "/" + JK724Utils.getReferralCode()).trim() + "?cc=betterhealth&sc=invitation-join", 1600, 1600, null, filePath)) {
                                                item.setQRpath(filePath);
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The file is decoded inside runOnUiThread because
                                                        // setImageBitmap changes a view.
                                                        ivSpreadQR.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                                    }
                                                });
                                            }
                                        }
                                    });
                                } else {
                                    // Reuses the QR file already stored on the item.
                                    ivSpreadQR.setImageBitmap(BitmapFactory.decodeFile(item.getQRpath()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult loginBeanBaseResponse) {

                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.rl_spread_save, R.id.rl_spread_share, R.id.tv_copyCode, R.id.tv_copyUrl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_spread_save:
                // Saves a bitmap of the single-poster layout as currently drawn. The first
                // poster's text content is copied to the clipboard as well. Without a poster
                // there is nothing to save.
                if (posterLis.size() == 0) break;
                // The bitmap comes from rlSpreadPoster, the container filled by getPoster's
                // single-poster branch.
                ImageUtils.savaBitmapToAlbum(mContext, ImageUtils.getCacheBitmapFromView(rlSpreadPoster));
                UIHelper.setClipBoardText(this, posterLis.get(0).getContent());
                // Reports the save under the same event names the list's save button uses.
                JKApplication.getApp().uploadData("promote", "onClick", "downLoadForShare", "");
                showToast("成功保存到相册，请到相册查看");
                break;
            case R.id.rl_spread_share:
                // Each tap writes a new timestamped file under the app's file root.
                final String filePath2 = UIHelper.getFileRoot(mContext) + File.separator + "creatimg_" + System.currentTimeMillis() + ".jpg";
                try {
                    // JPEG at quality 100. If the file cannot be written, the exception is
                    // printed, a failure toast is shown and nothing is shared.
                    FileOutputStream out = new FileOutputStream(filePath2);
                    ImageUtils.getCacheBitmapFromView(rlSpreadPoster).compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("分享失败");
                    break;
                }
                // Sharing needs posterLis.get(0) for the link and the clipboard text. An empty
                // list gets the failure toast even though the image file was already written.
                if (TextUtils.isEmpty(filePath2) || posterLis.size() == 0) {
                    showToast("分享失败");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("url", posterLis.get(0).getPosterMaterialURL());
                    map.put("imgPath", filePath2);
                    // Opens the share screen with the poster link and the image file path.
                    RouterHelper.jump("/share/activity-pic-path", map);
                    // The poster text goes to the clipboard only when the share screen was opened.
                    UIHelper.setClipBoardText(this, posterLis.get(0).getContent());
                }
                break;
            case R.id.tv_copyCode:
                // Copies the code exactly as shown, including the layout's default text if the
                // request failed.
                UIHelper.setClipBoardText(this, tvCode.getText().toString());
                showToast("拷贝成功");
                break;
            case R.id.tv_copyUrl:
                UIHelper.setClipBoardText(this, tvUrl.getText().toString());
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("link", tvUrl.getText().toString());
                // Reports the copied link as a JSON string under the key link.
                JKApplication.getApp().uploadData("promote", "onClick", "copyLinkForShare", StringUtils.getJosnStr(hashMap));
                showToast("拷贝成功");
                break;
        }
    }

    /**
     * Previews posters in the horizontal list using the item_poster_spread layout. As an inner
     * class it reads the activity's mContext, posterLis, localImgPath and ImgUrl directly, so its
     * click handlers always see the current composite state.
     */
    class PosterAdapter extends BaseQuickAdapter<PosterMaterialResponce.ResultBean, PosterAdapter.ViewHolder> {

        /**
         * Receives the activity's posterLis itself, so refilling that list and notifying the
         * adapter is enough to refresh the items.
         */
        public PosterAdapter(List<PosterMaterialResponce.ResultBean> posterLis) {
            super(R.layout.item_poster_spread, posterLis);
        }

        @Override
        protected void convert(ViewHolder helper, PosterMaterialResponce.ResultBean item) {
            // All per-item work is done in the holder's bindData.
            helper.bindData(item);
        }

        /**
         * The holder's views are filled by the generated binding class through ButterKnife.bind in
         * the constructor.
         */
        class ViewHolder extends BaseViewHolder {
            RelativeLayout rlPoster;
            ImageView ivPoster;
            ImageView ivQR;
            ImageView ivPhoto;
            TextView tvName;
            TextView tvPhone;

            LinearLayout tv_save;
            LinearLayout tv_share;
            /**
             * The item most recently bound. The share handler reads its link and text.
             */
            private PosterMaterialResponce.ResultBean resultBean;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

            /**
             * Each bind sets the preview images, replaces the three click listeners with ones tied
             * to this item's first image, places the overlays, and sets or starts generating the
             * QR image.
             */
            public void bindData(final PosterMaterialResponce.ResultBean item) {
                this.resultBean = item;
                List<PosterMaterialResponce.ResultBean.ImgsBean> imgsBeans = item.getImgs();
                // A poster without images returns before any listener, overlay or QR is set.
                if (StringUtils.isEmptyList(imgsBeans)) return;
                final PosterMaterialResponce.ResultBean.ImgsBean imgsBean = imgsBeans.get(0);
                ImageLoaderUtils.getInstance().loadImage(mContext, ivPoster, imgsBean.getUrl(), "");
                ImageLoaderUtils.getInstance().loadCircleImage(mContext, ivPhoto, UserConstant.headImgURL, R.drawable.center_btn_photo, "230");
                tvName.setText("我是" + UserConstant.nickname);
                tvPhone.setText(UserConstant.phoneNumber);

                // Tapping the preview opens the big-photo screen on this poster's index, with
                // every composite path and URL in the bundle.
                rlPoster.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Proceeds only when localImgPath has one entry per poster and this
                        // poster's composite is written. Otherwise a please-wait toast is shown.
                        if (localImgPath.size() == posterLis.size()) {


                            Bundle bd = new Bundle();
                            bd.putStringArrayList("localImgPath", localImgPath);
                            bd.putStringArrayList("imgUrls", ImgUrl);


                            // Posters are matched by first-image URL rather than by position. If
                            // two posters share that URL, each match is handled in turn.
                            for (int i = 0; i < posterLis.size(); i++) {
                                if (!StringUtils.isEmptyList(posterLis.get(i).getImgs()) && posterLis.get(i).getImgs().get(0).getUrl().equals(imgsBean.getUrl())) {
                                    if ("i".equals(localImgPath.get(i))) {
                                        showToast("分享图片正在生成请稍后～");
                                        continue;
                                    }
                                    RouterHelper.jumpToSeeBigphoto(bd, i, true);
                                }
                            }


                        } else {
                            showToast("分享图片正在生成请稍后～");
                        }
                    }
                });


                tv_save.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        // Uses the same gate and URL matching as the preview tap.
                        if (localImgPath.size() == posterLis.size()) {
                            Bundle bd = new Bundle();
                            bd.putStringArrayList("localImgPath", localImgPath);
                            bd.putStringArrayList("imgUrls", ImgUrl);

                            for (int i = 0; i < posterLis.size(); i++) {
                                if (!StringUtils.isEmptyList(posterLis.get(i).getImgs()) && posterLis.get(i).getImgs().get(0).getUrl().equals(imgsBean.getUrl())) {
                                    if ("i".equals(localImgPath.get(i))) {
                                        showToast("分享图片正在生成请稍后～");
                                        continue;
                                    }
                                    // Saves the written composite file, not the on-screen preview.
                                    ImageUtils.savaBitmapToAlbum(mContext, BitmapFactory.decodeFile(localImgPath.get(i)));
                                    JKApplication.getApp().uploadData("promote", "onClick", "downLoadForShare", "");
                                    showToast("成功保存到相册，请到相册查看");
                                }
                            }
                        } else {
                            showToast("分享图片正在生成请稍后～");
                        }


                    }
                });


                tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Uses the same gate and URL matching as the preview tap.
                        if (localImgPath.size() == posterLis.size()) {
                            Bundle bd = new Bundle();
                            bd.putStringArrayList("localImgPath", localImgPath);
                            bd.putStringArrayList("imgUrls", ImgUrl);

                            for (int i = 0; i < posterLis.size(); i++) {
                                if (!StringUtils.isEmptyList(posterLis.get(i).getImgs()) && posterLis.get(i).getImgs().get(0).getUrl().equals(imgsBean.getUrl())) {
                                    if ("i".equals(localImgPath.get(i))) {
                                        showToast("分享图片正在生成请稍后～");
                                        continue;
                                    }


                                    // The placeholder case was already handled above, so only an
                                    // empty stored path gets the failure toast.
                                    if (TextUtils.isEmpty(localImgPath.get(i))) {
                                        showToast("分享失败");
                                    } else {
                                        Map<String, String> map = new HashMap<>();
                                        map.put("url", resultBean.getPosterMaterialURL());
                                        map.put("imgPath", localImgPath.get(i));
                                        RouterHelper.jump("/share/activity-pic-path", map);
                                    }
                                    // The poster text is copied whether or not the share screen
                                    // opened.
                                    UIHelper.setClipBoardText(SpreadActivity.this, resultBean.getContent());


                                }
                            }
                        } else {
                            showToast("分享图片正在生成请稍后～");
                        }


                    }
                });


                // The preview uses a fixed width of 225 dp, and every watermark value is scaled by
                // width / 750. At 3x density width is 675 px, so x = 100 becomes a margin of 90.
                int width = DisplayUtils.dp2px(225);
                List<PosterMaterialResponce.ResultBean.ImgsBean.WatermarkInfosBean> watermarkInfosBeans = imgsBean.getWatermarkInfos();
                if (StringUtils.isEmptyList(watermarkInfosBeans)) {
                    ivQR.setVisibility(View.GONE);
                    tvName.setVisibility(View.GONE);
                    tvPhone.setVisibility(View.GONE);
                    ivPhoto.setVisibility(View.GONE);
                } else {
                    List<Integer> watermarks = new ArrayList<>();
                    for (PosterMaterialResponce.ResultBean.ImgsBean.WatermarkInfosBean watermarkInfosBean : watermarkInfosBeans) {
                        watermarks.add(watermarkInfosBean.getWatermarkType());
                        switch (watermarkInfosBean.getWatermarkType()) {
                            case 0:
                                RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) ivQR.getLayoutParams();
                                qrLayoutParams.width = (int) (watermarkInfosBean.getWidth() * width / 750.0);
                                qrLayoutParams.height = (int) (watermarkInfosBean.getHeight() * width / 750.0);
                                // The QR's left margin gets 1 px on top of the scaled x.
                                qrLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * width / 750.0) + 1;
                                qrLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * width / 750.0);
                                ivQR.setLayoutParams(qrLayoutParams);
                                ivQR.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) tvName.getLayoutParams();
                                nameLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * width / 750.0);
                                nameLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * width / 750.0);
                                // This is all integer arithmetic. At 3x density, 30 * 675 / 750 =
                                // 27 px, which is then converted to sp.
                                tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(DisplayUtils.dp2px(10) * width / 750));
                                tvName.setLayoutParams(nameLayoutParams);
                                tvName.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                RelativeLayout.LayoutParams phoneLayoutParams = (RelativeLayout.LayoutParams) tvPhone.getLayoutParams();
                                phoneLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * width / 750.0);
                                phoneLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * width / 750.0);
                                tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(DisplayUtils.dp2px(10) * width / 750));
                                tvPhone.setLayoutParams(phoneLayoutParams);
                                tvPhone.setVisibility(View.VISIBLE);
                                break;
                            case 4:
                                RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) ivPhoto.getLayoutParams();
                                photoLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * width / 750.0);
                                photoLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * width / 750.0);
                                photoLayoutParams.width = (int) (watermarkInfosBean.getWidth() * width / 750.0);
                                photoLayoutParams.height = (int) (watermarkInfosBean.getHeight() * width / 750.0);
                                ivPhoto.setLayoutParams(photoLayoutParams);
                                ivPhoto.setVisibility(View.VISIBLE);
                                break;
                        }
                        // As in getPoster, visibility is recomputed after every entry against the
                        // types collected so far. Here the name view requires a non-empty
                        // UserConstant.nickname.
                        if (watermarks.contains(0)) {
                            ivQR.setVisibility(View.VISIBLE);
                        } else {
                            ivQR.setVisibility(View.GONE);
                        }
                        if (!TextUtils.isEmpty(UserConstant.nickname)) {
                            if (watermarks.contains(2)) {
                                tvName.setVisibility(View.VISIBLE);
                            } else {
                                tvName.setVisibility(View.GONE);
                            }
                        } else {
                            tvName.setVisibility(View.GONE);
                        }
                        if (watermarks.contains(3)) {
                            tvPhone.setVisibility(View.VISIBLE);
                        } else {
                            tvPhone.setVisibility(View.GONE);
                        }
                        if (watermarks.contains(4)) {
                            ivPhoto.setVisibility(View.VISIBLE);
                        } else {
                            ivPhoto.setVisibility(View.GONE);
                        }
                    }
                }
                // The layout position and the timestamp both go into the QR file name. A stored
                // path on the item skips generation, and on success the new path is stored there
                // too.
                if (TextUtils.isEmpty(item.getQRpath())) {
                    final String filePath = UIHelper.getFileRoot(mContext) + File.separator + "qr_" + getLayoutPosition() + "_" + System.currentTimeMillis() + ".jpg";
                    new TaskQueue().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (QRCodeUtil.createQRImage((item.getPosterMaterialURL() + "/" + JK724Utils.getReferralCode()).trim() + "?cc=betterhealth&sc=invitation-join", 1600, 1600, null, filePath)) {
                                item.setQRpath(filePath);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivQR.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                    }
                                });
                            }
                        }
                    });
                } else {
                    ivQR.setImageBitmap(BitmapFactory.decodeFile(item.getQRpath()));
                }
            }

            public void onViewClicked(View view) {
            }


        }
    }

    //生成图片保存在本地
    public void initseeview(List<PosterMaterialResponce.ResultBean> posterMaterialResponce) {

        // Both flags start false for every poster, so backview for an index runs only after its
        // picture step and its QR step have each reported in.
        isqrsuccess = new Boolean[posterMaterialResponce.size()];
        ispicsuccess = new Boolean[posterMaterialResponce.size()];

        // For each poster this inflates an off-screen item_spred_poster view, starts a picture
        // thread and, when no QR path is stored, a QR thread. It then lays out the overlays on the
        // UI thread while those threads run.
        for (int poster = 0; poster < posterMaterialResponce.size(); poster++) {
            isqrsuccess[poster] = false;
            ispicsuccess[poster] = false;


            final int posterIndex = poster;
            final PosterMaterialResponce.ResultBean item = posterMaterialResponce.get(posterIndex);
            List<PosterMaterialResponce.ResultBean.ImgsBean> imgsBeans = item.getImgs();
            // A poster without images gets no view and no threads, so its localImgPath slot keeps
            // the "i" placeholder.
            if (StringUtils.isEmptyList(imgsBeans)) continue;
            final PosterMaterialResponce.ResultBean.ImgsBean imgsBean = imgsBeans.get(0);


            // Inflated with no parent and never attached to the screen. backview renders it
            // straight to a file.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_spred_poster, null);
            final RelativeLayout rlSpreadPoster = view.findViewById(R.id.rl_spread_poster);
            final ImageView view_ivPoster = view.findViewById(R.id.iv_spread_poster);
            final ImageView view_ivQR = view.findViewById(R.id.iv_spread_QR);
            final ImageView view_ivPhoto = view.findViewById(R.id.iv_spread_photo);
            final TextView view_tvName = view.findViewById(R.id.tv_spread_name);
            final TextView view_tvPhone = view.findViewById(R.id.tv_spread_phone);

            // Downloads the poster image and the avatar, scales the poster, and writes both to
            // JPEG files. The UI thread then loads them back into the off-screen view and marks
            // the picture step done.
            Runnable picrunnable = new Runnable() {
                @Override
                public void run() {
                    // Different prefixes keep the two files apart even when both names get the
                    // same millisecond, and the index keeps the posters' threads apart.
                    final String picPath = UIHelper.getFileRoot(mContext) + File.separator + "smallposter_" + posterIndex + "_" + System.currentTimeMillis() + ".jpg";
                    final String picPath2 = UIHelper.getFileRoot(mContext) + File.separator + "smallposters_" + posterIndex + "_" + System.currentTimeMillis() + ".jpg";
                    try {
                        // Both bitmaps are fetched on this worker thread. The avatar's path is
                        // UserConstant.headImgURL.
                        Bitmap pic1 = ImageUtils.getbitmap("https://img.posters.example/" + imgsBean.getUrl());
                        Bitmap pic2 = ImageUtils.getbitmap("https://img.posters.example/" + UserConstant.headImgURL);
                        Bitmap pic3;

                        // The composite is capped at 750 px wide. A 1080 px screen gets 750 by
                        // 1334. A 720 px screen gets 720 by 1280, since 720 * 1334 / 750 is
                        // 1280.64 cut down to 1280.
                        if (DisplayUtils.getWidthPixels() > 750) {
                            pic3 = zoomBitmap(pic1, 750, 1334);
                        } else {
                            pic3 = zoomBitmap(pic1, DisplayUtils.getWidthPixels(), DisplayUtils.getWidthPixels() * 1334 / 750);
                        }


                        // A null scaled bitmap, from a failed download or scale, means no poster
                        // file is written. The UI step still runs and marks the picture done.
                        if (null != pic3) {
                            FileOutputStream posterOut = new FileOutputStream(picPath);
                            pic3.compress(Bitmap.CompressFormat.JPEG, 100, posterOut);
                            posterOut.close();
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view_ivPoster.getLayoutParams();
                            // Sizes the poster view to the scaled bitmap, so the composite matches
                            // the file just written.
                            layoutParams.width = pic3.getWidth();
                            layoutParams.height = pic3.getHeight();
                            view_ivPoster.setLayoutParams(layoutParams);
                        }


                        if (null != pic2) {
                            FileOutputStream avatarOut = new FileOutputStream(picPath2);
                            pic2.compress(Bitmap.CompressFormat.JPEG, 100, avatarOut);
                            avatarOut.close();
                        }
                    } catch (IOException e) {
                        // Write errors are only printed, and the UI step below still runs.
                        e.printStackTrace();
                    }

                    // Both flags are written on the UI thread. Each completion sets its own flag
                    // and then checks both, so only the second completion calls backview for this
                    // index.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {


                            view_ivPoster.setImageBitmap(BitmapFactory.decodeFile(picPath));
                            // getOvalBitmap gives null when the avatar file could not be decoded,
                            // and the avatar view is then left unchanged.
                            Bitmap oval = getOvalBitmap(BitmapFactory.decodeFile(picPath2));
                            if (oval != null) {
                                view_ivPhoto.setImageBitmap(oval);
                            }
                            ispicsuccess[posterIndex] = true;
                            if (isqrsuccess[posterIndex] && ispicsuccess[posterIndex]) {

                                backview(view, posterIndex);

                            }
                        }
                    });

                }
            };

            // Each poster gets its own new thread.
            new Thread(picrunnable).start();

            view_tvName.setText("我是" + UserConstant.nickname);
            view_tvPhone.setText(UserConstant.phoneNumber);
            // This d is screen width over 750. The placements below use the capped factor a
            // instead.
            double d = (double) DisplayUtils.getWidthPixels() / 750.0;


            List<PosterMaterialResponce.ResultBean.ImgsBean.WatermarkInfosBean> watermarkInfosBeans = imgsBean.getWatermarkInfos();
            if (StringUtils.isEmptyList(watermarkInfosBeans)) {
                view_ivQR.setVisibility(View.GONE);
                view_tvName.setVisibility(View.GONE);
                view_tvPhone.setVisibility(View.GONE);
                view_ivPhoto.setVisibility(View.GONE);
            } else {


                List<Integer> watermarks = new ArrayList<>();
                for (PosterMaterialResponce.ResultBean.ImgsBean.WatermarkInfosBean watermarkInfosBean : watermarkInfosBeans) {
                    watermarks.add(watermarkInfosBean.getWatermarkType());


                    // a matches the composite's size cap. Above 750 px the composite is drawn at
                    // grid size, so a is 1. At 720 px a is 0.96, and x = 100 becomes a margin of
                    // 96.
                    double a;
                    if (DisplayUtils.getWidthPixels() > 750) {
                        a = 1.0;

                    } else {
                        a = (double) DisplayUtils.getWidthPixels() / 750.0;

                    }
                    switch (watermarkInfosBean.getWatermarkType()) {
                        case 0:
                            RelativeLayout.LayoutParams qrLayoutParams = (RelativeLayout.LayoutParams) view_ivQR.getLayoutParams();
                            qrLayoutParams.width = (int) (watermarkInfosBean.getWidth() * a);
                            qrLayoutParams.height = (int) (watermarkInfosBean.getHeight() * a);
                            qrLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * a) + 2;
                            qrLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * a);
                            view_ivQR.setLayoutParams(qrLayoutParams);
                            view_ivQR.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            RelativeLayout.LayoutParams nameLayoutParams = (RelativeLayout.LayoutParams) view_tvName.getLayoutParams();
                            nameLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * a);
                            nameLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * a);
                            // The text size is 10 dp scaled by a, truncated to whole pixels, then
                            // converted to sp.
                            view_tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(new Double(DisplayUtils.dp2px(10) * a).intValue()));
                            view_tvName.setLayoutParams(nameLayoutParams);
                            view_tvName.setVisibility(View.VISIBLE);
                            // An optional server colour string. Color.parseColor throws on strings
                            // it cannot read; the exception is printed and the default text colour
                            // is kept.
                            if (!StringUtils.isEmpty(watermarkInfosBean.getColor())) {
                                try {
                                    view_tvName.setTextColor(Color.parseColor(watermarkInfosBean.getColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 3:
                            RelativeLayout.LayoutParams phoneLayoutParams = (RelativeLayout.LayoutParams) view_tvPhone.getLayoutParams();
                            phoneLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * a);
                            phoneLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * a);
                            view_tvPhone.setTextSize(TypedValue.COMPLEX_UNIT_SP, DisplayUtils.px2sp(new Double(DisplayUtils.dp2px(10) * a).intValue()));
                            view_tvPhone.setLayoutParams(phoneLayoutParams);
                            view_tvPhone.setVisibility(View.VISIBLE);
                            if (!StringUtils.isEmpty(watermarkInfosBean.getColor())) {
                                try {
                                    view_tvPhone.setTextColor(Color.parseColor(watermarkInfosBean.getColor()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 4:
                            RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) view_ivPhoto.getLayoutParams();
                            photoLayoutParams.leftMargin = (int) (watermarkInfosBean.getX() * a);
                            photoLayoutParams.topMargin = (int) (watermarkInfosBean.getY() * a);
                            // Width and height both come from the watermark height, so the avatar
                            // box is square.
                            photoLayoutParams.width = (int) (watermarkInfosBean.getHeight() * a);
                            photoLayoutParams.height = (int) (watermarkInfosBean.getHeight() * a);
                            view_ivPhoto.setLayoutParams(photoLayoutParams);
                            view_ivPhoto.setVisibility(View.VISIBLE);
                            break;
                    }


                    // As in the list, visibility is recomputed after every entry against the types
                    // collected so far. The name view needs a non-empty UserConstant.name.
                    if (watermarks.contains(0)) {
                        view_ivQR.setVisibility(View.VISIBLE);
                    } else {
                        view_ivQR.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(UserConstant.name)) {
                        if (watermarks.contains(2)) {
                            view_tvName.setVisibility(View.VISIBLE);
                        } else {
                            view_tvName.setVisibility(View.GONE);
                        }
                    } else {
                        view_tvName.setVisibility(View.GONE);
                    }
                    if (watermarks.contains(3)) {
                        view_tvPhone.setVisibility(View.VISIBLE);
                    } else {
                        view_tvPhone.setVisibility(View.GONE);
                    }
                    if (watermarks.contains(4)) {
                        view_ivPhoto.setVisibility(View.VISIBLE);
                    } else {
                        view_ivPhoto.setVisibility(View.GONE);
                    }
                }
            }


            // Without a stored QR path, a QR image is generated on its own thread, and only that
            // path sets isqrsuccess for the index.
            if (TextUtils.isEmpty(item.getQRpath())) {
                final String filePath = UIHelper.getFileRoot(mContext) + File.separator + "qr_" + poster + "_" + System.currentTimeMillis() + ".jpg";
                // The loop variable is reassigned on each pass, so the inner classes need this
                // final copy.
                final int qrIndex = poster;

                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The same link as the code shown in the list.
                        if (QRCodeUtil.createQRImage((item.getPosterMaterialURL() + "/" + JK724Utils.getReferralCode()).trim() + "?cc=betterhealth&sc=invitation-join", 1600, 1600, null, filePath)) {
                            // Storing the path on the item lets later adapter binds decode this
                            // file instead of generating another.
                            item.setQRpath(filePath);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The QR flag is set on the UI thread after the image is in
                                    // the view, so backview renders a view that already holds the
                                    // QR.
                                    view_ivQR.setImageBitmap(BitmapFactory.decodeFile(filePath));
                                    isqrsuccess[qrIndex] = true;
                                    if (isqrsuccess[qrIndex] && ispicsuccess[qrIndex]) {
                                        backview(view, qrIndex);

                                    }
                                }
                            });
                        }
                    }
                };
                new Thread(runnable).start();
            } else {
                // Uses the QR file already stored on the item.
                view_ivQR.setImageBitmap(BitmapFactory.decodeFile(item.getQRpath()));
            }

        }
    }

    /**
     * Renders the off-screen poster view v into a JPEG at quality 100, with the file name tagged
     * by poster index i. On success the path fills slot i of localImgPath, which unlocks view,
     * save and share for that poster in the list.
     */
    public void backview(View v, int i) {
        String filePath2 = UIHelper.getFileRoot(mContext) + File.separator + "creatimg_" + i + "_" + System.currentTimeMillis() + ".jpg";
        try {
            FileOutputStream out = new FileOutputStream(filePath2);
            // Uses the same 750 px cap and 750:1334 ratio as the scaled poster picture, so the
            // overlays line up with it.
            if (DisplayUtils.getWidthPixels() > 750) {
                ImageUtils.layoutView(v, 750, 1334).compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                ImageUtils.layoutView(v, DisplayUtils.getWidthPixels(), DisplayUtils.getWidthPixels() * 1334 / 750).compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
            out.close();


        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the slot keeps "i", and the list keeps showing the please-wait
            // toast for that poster.
            return;
        }
        // Replaces the placeholder once the file has been written.
        localImgPath.set(i, filePath2);

    }

    //圆形头像
    public static Bitmap getOvalBitmap(Bitmap bitmap) {
        // Draws an opaque oval, then draws the source with SRC_IN, so only source pixels inside
        // the oval remain. Any exception, including one from a null input, gives null.
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(output);

            Paint paint = new Paint();
            // The clip square has a side equal to the height and starts at the top-left, while the
            // output keeps the full width. A 200 by 100 input gives a 100 px circle on the left of
            // a transparent 200 by 100 bitmap.
            Rect rect = new Rect(0, 0, bitmap.getHeight(), bitmap.getHeight());
            RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            // Clears the output to fully transparent, so pixels outside the oval stay empty.
            canvas.drawARGB(0, 0, 0, 0);
            // Only this paint's opacity matters: SRC_IN then keeps the bitmap's own colours
            // wherever the oval was drawn.
            paint.setColor(0xff424242);
            canvas.drawOval(rectF, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);


            return output;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    //缩放图片到指定宽高
    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        // Stretches the bitmap to exactly width by height, with separate x and y factors and no
        // aspect ratio kept. A 1500 by 2668 input scaled to 750 by 1334 uses 0.5 on both axes. Any
        // exception, including one from a null input, gives null.
        try {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix matrix = new Matrix();
            float scaleWidht = ((float) width / w);
            float scaleHeight = ((float) height / h);
            matrix.postScale(scaleWidht, scaleHeight);
            // Filtering is on, which smooths the resampled pixels.
            return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

}
