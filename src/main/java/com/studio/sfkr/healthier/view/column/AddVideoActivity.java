/*
 * Lets the user compose a video post, upload the video and its cover, attach topics and products,
 * and either publish it or save it as a draft. A picked video goes through onActivityResult to
 * getStsCredentials, which saves a thumbnail JPEG, builds a VOD session and calls upLoadVideo; the
 * upload callback stores the returned id in videoId. A cropped cover is uploaded by uploadImg into
 * coverUrl, and topics move from the overlay panel's myTabs into tabs only through setTags. The
 * fields videoId, coverUrl, tabs and isUpdate are shared by the back-press logic, isTvRight
 * (publish button colour) and publishVideo, which builds the submit request from them. Edit mode
 * starts from an injected editBean or from a draftId whose details are fetched from the server.
 */
package com.studio.sfkr.healthier.view.column;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient;
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.bean.AddProductListResponce;
import com.studio.sfkr.healthier.common.net.support.bean.StsCredentResponce;
import com.studio.sfkr.healthier.common.net.support.bean.SubmitVideoEntity;
import com.studio.sfkr.healthier.common.net.support.bean.Tags;
import com.studio.sfkr.healthier.common.net.support.bean.UpdataResponse;
import com.studio.sfkr.healthier.common.net.support.bean.VideoDetailsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.VideoTabResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserverList;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_AddIntegralDialog;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.ui.UpLoadProgressDialog;
import com.studio.sfkr.healthier.common.util.FileUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.KeyboardUtils;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.TimeUtils;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.column.adapter.MyTabsAdapter;
import com.studio.sfkr.healthier.view.column.adapter.SearchTabsAdapter;
import com.studio.sfkr.healthier.view.common.adapter.base.BaseAdatper;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.SelectionSpec;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Serves as the single click listener for most header and form views through onClick, and as the
 * editor-action listener for the topic search box.
 */
