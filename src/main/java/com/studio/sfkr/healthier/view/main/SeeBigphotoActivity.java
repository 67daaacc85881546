/*
 * Full-screen pager for browsing a list of images, either local files (isLoadImg) or remote paths
 * appended to a fixed base URL. onCreate binds the views, injects the router extras, then pulls
 * the two lists out of bundleImgs before initView sets the counter, the button visibility, the
 * adapter and a page listener. The page listener keeps curImgPath and curImgUrl on the selected
 * page, and the click handler reads them to share the image or save it to the album. Each page's
 * PhotoView takes its position as its view id, so other code finds it with findViewById.
 */
package com.studio.sfkr.healthier.view.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.imagepicker.customviews.PhotoView;
import com.studio.sfkr.healthier.common.imagepicker.customviews.PhotoViewAttacher;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SeeBigphotoActivity extends BaseActivity {


    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.tv_currentNm)
    TextView tvCurrentNm;



    @BindView(R.id.tv_download)
    ImageView tvDownload;

    @BindView(R.id.tv_share)
    ImageView tv_share;
    /**
     * Chooses between the local path list and the URL list for the counter, the page count, the
     * page content and which buttons show.
     */
    @Autowired
    boolean isLoadImg;

    /**
     * Index of the first page shown; it is passed straight to get(), so it must lie inside the
     * chosen list.
     */
    @Autowired
    int curPos = 0;
    @Autowired
    boolean isDownload = false;

    ArrayList<String> imgUrls;
    ArrayList<String> imgPaths;
    String curImgPath;
    String curImgUrl;
    @Autowired
    Bundle bundleImgs;
    /**
     * Reassigned each time a page is built, so it holds the last page built; share captures its
     * bitmap in remote mode.
     */
    private View imageLayout;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seebig_photo);
        ButterKnife.bind(this);
        // Injection must run before the bundleImgs reads below, or the bundle is still null.
        RouterHelper.inject(this);
        ImmersionBar.with(this)
                .titleBar(tvCurrentNm)
                .statusBarDarkFont(true) //默认状态栏字体颜色为黑色
                .init();
        imgUrls = bundleImgs.getStringArrayList("imgUrls");
        // The key is "localImgPath", not the field name; either list is null when its key is
        // absent.
        imgPaths = bundleImgs.getStringArrayList("localImgPath");

        initView();
    }


    private void initView() {

        if (isLoadImg) {
            // The counter is 1-based: curPos 0 with three paths shows "1/3".
            tvCurrentNm.setText(curPos + 1 + "/" + imgPaths.size());
            curImgPath = imgPaths.get(curPos);
        } else {
            tvCurrentNm.setText(curPos + 1 + "/" + imgUrls.size());
        }

        // curImgUrl is set in both modes whenever the URL list is non-empty, so share can pass a
        // URL even for local images.
        if (!StringUtils.isEmptyList(imgUrls)) {
            curImgUrl = imgUrls.get(curPos);
        }

        // Only the local list is checked: one local path hides the counter.
        if (imgPaths != null && imgPaths.size() == 1) {
            tvCurrentNm.setVisibility(View.GONE);
        }

        // 本地图片
        if (isLoadImg) {
            // Local mode always shows download and share. Remote mode shows download only when
            // isDownload is set, and never shows share.
            tvDownload.setVisibility(View.VISIBLE);
            tv_share.setVisibility(View.VISIBLE);
        }// 网络图片
        else {
            if (isDownload) tvDownload.setVisibility(View.VISIBLE);
            else tvDownload.setVisibility(View.GONE);

            tv_share.setVisibility(View.GONE);
        }
        SamplePagerAdapter samplePagerAdapter = new SamplePagerAdapter();
        viewPage.setAdapter(samplePagerAdapter);
        // The listener is added after this call, so the first page gets no onPageSelected
        // callback; that is why curImgPath and curImgUrl are set above.
        viewPage.setCurrentItem(curPos);

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isLoadImg) {
                    curImgPath = imgPaths.get(position);
                    tvCurrentNm.setText(position + 1 + "/" + imgPaths.size());
                } else {
                    curImgUrl = imgUrls.get(position);
                    tvCurrentNm.setText(position + 1 + "/" + imgUrls.size());
                }

                if (!StringUtils.isEmptyList(imgUrls))
                    curImgUrl = imgUrls.get(position);

                // Finds the page by the id set in instantiateItem and resets its zoom to scale 1;
                // the lookup is null when that page is not built.
                if (viewPage.findViewById(position) != null) {
                    PhotoView mPhotoView = (PhotoView) viewPage.findViewById(position);
                    mPhotoView.zoomTo(1, 0, 0);
                }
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

    class SamplePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            // The count follows the same mode switch as initView, so it must match the list the
            // counter uses.
            if (isLoadImg) {
                return imgPaths.size();
            }

            return imgUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup view, int position) {
            // Inflated without attaching; the root must be a FrameLayout because it is cast below.
            imageLayout = LayoutInflater.from(mContext).inflate(R.layout.item_pager_image, view, false);
            PhotoView photoView = new PhotoView(view.getContext());
            // Tapping the container, the PhotoView, the photo or the area around it all finish the
            // activity, so a page has no other tap action.
            imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    /* 让图片以原始比例显示,显示失真，需加 .fitCenter()*/
                    .priority(Priority.HIGH);

            if (isLoadImg) {
                // The file is decoded at full size each time the page is built; a file that cannot
                // be decoded gives a null bitmap.
                photoView.setImageBitmap(BitmapFactory.decodeFile(imgPaths.get(position)));
            } else {
                // Remote entries are relative paths joined to a fixed base URL; Glide loads them
                // asynchronously with fitCenter to keep the aspect ratio.
                String imgUrl = "https://img.photo-cdn.example/" + imgUrls.get(position);
                Glide.with(mContext).load(imgUrl).apply(options)
                        .into(photoView);
            }


            photoView.mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {

                    finish();
                }
            });

            photoView.mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {

                    finish();
                }
            });


            // The position doubles as the view id that onPageSelected and download use to find
            // this page.
            photoView.setId(position);

            ((FrameLayout) imageLayout).removeAllViews();
            ((FrameLayout) imageLayout).addView(photoView, -1, -1);

            view.addView(imageLayout, 0);

            // The returned view is the page key: isViewFromObject compares it by identity and
            // destroyItem removes it.
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

    }


    @OnClick({R.id.tv_download, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_share:
                String imgPath = "";
                if (isLoadImg) {
                    imgPath = curImgPath;
                } else {
                    // In remote mode, the last built page is drawn to a bitmap and written as a
                    // JPEG at quality 100, under a timestamped name in the app's file root.
                    imgPath = UIHelper.getFileRoot(mContext) + File.separator
                            + "creatimg_" + System.currentTimeMillis() + ".jpg";
                    Bitmap bitmap = ImageUtils.getCacheBitmapFromView(imageLayout);
                    try {
                        FileOutputStream out = new FileOutputStream(imgPath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                // In local mode the path is empty only when curImgPath is null or empty;
                // TextUtils.isEmpty covers both and shows a failure toast.
                if (!TextUtils.isEmpty(imgPath)) {
                    Map<String, String> data = new HashMap<>();
                    // In local mode curImgUrl stays null unless a URL list was also supplied.
                    data.put("url", curImgUrl);
                    data.put("imgPath", imgPath);
                    RouterHelper.jump("/share/activity-pic-path", data);
                } else {
                    showToast("分享失败");
                }
                break;

            case R.id.tv_download:

                Bitmap bitmap;
                if (isLoadImg) {
                    // Local mode re-decodes the current file. Remote mode captures the PhotoView
                    // whose id equals the current item.
                    bitmap = BitmapFactory.decodeFile(curImgPath);
                } else {
                    bitmap = ImageUtils.getCacheBitmapFromView(viewPage.findViewById(viewPage.getCurrentItem()));
                }
                ImageUtils.savaBitmapToAlbum(mContext, bitmap);
                showToast("成功保存到相册，请到相册查看");

                break;
        }

    }

}