public class AddVideoActivity extends BaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    /**
     * Request codes handed to the pickers and matched in onActivityResult: 3 returns a video, 6
     * returns products, 9 returns a cover image, and 10 returns from the crop step that follows 9.
     */
    public static final int REQUEST_CODE_CHOOSE_VEDIO = 3;
    public static final int REQUEST_CODE_CHOOSE_PRODUCT = 6;
    public static final int REQUEST_CODE_CHOOSE_COVER = 9;

    public static final int PHOTO_REQUEST_CUT = 10;// 结果
    public static final int TAB_REQUEST_CUT = 11;// 结果
    /**
     * 网络变化接收器
     */
    NetWorkStateReceiver netWorkStateReceiver;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.rl_video_upload)
    RelativeLayout tvAddVedio;
    @BindView(R.id.tv_add_hint)
    TextView tvAddHint;
    @BindView(R.id.tv_upload_video_hint)
    TextView tvUploadHint;
    @BindView(R.id.ed_video_title)
    EditText etVedioTitle;
    @BindView(R.id.ll_add_cover)
    LinearLayout tvAddCover;
    @BindView(R.id.ed_video_money)
    EditText ed_video_money;
    @BindView(R.id.rv_my_tab)
    RecyclerView rv_my_tab;
    @BindView(R.id.ed_tab_search)
    EditText ed_tab_search;
    @BindView(R.id.rv_search_tab)
    RecyclerView rv_search_tab;
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    @BindView(R.id.v_bg)
    View v_bg;
    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.tv_video_hint)
    TextView tv_video_hint;
    @BindView(R.id.tv_tabs_hint)
    TextView tv_tabs_hint;
    @BindView(R.id.rv_add_video_content)
    EditText richEdit;
    @BindView(R.id.ll_video_items)
    LinearLayout llItems;
    @BindView(R.id.ll_video_tabs)
    LinearLayout ll_video_tabs;
    @BindView(R.id.rl_video_goods)
    RelativeLayout rl_video_goods;
    @BindView(R.id.rl_video_cover)
    RelativeLayout rl_video_cover;
    @BindView(R.id.rl_video_tab)
    RelativeLayout rl_video_tab;
    @BindView(R.id.iv_deleteCover)
    ImageView ivDeleteCover;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.fl_photo)
    FrameLayout fl_photo;
    @BindView(R.id.sv_add_video)
    NestedScrollView scrollView;
    @BindView(R.id.iv_vedioShow)
    ImageView ivVedioShow;
    @BindView(R.id.iv_deleteVedio)
    ImageView ivDeleteVedio;
    /**
     * Built once in initUploader and embedded in every upload session created later.
     */
    VodHttpClientConfig vodHttpClientConfig;
    /**
     * Rebuilt in getStsCredentials each time a new video upload starts, so it always carries the
     * credentials and file paths for the current video.
     */
    VodSessionCreateInfo vodSessionCreateInfo;
    /**
     * One shared metadata object; initVideoInfo overwrites its fields before each session is built
     * around it.
     */
    SvideoInfo svideoInfo;
    @BindView(R.id.iv_videoBtn)
    ImageView ivVideoBtn;
    /**
     * Filled by the ARouter injector when RouterHelper.inject runs in onCreate; a non-empty value
     * switches the screen to editing a draft and is sent as the submit id.
     */
    @Autowired()
    String draftId;
    /**
     * Used as the submit id only when draftId is empty.
     */
    @Autowired()
    String id;
    /**
     * When passed in, pre-fills the form and marks the screen as editing; getVideoDetails also
     * replaces it with the fetched draft.
     */
    @Autowired
    VideoDetailsResponce editBean;
    private String videoPath;//视频路径
    /**
     * Set only after a video is picked; initVideoViewShow loads the preview thumbnail from it.
     */
    private Uri videoUri;
    private NetApi netApi;
    private UpLoadProgressDialog progressDialog;
    private LayoutInflater layoutInflater;
    /**
     * Selected products; handed back to the product picker so it can show the current choice, and
     * pruned by id when a product row is deleted.
     */
    private ArrayList<AddProductListResponce.ResultBean.ItemsBean> selItemsLis = new ArrayList<>();
    /**
     * Created in initUploader and released in onDestroy, so every upload, pause, resume or cancel
     * happens between those two calls.
     */
    VODSVideoUploadClient vodsVideoUploadClient = null;
    //是否能取消上传
    private boolean canCancle = false;
    //是否暂停上传
    private boolean isPaused = false;
    /**
     * Id of the uploaded video, taken from the upload callback or from editBean.getContent(); an
     * empty value means there is no video, which isTvRight and publishVideo both test.
     */
    private String videoId;
    /**
     * Compared with videoId after an edited post is saved, to decide whether the processing notice
     * is shown.
     */
    private String editvideoId;//编辑时记录之前的视频id
    /**
     * Server-side cover URL from uploadImg or editBean; an empty value means no cover, as the
     * delete-cover click sets it to "".
     */
    private String coverUrl;//封面
    /**
     * Last search query, with all spaces removed before it is sent.
     */
    private String search;
    private A_AddIntegralDialog dialog;
    /**
     * Becomes true on any user change while editing and is never reset; the back-press logic reads
     * it to decide whether to prompt.
     */
    private boolean isUpdate = false;
    //视频标签
    private ArrayList<Tags> tabs = new ArrayList<>();
    /**
     * Topic names being chosen in the overlay panel; the search list enforces a limit of 5, and
     * the names reach tabs only when setTags runs.
     */
    private ArrayList<String> myTabs = new ArrayList<>();
    private MyTabsAdapter myTabsAdapter;
    /**
     * Rows shown in the panel's result list; each row's select flag mirrors whether its tag name
     * is in myTabs.
     */
    private ArrayList<VideoTabResponce.Item> searchTabs = new ArrayList<>();
    private SearchTabsAdapter searchTabsAdapter;
    /**
     * Crop output file: created when a cover image returns and read when the crop result returns,
     * so both steps must reach the same activity instance.
     */
    private File jpgFile;
    private CompositeDisposable manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind views before any field is touched, and injection must fill
        // draftId, id and editBean before init reads them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_video);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        ivBack.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        // The publish button starts grey; isTvRight turns it orange once the form is complete.
        tvRight.setTextColor(getResources().getColor(R.color.color_999999));
        tvTitle.setText("发布视频");
        ivBack.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        rl_video_goods.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        ivDeleteVedio.setOnClickListener(this);
        ivDeleteCover.setOnClickListener(this);
        rl_video_tab.setOnClickListener(this);
        tvUploadHint.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        v_bg.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        // The upload client and its config are created before init runs any form setup.
        initUploader();
        init();
    }

    /**
     * 实例化视频上传调用类
     */
    private void initUploader() {
        // init() on the client has to follow construction before it is used for uploads.
        vodsVideoUploadClient = new VODSVideoUploadClientImpl(getApplicationContext());
        vodsVideoUploadClient.init();
        /*
         * @brief 设置HTTP配置，不调用默认配置
         */
        vodHttpClientConfig = new VodHttpClientConfig.Builder().setMaxRetryCount(2).setConnectionTimeout(15 * 1000).setSocketTimeout(15 * 1000).build();
        svideoInfo = new SvideoInfo();
    }

    @Override
    public void onResume() {
        if (UIHelper.isWifi(mContext)) {
            tvAddHint.setText("当前网络环境为wifi");
        } else {
            tvAddHint.setText("未连接无线网，建议通过wifi上传");
        }
        super.onResume();
    }

    /**
     * Hides the play and delete icons until a video exists, then sets up edit mode, the text
     * watchers and both topic lists.
     */
    private void init() {
        ivVideoBtn.setVisibility(View.GONE);
        ivDeleteVedio.setVisibility(View.GONE);
        progressDialog = new UpLoadProgressDialog(mContext);
        layoutInflater = LayoutInflater.from(mContext);
        // editBean is handled first; if a draftId is also present, the async getVideoDetails
        // result overwrites the form later.
        if (editBean != null) {
            initData();
            tvTitle.setText("编辑视频");
            initVideoViewShow();
        }

        if (!TextUtils.isEmpty(draftId)) {
            tvTitle.setText("编辑视频");
            getVideoDetails();
        }
        // Each edit re-evaluates the publish button colour; in edit mode a title that differs from
        // the original marks the form as changed.
        etVedioTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isTvRight();
                if (editBean != null) {
                    // The form is pre-filled before these watchers are attached, and the async
                    // draft path sets the same text as editBean, so loading an existing post
                    // leaves isUpdate false.
                    if (!editBean.getTitle().equals(s.toString())) {
                        isUpdate = true;
                    }
                }
            }
        });
        // Same rule for the description: recolour the button and mark a change when the text
        // differs from the original introduction.
        richEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isTvRight();
                if (editBean != null) {
                    if (!editBean.getIntroduction().equals(s.toString())) {
                        isUpdate = true;
                    }
                }
            }
        });
        // Wraps chosen topics as chips that flow left to right and onto new rows.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        rv_my_tab.setLayoutManager(flexboxLayoutManager);
        myTabsAdapter = new MyTabsAdapter(myTabs);
        rv_my_tab.setAdapter(myTabsAdapter);
        ed_tab_search.setOnEditorActionListener(this);
        // Tapping a chip removes it, then recomputes every search row's select flag by name so the
        // result list stays in sync.
        myTabsAdapter.setOnItemClickListener(new BaseAdatper.OnItemCLickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                // remove(int) drops the chip at this adapter position, which matches the index in
                // myTabs.
                myTabs.remove(pos);
                myTabsAdapter.notifyDataSetChanged();
                // With no chips left, the empty-state hint replaces the chip list.
                if (myTabs.size() == 0) {
                    rv_my_tab.setVisibility(View.GONE);
                    tv_tabs_hint.setVisibility(View.VISIBLE);
                }
                if (searchTabs.size() > 0) {
                    for (VideoTabResponce.Item bean : searchTabs) {
                        bean.setSelect(false);
                        for (String str : myTabs) {
                            if (str.equals(bean.getTagName())) {
                                bean.setSelect(true);
                                break;
                            }
                        }
                    }
                    searchTabsAdapter.notifyDataSetChanged();
                    rv_search_tab.setVisibility(searchTabs.size() == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });
        rv_search_tab.setLayoutManager(new LinearLayoutManager(mContext));
        searchTabsAdapter = new SearchTabsAdapter(searchTabs);
        rv_search_tab.setAdapter(searchTabsAdapter);
        // Tapping a result row toggles that tag: selected rows are removed from myTabs by name,
        // and unselected ones are added if fewer than 5 names are chosen.
        searchTabsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int pos) {
                if (searchTabs.get(pos).isSelect()) {
                    searchTabs.get(pos).setSelect(false);
                    // remove(Object) drops the first name equal to this row's tag name.
                    myTabs.remove(searchTabs.get(pos).getTagName());
                    myTabsAdapter.notifyDataSetChanged();
                    searchTabsAdapter.notifyDataSetChanged();
                    if (myTabs.size() == 0) {
                        rv_my_tab.setVisibility(View.GONE);
                        tv_tabs_hint.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Example: with 4 names chosen the tap adds a fifth; with 5 chosen it only
                    // shows the "at most 5 topics" toast and nothing changes.
                    if (myTabs.size() < 5) {
                        searchTabs.get(pos).setSelect(true);
                        myTabs.add(searchTabs.get(pos).getTagName());
                        if (myTabs.size() > 0) {
                            // Swaps the hint for the chip list only on the first addition, when
                            // the hint is still visible.
                            if (tv_tabs_hint.getVisibility() == View.VISIBLE) {
                                tv_tabs_hint.setVisibility(View.GONE);
                                rv_my_tab.setVisibility(View.VISIBLE);
                            }
                        }
                        searchTabsAdapter.notifyDataSetChanged();
                        myTabsAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show("最多5个主题");
                    }
                }
            }
        });

    }

    /**
     * Copies the fields of editBean into the form, the tag chips and the shared state, then
     * recolours the publish button once everything is set.
     */
    private void initData() {
        etVedioTitle.setText(editBean.getTitle());
        richEdit.setText(editBean.getIntroduction());
        // May leave tabs null when the bean has no tags; the size check below and later readers
        // test for null.
        tabs = (ArrayList<Tags>) editBean.getTags();
        tv_video_hint.setVisibility(View.VISIBLE);
        // Hint shown and chip row hidden by default; they swap only when at least one tag exists.
        ll_video_tabs.setVisibility(View.GONE);
        if (tabs != null && tabs.size() > 0) {
            // Clearing first keeps chips from doubling when this runs again after getVideoDetails.
            ll_video_tabs.removeAllViews();
            for (int i = 0; i < tabs.size(); i++) {
                String tabname = tabs.get(i).getName();
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_tabs, null);
                TextView item_tabs_name = (TextView) inflate.findViewById(R.id.item_tabs_name);
                ImageView item_tabs_error = (ImageView) inflate.findViewById(R.id.item_tabs_error);
                item_tabs_name.setText(tabname);
                item_tabs_error.setVisibility(View.GONE);
                ll_video_tabs.addView(inflate);
            }
            ll_video_tabs.setVisibility(View.VISIBLE);
            tv_video_hint.setVisibility(View.GONE);
        }
        // The post's content field holds the video id; storing a copy lets later code tell whether
        // the video was replaced.
        videoId = editBean.getContent();
        editvideoId = videoId;
        // The video is already on the server, so there is no in-progress upload for delectVideo to
        // cancel.
        canCancle = false;
        coverUrl = editBean.getCoverImageUrl();
        if (!TextUtils.isEmpty(coverUrl)) {
            fl_photo.setVisibility(View.VISIBLE);
            // A cover value containing "http" is loaded as is; any other value is treated as a
            // relative path and prefixed with a fixed image host.
            ImageLoaderUtils.getInstance().loadImage(mContext, ivPhoto, coverUrl.contains("http") ? coverUrl : "https://img.vendor.example/" + coverUrl, "240_135");
            tvAddCover.setVisibility(View.GONE);
            ivDeleteCover.setVisibility(View.VISIBLE);
        }
        isTvRight();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below except a successful crop reads from data. Any other result with no
        // intent returns early and changes nothing.
        if (data == null && !(requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK)) {
            return;
        }
        // Off Wi-Fi the user must confirm before the upload starts; on Wi-Fi the upload starts at
        // once.
        if (requestCode == REQUEST_CODE_CHOOSE_VEDIO) {
            //选择视频返回
            if (!UIHelper.isWifi(mContext)) {
                // Closes any dialog that is already open before a new prompt is shown.
                dismissDialog();
                if (UIHelper.isNetworkConnected(mContext)) {

                    showSimpleAlertDialog("提示", "wifi已断开是否继续上传", true, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog();
                        }
                    }, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // videoPath must be set before getStsCredentials, whose async callback
                            // builds the thumbnail and session from it; videoUri must be set
                            // before initVideoViewShow reads it.
                            videoPath = Matisse.obtainPathResult(data).get(0);
                            initVideoInfo(videoPath);
                            getStsCredentials(false);
                            videoUri = Matisse.obtainResult(data).get(0);
                            initVideoViewShow();
                            dismissDialog();
                        }
                    });
                } else {
                    // With no network at all the picked video is dropped and nothing is uploaded.
                    showToast("当前网络已断开");
                }
                tvAddHint.setText("未连接无线网，建议通过wifi上传");
            } else {
                tvAddHint.setText("当前网络环境为wifi");
                videoPath = Matisse.obtainPathResult(data).get(0);
                initVideoInfo(videoPath);
                getStsCredentials(false);
                videoUri = Matisse.obtainResult(data).get(0);
                initVideoViewShow();
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_PRODUCT) {
            //选择产品返回
            selItemsLis = data.getParcelableArrayListExtra("selItem");
            // Rows are cleared and hidden first, so the new result replaces all old rows and the
            // section reappears only if the list is not empty.
            llItems.setVisibility(View.GONE);
            llItems.removeAllViews();
            if (!StringUtils.isEmptyList(selItemsLis)) {
                for (AddProductListResponce.ResultBean.ItemsBean bean : selItemsLis) {
                    View view = layoutInflater.inflate(R.layout.item_video_product, null);
                    // The row's tag holds the product id; publishVideo reads these tags as the
                    // product ids it submits, and the delete handler matches on them.
                    view.setTag(bean.getId());
                    ImageView ivDelete = view.findViewById(R.id.iv_delete);
                    // The delete icon keeps a reference to its own row, so one listener can find
                    // which row and which id to remove.
                    ivDelete.setTag(view);
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            View llInfo = (View) v.getTag();
                            // Removes every selected product with that id, not just the first.
                            Iterator<AddProductListResponce.ResultBean.ItemsBean> it = selItemsLis.iterator();
                            while (it.hasNext()) {
                                if (it.next().getId().equals(llInfo.getTag())) {
                                    it.remove();
                                }
                            }
                            llItems.removeView(llInfo);
                            if (llItems.getChildCount() == 0) {
                                llItems.setVisibility(View.GONE);
                            }
                        }
                    });
                    ImageView ivImage = view.findViewById(R.id.iv_product_img);
                    TextView tvStatus = view.findViewById(R.id.tv_product_status);
                    TextView tvName = view.findViewById(R.id.tv_product_name);
                    TextView tvPrice = view.findViewById(R.id.tv_product_price);
                    TextView tvInfo = view.findViewById(R.id.tv_product_content);
                    String imgs = bean.getImgs();
                    //商品图片
                    if (imgs.contains("|")) {
                        String[] imgArr = imgs.split("\\|");
                        if (imgArr != null && imgArr.length > 0) {
                            imgs = imgArr[0];
                        }
                    }
                    ImageLoaderUtils.getInstance().loadImage(mContext, ivImage, imgs, "230");
                    tvStatus.setVisibility(View.GONE);
                    tvName.setText(bean.getName());
                    tvPrice.setText(StringUtils.moneyFormat(bean.getPriceInYuan()));
                    tvInfo.setText(bean.getDescription());
                    // Only 5 rows are shown; on the sixth product the loop shows a toast and
                    // stops, and since publishVideo reads ids from rows, only those 5 are
                    // submitted.
                    if (llItems.getChildCount() < 5) {
                        llItems.addView(view);
                    } else {
                        showToast("最多选择5个商品哦");
                        break;
                    }
                }
                llItems.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_COVER) {
            //选择封面并裁切照片
            String path = FileUtils.getInst().getPhotoSavedPath() + "/" + TimeUtils.dtFormat(new Date(), "yyyyMMddHHmmss");
            jpgFile = ImageUtils.getImageSaveFile(path, false);
            Uri photoUri = Matisse.obtainResult(data).get(0);
            // Hands the image to a system crop activity that writes a 16:9-aspect, 344×172 JPEG
            // into jpgFile instead of returning a bitmap in the intent.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(photoUri, "image/*");
            intent.putExtra("aspectX", 16);
            intent.putExtra("aspectY", 9);
            // outputX输出图像的宽度
            intent.putExtra("outputX", 344);
            intent.putExtra("outputY", 172);
            intent.putExtra("output", Uri.fromFile(jpgFile));
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);//取消人脸识别功能
            // The chooser lets the user pick which crop app to use; its result comes back with
            // PHOTO_REQUEST_CUT.
            startActivityForResult(Intent.createChooser(intent, "裁剪图片"), PHOTO_REQUEST_CUT);
        } else if (requestCode == PHOTO_REQUEST_CUT) {
            // Uploads whatever the crop step wrote to jpgFile; the loading indicator stays up
            // until the uploadImg callback hides it.
            showLoadding(true);
            uploadImg(jpgFile);
        }
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Every request in this class goes through this API object.
        this.netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    /**
     * Loads a draft by draftId, replaces editBean with it and pre-fills the form; the video
     * preview appears only when the draft already has a video id.
     */
    public void getVideoDetails() {
        netApi.getVideoDetails(draftId, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<VideoDetailsResponce>() {
                    @Override
                    public void onNextSuccess(VideoDetailsResponce responce) {
                        if (responce != null) {
                            editBean = responce;
                            if (!StringUtils.isEmpty(editBean.getContent())) {
                                initVideoViewShow();
                            }
                            initData();
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showToast(error.getMessage());
                    }
                });
    }

    /**
     * 上传封面图片
     */
    private void uploadImg(final File file) {
        // Uploads the cropped file; on success the returned URL goes into coverUrl, while the
        // preview shows the local file rather than the remote image.
        netApi.uploadImg(file.getAbsolutePath())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<UpdataResponse>() {
                    @Override
                    public void onNextSuccess(UpdataResponse responce) {
                        showLoadding(false);
                        UpdataResponse.ResultBean resultBean = responce.getResult();
                        if (resultBean != null) {
                            coverUrl = resultBean.getImgUrl();
                            fl_photo.setVisibility(View.VISIBLE);
                            ivPhoto.setImageURI(Uri.fromFile(file));
                            tvAddCover.setVisibility(View.GONE);
                            ivDeleteCover.setVisibility(View.VISIBLE);
                            isTvRight();
                            isUpdate = true;
                        } else {
                            // A response with no result goes through the same path as a network
                            // error: the timeout toast is shown and loading is hidden, and that
                            // handler does not read its argument.
                            onErrorHappend(null);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showToast("上传超时，请重新选择");
                        showLoadding(false);
                    }
                });
    }

    /**
     * Has two modes: with true, the upload SDK reports an expired token and only the live client's
     * token is refreshed, with no loading indicator; with false, a new video is starting, so a
     * thumbnail and session are built and the upload begins.
     */
    private void getStsCredentials(final boolean isRefreshSTSToken) {
        if (!isRefreshSTSToken) {
            showLoadding(true);
        }
        netApi.getStsCredentials().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<StsCredentResponce>() {
                    @Override
                    public void onNextSuccess(StsCredentResponce responce) {
                        showLoadding(false);
                        StsCredentResponce.ResultBean bean = responce.getResult();
                        if (bean != null) {
                            if (isRefreshSTSToken) {
                                vodsVideoUploadClient.refreshSTSToken(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getExpiration());
                            } else {
                                // The full-screen thumbnail of the picked video is saved as a JPEG
                                // and uploaded as the video's image together with it.
                                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
                                String imagePath = bitmapToStringPath(AddVideoActivity.this, bitmap);
                                vodSessionCreateInfo = new VodSessionCreateInfo.Builder()
                                        .setImagePath(imagePath)
                                        .setVideoPath(videoPath)
                                        .setAccessKeyId(bean.getAccessKeyId())
                                        .setAccessKeySecret(bean.getAccessKeySecret())
                                        .setSecurityToken(bean.getSecurityToken())
                                        .setRequestID("")
                                        .setExpriedTime(bean.getExpiration())
                                        .setIsTranscode(true)
                                        .setSvideoInfo(svideoInfo)
                                        .setVodHttpClientConfig(vodHttpClientConfig)
                                        .build();
                                // Upload starts only after the session holds fresh credentials and
                                // both file paths.
                                upLoadVideo();
                            }
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        showLoadding(false);
                        // A credential failure resets the video area and clears videoId, so the
                        // user must pick the video again.
                        initVideoViewHide();
                        showToast("网络错误");
                    }
                });

    }

    /**
     * 把图片保存为本地jpg文件
     *
     * @param bitmap 传入Bitmap对象
     * @return 文件路径，保存失败时为null
     */
    private static String bitmapToStringPath(Context mContext, Bitmap bitmap) {
        // 首先保存图片
        String storePath = "";
        // Uses a fixed folder on external storage when it is mounted, and the app's private files
        // folder otherwise.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            storePath = "/sdcard/dskgxt/pic/";
        } else {
            storePath = mContext.getApplicationContext().getFilesDir()
                    .getAbsolutePath()
                    + "/dskgxt/pic/";
        }

        // A random UUID name keeps each saved thumbnail from overwriting an earlier one.
        File appDir = new File(storePath + UUID.randomUUID().toString() + ".jpg");
        try {
            if (!appDir.exists()) {
                appDir.getParentFile().mkdirs();
                appDir.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(appDir);
            // Quality 100 is the highest JPEG quality; the file is flushed and closed before its
            // path is returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return appDir.getAbsolutePath();
    }

    //刷新进度条
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                Bundle data = (Bundle) msg.obj;
                long uploadedSize = data.getLong("uploadedSize");
                long totalSize = data.getLong("totalSize");
                // Multiplies before dividing so the integer percentage stays exact, e.g.
                // 30,000,000 of 120,000,000 bytes gives 25.
                int progress = (int) (uploadedSize * 100 / totalSize);
                progressDialog.changeProgress(uploadedSize, totalSize, progress);
            }
        }
    };

    Handler handlers = new Handler();
    /**
     * Dismisses the points dialog and then ends the screen: a saved draft finishes at once, a new
     * publish or an edited post with a replaced video first shows the processing notice, and edits
     * report RESULT_OK to the caller.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dialog.dismiss();
            if (editBean != null) {
                setResult(RESULT_OK);
                if (isSaveDraft) {
                    finish();
                } else if (!videoId.equals(editvideoId)) {
                    showSimpleAlertDialog("",
                            "视频上传后需要处理0-5分钟后才能正式发布，正式发布后才能看到哦",
                            false,
                            "知道了",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismissDialog();
                                    finish();
                                }
                            });
                } else {
                    finish();
                }
            } else if (!isSaveDraft) {
                showSimpleAlertDialog("",
                        "视频上传后需要处理0-5分钟后才能正式发布，正式发布后才能看到哦",
                        false,
                        "知道了",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                                finish();
                            }
                        });
            } else {
                finish();
            }
        }
    };

    /**
     * 上传视频和封面图
     */
    private void upLoadVideo() {
        // canCancle becomes true here, so delectVideo will cancel this upload while it runs.
        progressDialog.show();
        canCancle = true;
        vodsVideoUploadClient.uploadWithVideoAndImg(vodSessionCreateInfo, new VODSVideoUploadCallback() {
            @Override
            public void onUploadSucceed(String videoId, String imageUrl) {
                progressDialog.dismiss();
                // The qualified field name is needed because the parameter has the same name as
                // the field.
                AddVideoActivity.this.videoId = videoId;
                isPaused = false;
                isTvRight();
                // A finished upload counts as a change, so backing out of an edit will prompt.
                isUpdate = true;
            }

            @Override
            public void onUploadFailed(String s, String s1) {
                progressDialog.dismiss();
                showToast("上传失败");
                // A failed upload clears the preview and videoId so the user can pick again.
                initVideoViewHide();
            }

            @Override
            public void onUploadProgress(long uploadedSize, long totalSize) {
                // Progress values are packed into a Bundle and sent to handler so the dialog is
                // updated on its thread.
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                bundle.putLong("uploadedSize", uploadedSize);
                bundle.putLong("totalSize", totalSize);
                message.obj = bundle;
                handler.sendMessage(message);
            }

            @Override
            public void onSTSTokenExpried() {
                // Fetches fresh credentials and hands them to the running client rather than
                // starting a new session.
                getStsCredentials(true);
            }

            @Override
            public void onUploadRetry(String s, String s1) {
            }

            @Override
            public void onUploadRetryResume() {

            }
        });
    }

    /**
     * 暂停和重新上传信息
     */
    public void stopUpload(boolean isPaused) {
        // true pauses the current upload and false resumes it.
        if (isPaused) {
            vodsVideoUploadClient.pause();
        } else {
            vodsVideoUploadClient.resume();
        }
    }

    /**
     * 发布视频或保存草稿
     */
    private boolean isSaveDraft = false;

    /**
     * Publishing checks, in order, video, title, description, cover and topics, and stops with a
     * toast at the first one missing; saving a draft skips all checks, so a partial form can be
     * stored.
     */
    private void publishVideo(boolean isSaveDraft) {
        this.isSaveDraft = isSaveDraft;
        if (!isSaveDraft) {
            if (TextUtils.isEmpty(videoId)) {
                showToast("请上传视频");
                return;
            }
            if (TextUtils.isEmpty(etVedioTitle.getText().toString())) {
                showToast("请输入视频标题");
                return;
            }
            if (TextUtils.isEmpty(richEdit.getText().toString())) {
                showToast("请输入视频描述");
                return;
            }
            if (TextUtils.isEmpty(coverUrl)) {
                showToast("请选择视频封面");
                return;
            }
            // Checks the committed tabs, not myTabs, so topics picked in the panel count only
            // after tv_sure runs setTags.
            if (tabs == null || tabs.size() == 0) {
                showToast("至少选择一个主题");
                return;
            }
        }
        List<String> items = new ArrayList<>();
        // Product ids come from the visible rows' tags, so at most 5 are sent and deleted rows are
        // left out.
        if (llItems.getChildCount() > 0) {
            for (int i = 0; i < llItems.getChildCount(); i++) {
                View view = llItems.getChildAt(i);
                items.add((String) view.getTag());
            }
        }
        SubmitVideoEntity data = new SubmitVideoEntity();
        data.setCoverImageUrl(coverUrl);
        // Draft and publish send different status codes, 0 and 2.
        if (isSaveDraft) {
            data.setPublishStatus(0);
        } else {
            data.setPublishStatus(2);
        }
        data.setMaterialKind(8);
        data.setTitle(etVedioTitle.getText().toString());
        data.setContent(videoId);
        data.setIntroduction(richEdit.getText().toString());
        data.setTags(tabs);
        data.setProductIds(items);
        // A draft id takes precedence over id; with neither, the request has no id.
        if (!TextUtils.isEmpty(draftId)) {
            data.setId(draftId);
        } else if (!TextUtils.isEmpty(id)) {
            data.setId(id);
        }
        showLoadding(true);
        netApi.submitCollegeVideo(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<VideoDetailsResponce>() {
                    @Override
                    public void onNextSuccess(VideoDetailsResponce responce) {
                        showLoadding(false);
                        UIHelper.hideSoftInputMethod(etVedioTitle);
                        // In this branch isSaveDraft is true, so every path ends in finish(); only
                        // the edit path sets RESULT_OK first.
                        if (isSaveDraft) {
                            showToast("保存成功");
                            if (editBean != null) {
                                setResult(RESULT_OK);
                                if (isSaveDraft) {
                                    finish();
                                } else {
                                    if (!videoId.equals(editvideoId)) {
                                        showSimpleAlertDialog("",
                                                "视频上传后需要处理0-5分钟后才能正式发布，正式发布后才能看到哦",
                                                false,
                                                "知道了",
                                                new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dismissDialog();
                                                        finish();
                                                    }
                                                });
                                    } else {
                                        finish();
                                    }
                                }
                            } else {
                                if (!isSaveDraft) {
                                    showSimpleAlertDialog("",
                                            "视频上传后需要处理0-5分钟后才能正式发布，正式发布后才能看到哦",
                                            false,
                                            "知道了",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dismissDialog();
                                                    finish();
                                                }
                                            });
                                } else {
                                    finish();
                                }
                            }
                        } else {
                            // A successful publish opens the detail page of the returned post id
                            // and closes this screen.
                            RouterHelper.jumpToVideoDetails(responce.getId(), true);
                            showToast("发布成功");
                            finish();
                        }

                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        // Only hides the loading indicator; the form stays as it was so the user
                        // can retry.
                        showLoadding(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the subscription container and drops the API object when the screen is
        // destroyed.
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
        //检测是否处于显示状态，如果是就让他消失
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // Frees the upload client created in initUploader.
        vodsVideoUploadClient.release();
    }

    /**
     * 取消上传和删除视频
     */
    public void delectVideo() {
        // Cancels only an upload started in this session, since canCancle is false for a video
        // loaded from an existing post.
        if (canCancle) {
            //取消上传任务
            vodsVideoUploadClient.cancel();
        }
        // Clears the preview and videoId in every case, so the post no longer counts as having a
        // video.
        initVideoViewHide();
    }


    private void initVideoInfo(String path) {
        // Names the upload after the file, e.g. /x/clip.mp4 gives the title "clip.mp4", with an
        // empty description and category 1.
        File file = new File(path);
        svideoInfo.setTitle(file.getName());
        svideoInfo.setDesc("");
        svideoInfo.setCateId(1);
    }

    /**
     * 显示截取频首图
     */
    private void initVideoViewShow() {
        // Loads a thumbnail of videoUri through the image engine of a freshly reset Matisse
        // selection spec, then swaps the add area for the play and delete icons.
        SelectionSpec.getCleanInstance()
                .imageEngine.loadThumbnail(mContext, 1000, new BitmapDrawable(),
                ivVedioShow, videoUri);
        tvAddVedio.setVisibility(View.GONE);
        ivVideoBtn.setVisibility(View.VISIBLE);
        ivDeleteVedio.setVisibility(View.VISIBLE);
    }

    /**
     * 清空显示
     */
    private void initVideoViewHide() {
        // Passing a null uri clears the preview; resetting videoId to "" makes isTvRight and
        // publishVideo treat the post as having no video.
        SelectionSpec.getCleanInstance().imageEngine.loadThumbnail(mContext, 1000, new BitmapDrawable(),
                ivVedioShow, null);
        ivVideoBtn.setVisibility(View.GONE);
        ivDeleteVedio.setVisibility(View.GONE);
        tvAddVedio.setVisibility(View.VISIBLE);
        videoId = "";
        isPaused = false;
    }

    /**
     * 网络变化监听
     */
    class NetWorkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Leaving Wi-Fi while still connected pauses the upload and asks whether to go on;
            // losing all connectivity pauses it, marks it paused and clears the preview.
            if (!UIHelper.isWifi(context)) {
                dismissDialog();
                if (UIHelper.isNetworkConnected(mContext)) {
                    vodsVideoUploadClient.pause();
                    showSimpleAlertDialog("提示", "wifi已断开是否继续上传", true, "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel keeps the upload paused and resets the video area, so videoId
                            // is cleared and the user must pick the video again.
                            isPaused = true;
                            vodsVideoUploadClient.pause();
                            initVideoViewHide();
                            progressDialog.dismiss();
                            dismissDialog();
                        }
                    }, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Confirm resumes only when isPaused is already true, showing the
                            // progress dialog and preview again.
                            if (isPaused) {
                                //上传暂停时恢复上传
                                if (progressDialog != null && !progressDialog.isShowing()) {
                                    progressDialog.show();
                                }
                                vodsVideoUploadClient.resume();
                                initVideoViewShow();
                                isPaused = false;
                            }
                            dismissDialog();
                        }
                    });
                } else {
                    showToast("当前网络已断开");
                    vodsVideoUploadClient.pause();
                    isPaused = true;
                    initVideoViewHide();
                    progressDialog.dismiss();
                    dismissDialog();
                }

            } else {
                //链接wifi
                if (isPaused) {
                    //上传暂停时恢复上传
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    vodsVideoUploadClient.resume();
                    initVideoViewShow();
                    isPaused = false;
                }
                dismissDialog();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // With nothing entered at all, back simply closes the screen without any prompt.
                if (TextUtils.isEmpty(etVedioTitle.getText().toString()) && TextUtils.isEmpty(coverUrl) && TextUtils.isEmpty(ed_video_money.getText().toString()) && TextUtils.isEmpty(richEdit.getText().toString()) && TextUtils.isEmpty(videoId)
                        && llItems.getChildCount() <= 0 && ll_video_tabs.getChildCount() <= 0) {
                    finish();
                    return;
                }
                /**
                 * 问题：用户编辑已经发布的视频，然后在取消视频
                 * 1.当用户有修改时提示用户是否放弃修改
                 * 2.是否直接退出。
                 */
                if (editBean == null || (!TextUtils.isEmpty(draftId))) {
                    if (!TextUtils.isEmpty(draftId) && !isUpdate) {
                        finish();
                        return;
                    }
                    new ActionSheetDialog(this)
                            .builder()
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .addSheetItem("保存草稿", ActionSheetDialog.SheetItemColor.Gray,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // Saving as draft skips validation; its response
                                            // callback closes the screen.
                                            publishVideo(true);
                                            dismissDialog();
                                        }
                                    })
                            .addSheetItem("不保存", ActionSheetDialog.SheetItemColor.Gray,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            dismissDialog();
                                            finish();
                                        }
                                    })
                            .show();
                } else {
                    if (isUpdate) {
                        showSimpleAlertDialog("提示", "您有修改尚未保存，是否放弃当前变更？", true, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                            }
                        }, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissDialog();
                                finish();
                            }
                        });
                    } else {
                        finish();
                    }
                }
                break;
            case R.id.rl_video_tab:
                // Opens the panel seeded with the committed tag names; this counts as a change
                // even if the user confirms the same tags.
                ArrayList<String> tabsName = new ArrayList<>();
                if (tabs != null) {
                    for (Tags bean : tabs) {
                        tabsName.add(bean.getName());
                    }
                }
                showTabDialog(tabsName);
                isUpdate = true;
                break;
            case R.id.rl_video_goods:
                // Opens the product picker with the current selection; its result arrives as
                // REQUEST_CODE_CHOOSE_PRODUCT.
                RouterHelper.jumpToSelectProduct("/add/product",this, selItemsLis, REQUEST_CODE_CHOOSE_PRODUCT);
                isUpdate = true;
                break;
            case R.id.tv_upload_video_hint:
                RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/contents/help-video");
                break;
            case R.id.tv_sure:
                // Confirms the panel's choice into tabs and the chip row.
                setTags();
                break;
            case R.id.v_bg:
                // Tapping the dimmed background closes the panel without committing, so the edits
                // to myTabs are reset the next time it opens.
                rl_dialog.setVisibility(View.GONE);
                break;
            case R.id.iv_deleteCover:
                // Clearing coverUrl makes publishing require a new cover; the grey button follows
                // the same rule as isTvRight.
                coverUrl = "";
                ivDeleteCover.setVisibility(View.GONE);
                ImageLoaderUtils.getInstance().loadImage(mContext, ivPhoto, coverUrl, "240_135");
                fl_photo.setVisibility(View.GONE);
                tvAddCover.setVisibility(View.VISIBLE);
                tvRight.setTextColor(getResources().getColor(R.color.color_999999));
                isUpdate = true;
                break;
            case R.id.tv_right:
                publishVideo(false);
                break;
            case R.id.iv_deleteVedio:
                delectVideo();
                tvRight.setTextColor(getResources().getColor(R.color.color_999999));
                isUpdate = true;
                break;
        }
    }
    /**
     * Both picker areas first ask for external storage write permission; each picker allows a
     * single item.
     */
    @OnClick({R.id.rl_video_cover,R.id.rl_video_upload})
    public void onViewClicked(final View view) {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            switch (view.getId()) {
                                case R.id.rl_video_upload:
                                    // The video picker does not open while the topic panel is
                                    // visible.
                                    if (rl_dialog.getVisibility() == View.VISIBLE) {
                                        return;
                                    }
                                    Matisse.from(AddVideoActivity.this)
                                            .choose(MimeType.ofVideo(), true)
                                            .theme(R.style.Matisse_Zhihu)
                                            .countable(false)
                                            .maxSelectable(1)
                                            .imageEngine(new PicassoEngine())
                                            .forResult(REQUEST_CODE_CHOOSE_VEDIO);
                                    break;
                                case R.id.rl_video_cover:
                                    Matisse.from(AddVideoActivity.this)
                                            .choose(MimeType.ofImage(), true)
                                            .theme(R.style.Matisse_Zhihu)
                                            .countable(false)
                                            .maxSelectable(1)
                                            .imageEngine(new PicassoEngine())
                                            .forResult(REQUEST_CODE_CHOOSE_COVER);
                                    break;
                            }

                        } else {
                            showToast("权限请求被拒绝");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Turns the publish button grey, then orange only when a video id, title, description and
     * cover are all present; topics are not checked here, and publishVideo checks them separately.
     */
    public void isTvRight() {
        tvRight.setTextColor(getResources().getColor(R.color.color_999999));
        if (TextUtils.isEmpty(videoId)) {
            return;
        }
        if (TextUtils.isEmpty(etVedioTitle.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(richEdit.getText().toString())) {
            return;
        }
        if (TextUtils.isEmpty(coverUrl)) {
            return;
        }
        tvRight.setTextColor(getResources().getColor(R.color.color_FE7815));
    }

    /**
     * 显示主题选择
     *
     * @param tabsName
     */
    private void showTabDialog(ArrayList<String> tabsName) {
        // Runs only when the panel is hidden, so repeated taps do not reset the choices the user
        // is making.
        if (rl_dialog.getVisibility() == View.GONE) {
            rl_dialog.setVisibility(View.VISIBLE);
            // The working list starts from the committed names each time the panel opens, and the
            // search box and results start empty until the recommendations arrive.
            myTabs.clear();
            if (tabsName != null && tabsName.size() > 0) {
                myTabs.addAll(tabsName);
            }
            myTabsAdapter.notifyDataSetChanged();
            tv_tabs_hint.setVisibility(myTabs.size() == 0 ? View.VISIBLE : View.GONE);
            rv_my_tab.setVisibility(myTabs.size() == 0 ? View.GONE : View.VISIBLE);
            ed_tab_search.setText("");
            searchTabs.clear();
            searchTabsAdapter.notifyDataSetChanged();
            setTJ();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key triggers a query; the event is consumed even when the box is empty.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //搜索
            search = ed_tab_search.getText().toString();
            if (!StringUtils.isEmpty(search)) {
                // Removes every space, e.g. "sleep tips" becomes "sleeptips".
                search = search.replaceAll(" ", "");
                KeyboardUtils.hideSoftInput(this);
                getSearchTabs(search);
            }
            return true;
        }
        return false;
    }

    /**
     * 搜索数据
     *
     * @param tagname
     */
    private void getSearchTabs(String tagname) {
        // Replaces the result list with the tags that match the query; errors leave the list as it
        // was.
        netApi.getVideoTag(tagname, 0, 1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<VideoTabResponce>() {
                    @Override
                    public void onNextSuccess(VideoTabResponce responce) {
                        searchTabs.clear();
                        if (responce != null) {
                            if (!StringUtils.isEmptyList(responce.getItems())) {
                                searchTabs.addAll(responce.getItems());
                            } else {
                                // When nothing matches, a single "其他" (other) row is offered so
                                // the user can still pick a topic.
                                VideoTabResponce.Item item = new VideoTabResponce.Item();
                                item.setTagName("其他");
                                searchTabs.add(item);
                            }
                            // Marks each row selected when its name is already in myTabs.
                            if (myTabs.size() > 0) {
                                for (VideoTabResponce.Item bean : searchTabs) {
                                    bean.setSelect(false);
                                    for (String str : myTabs) {
                                        if (str.equals(bean.getTagName())) {
                                            bean.setSelect(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            rv_search_tab.setVisibility(searchTabs.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                        searchTabsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                    }
                });
    }

    /**
     * 设置标签 并显示
     */
    private void setTags() {
        // Commits the panel: tabs is rebuilt from myTabs as new tag objects, and the chip row is
        // redrawn from it.
        KeyboardUtils.hideSoftInput(this);
        rl_dialog.setVisibility(View.GONE);
        tabs = new ArrayList<>();
        for (String tagname : myTabs) {
            Tags tag = new Tags("0", tagname, 0);
            tabs.add(tag);
        }
        tv_video_hint.setVisibility(View.VISIBLE);
        ll_video_tabs.setVisibility(View.GONE);
        // With no names chosen, the hint is shown and the chip row is hidden instead of being
        // rebuilt.
        if (tabs.size() > 0) {
            ll_video_tabs.removeAllViews();
            for (int i = 0; i < tabs.size(); i++) {
                String tabname = tabs.get(i).getName();
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_tabs, null);
                TextView item_tabs_name = (TextView) inflate.findViewById(R.id.item_tabs_name);
                ImageView item_tabs_error = (ImageView) inflate.findViewById(R.id.item_tabs_error);
                item_tabs_name.setText(tabname);
                item_tabs_error.setVisibility(View.GONE);
                ll_video_tabs.addView(inflate);
            }
            ll_video_tabs.setVisibility(View.VISIBLE);
            tv_video_hint.setVisibility(View.GONE);
        }
    }

    /**
     * 推荐主题
     */
    private void setTJ() {
        // Fills the panel with recommended tags when it opens and marks those already chosen; a
        // failure is only logged.
        netApi.getTagRecommend(100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserverList<VideoTabResponce>() {
                    @Override
                    public void onNextSuccess(VideoTabResponce responce) {
                        if (responce != null) {
                            searchTabs.clear();
                            if (!StringUtils.isEmptyList(responce.getItems())) {
                                searchTabs.addAll(responce.getItems());
                            }
                            if (myTabs.size() > 0) {
                                for (VideoTabResponce.Item bean : searchTabs) {
                                    bean.setSelect(false);
                                    for (String str : myTabs) {
                                        if (str.equals(bean.getTagName())) {
                                            bean.setSelect(true);
                                            break;
                                        }
                                    }
                                }
                            }
                            searchTabsAdapter.notifyDataSetChanged();
                            rv_search_tab.setVisibility(searchTabs.size() == 0 ? View.GONE : View.VISIBLE);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult error) {
                        Log.e("Tag", error.getDetails());
                    }
                });
    }
}
