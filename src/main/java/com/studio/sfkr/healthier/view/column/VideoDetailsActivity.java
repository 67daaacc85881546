/*
 * Shows the details page for one video: the Aliyun player view plays it, and the page lists its
 * title, tags, introduction and author, with share, copy, edit, delete and pin actions. Each
 * resume reloads the details and a mini-program code resource. A successful details load stores
 * the response in editBean and the share map, then requests STS credentials so the player can be
 * given a vid and cover. The id and VideoType fields come from the intent through router injection
 * in onCreate, and onNewIntent replaces id when the instance is reused. Network calls subscribe on
 * the io scheduler and deliver to the main thread, and orientation changes resize the player
 * between a 16:9 portrait box and full screen.
 */
package com.studio.sfkr.healthier.view.column;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.view.choice.AlivcShowMoreDialog;
import com.aliyun.vodplayerview.view.control.ControlView;
import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.aliyun.vodplayerview.view.more.SpeedValue;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.gyf.immersionbar.ImmersionBar;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.engine.ImageLoaderUtils;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UrlFormater;
import com.studio.sfkr.healthier.common.net.support.bean.StringResponse;
import com.studio.sfkr.healthier.common.net.support.bean.StsCredentResponce;
import com.studio.sfkr.healthier.common.net.support.bean.Tags;
import com.studio.sfkr.healthier.common.net.support.bean.VideoDetailsResponce;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.common.ui.ShowMoreView;
import com.studio.sfkr.healthier.common.ui.TagLayout;
import com.studio.sfkr.healthier.common.util.CleanLeakUtils;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.ScreenStatusController;
import com.studio.sfkr.healthier.common.util.ShareDialog;
import com.studio.sfkr.healthier.common.util.StringUtils;
import com.studio.sfkr.healthier.common.util.ToastUtil;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mContext, showToast, showLoadding and the alert dialog helpers used here are not declared in
 * this class and come from BaseActivity.
 */
public class VideoDetailsActivity extends BaseActivity {
    AliyunVodPlayerView mAliyunVodPlayerView;
    LinearLayout llBottomBtn;
    LinearLayout ll_edit;
    LinearLayout ll_delete;
    TextView tv_top;
    TextView tvVideoTitle;
    TagLayout tag_text;
    TextView tvVideoDec;
    TextView tvVideoMoney;
    LinearLayout btn_nutritionist;
    TextView tv_nutritionist_name;
    TextView tv_nutritionist_content;
    ImageView tv_nutritionist_level;
    ImageView img_nutritionist_icon;
    ImageView tv_nutritionist_zhuan;
    /**
     * Video id sent with every details, share, edit, delete and pin request; it is set from the
     * "id" extra by injection and replaced in onNewIntent.
     */
    @Autowired(name = "id")
    String id;
    /**
     * Passed to the details request; when false, getVideoDetails hides the edit and delete entries
     * before loading. It stays false if the extra is missing, because injection uses the current
     * value as the default.
     */
    @Autowired(name = "VideoType")
    boolean VideoType;

    LinearLayout llItems;
    LinearLayout llSuggestItems;

    View v_bar;
    LinearLayout ll_content;
    LinearLayout ll_nodata;

    /**
     * Result string of the mini-program code request, set only when that request returns a
     * response; the ll_share action appends it to the image host to form the share url.
     */
    private String HealthManagerUrl;
    private NetApi netApi;
    /**
     * Created in setupActivityComponent and disposed and nulled in onDestroy.
     */
    private CompositeDisposable manager;
    /**
     * Started in onCreate and stopped at the end of onDestroy; both of its listener callbacks are
     * empty.
     */
    private ScreenStatusController mScreenStatusController = null;
    private LayoutInflater layoutInflater;
    /**
     * Request code for the edit screen; onActivityResult reloads the details only when that screen
     * returns RESULT_OK with this code.
     */
    public static final int REQUEST_CODE_FOR_REFRESH = 102;
    private WeixinShareReceiver wxReceiver;
    private ShareDialog shareDialog;
    /**
     * Holds the keys title, desc, img and url, which getVideoDetails fills and sendToWX and
     * copyText read; it stays empty until a details load succeeds.
     */
    private Map<String, String> map = new HashMap<>();//分享需要用的数据

    /**
     * Local pin state. It starts false, its inverse is sent by setVideoTop, and it flips only
     * after a successful pin request.
     */
    private boolean isTop = false;
    /**
     * Last successful details response; it is passed to the edit screen and read by the share
     * action, and it stays null until the first success.
     */
    private VideoDetailsResponce editBean = null;
    private String healthManagerId;
    private boolean isCreator = false;
    /**
     * Rebuilt on every showMore call; the speed listener dismisses it after a choice.
     */
    private AlivcShowMoreDialog showMoreDialog;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Takes the network API from the app component; every request method below uses it, and
        // onDestroy clears it.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);
        ButterKnife.bind(this);
        // Fills id and VideoType from the intent. It runs before onResume, which is the first
        // place they are used for requests.
        RouterHelper.inject(this);
        // Sets up immersive status bar handling with v_bar as the title bar and dark status bar
        // text.
        ImmersionBar.with(this).titleBar(v_bar).statusBarDarkFont(true).init();
        //去除阿里云的标题栏
        mAliyunVodPlayerView.setTitleBarCanShow(false);
        layoutInflater = LayoutInflater.from(mContext);
        mScreenStatusController = new ScreenStatusController(this);
        mScreenStatusController.setScreenStatusListener(new ScreenStatusController.ScreenStatusListener() {
            @Override
            public void onScreenOn() {

            }

            @Override
            public void onScreenOff() {

            }
        });
        mScreenStatusController.startListen();
        //播完成监听
        mAliyunVodPlayerView.setOnCompletionListener(new MyCompletionListener(this));
        // The listener holds the activity only weakly, so the player view does not keep a
        // destroyed activity reachable.
        mAliyunVodPlayerView.setOnShowMoreClickListener(new MyShowMoreClickLisener(this));
        // Registered here and unregistered in onDestroy; any broadcast with the action
        // "ShareActivity" shows the share success dialog.
        wxReceiver = new WeixinShareReceiver();
        IntentFilter intentFilter = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, intentFilter);
        shareDialog = new ShareDialog(this);
    }


    /**
     * Shares the page described by map to WeChat: way 0 targets a chat session and any other value
     * the timeline. The cover bitmap is fetched inside a runnable handed to TaskQueue, and the
     * request is sent from there, while the share dialog is dismissed at once without waiting for
     * it.
     */
    public void sendToWX(final int way) {
        final String iUrl = map.get("img");
        final String url = map.get("url");
        final String title = map.get("title");
        final String desc = map.get("desc");
        // Falls back to a fixed default image url when map has no img, for example before details
        // load or when the cover was empty.
        final String userImg = TextUtils.isEmpty(iUrl) ? "http://img01.example/upload/img/2016/08/23/17233721325.png" : iUrl;
        new TaskQueue().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(userImg)) {
                    // Stays null if the download yields nothing; the message is then sent without
                    // a thumbnail.
                    bitmap = ImageUtils.getbitmap(userImg);
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;
                if (bitmap != null) {
                    // The default image is turned into thumbnail bytes directly, while a real
                    // cover first goes through ImageUtils.comp and then setThumbImage.
                    if ("http://img01.example/upload/img/2016/08/23/17233721325.png".equals(userImg)) {
                        msg.thumbData = ImageUtils.bmpToByteArray(bitmap, true);
                    } else {
                        bitmap = ImageUtils.comp(bitmap);
                        msg.setThumbImage(bitmap);
                    }
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The millisecond timestamp suffix makes each transaction string distinct.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = way == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                UIHelper.sendShareRequest(req, getApplicationContext());
            }
        });
        shareDialog.dismiss();
    }

    //复制文本
    public void copyText() {
        // Copies only the share url. It returns without a toast when details have not yet filled
        // it.
        String text = map.get("url");
        if (TextUtils.isEmpty(text)) return;
        UIHelper.setClipBoardText(this, text);
        showToast("拷贝成功");
    }

    /**
     * 接收微信的分享消息
     */
    private class WeixinShareReceiver extends BroadcastReceiver {

        /**
         * Runs for every matching broadcast: it shows the success dialog and closes the share
         * chooser.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            new A_ShareSuccessDialog(VideoDetailsActivity.this).show();
            shareDialog.dismiss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only id is replaced here, and VideoType keeps its value from the first launch. onResume
        // follows and repeats both requests.
        super.onNewIntent(intent);
        //支持通过Intent传递参数。
        id = intent.getStringExtra("id");
        getVideoDetails();
        //获取小程序码的接口
        MiniProgQrResource();
    }

    /**
     * Handles taps on the more button, the menu entries and the back views, chosen by view id. The
     * edit, delete, share and pin entries also close the llBottomBtn menu.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                //点击➕号的按钮
                if (llBottomBtn.getVisibility() == View.VISIBLE) {
                    llBottomBtn.setVisibility(View.GONE);
                } else {
                    llBottomBtn.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_delete:
                //删除
                showSimpleAlertDialog("", "确定将这个视频删除吗？", true, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                }, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DelectCollegeVideo(id);
                        dismissDialog();
                    }
                });
                llBottomBtn.setVisibility(View.GONE);
                break;
            case R.id.ll_edit:
                //编辑
                RouterHelper.jumpToEditVideo(this, REQUEST_CODE_FOR_REFRESH, editBean, id);
                llBottomBtn.setVisibility(View.GONE);
                break;
            case R.id.ll_share:
                //分享
            {
                // Reads editBean, so nothing is shared until a details load has succeeded.
                if (editBean != null)
                new TaskQueue().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Builds its own value map from editBean rather than using the shared map;
                        // the cover is added only when it is not empty.
                        Map<String, String> maps = new HashMap<>();
                        maps.put("title", editBean.getTitle());
                        maps.put("desc", editBean.getIntroduction());
                        if (!StringUtils.isEmpty(editBean.getCoverImageUrl()))
                            maps.put("img", editBean.getCoverImageUrl() + "");
                        maps.put("videoId", id);
                        // The share url joins the image host with HealthManagerUrl from
                        // MiniProgQrResource.
                        maps.put("url", "https://img.example" + HealthManagerUrl);
                        RouterHelper.jump("/share/activity-video", maps);
                    }
                });
                llBottomBtn.setVisibility(View.GONE);
            }
            break;
            case R.id.ll_top:
                //置顶
                setVideoTop(id, isTop);
                llBottomBtn.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
            case R.id.tv_goBack:
                //返回
                finish();
                break;
        }
    }

    //小程序码接口

    public void MiniProgQrResource() {
        String uuid = "YOUR_MINI_PROGRAM_RESOURCE_ID";
        String wxUrl = UrlFormater.forSceneResponse(id, JK724Utils.getReferralCode(), "video-detail", "demoapp", "");
        String page = "pages/index/index";
        netApi.MiniProgQrResource(uuid, wxUrl, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<StringResponse>() {
                    @Override
                    public void onNextSuccess(StringResponse responce) {
                        if (responce != null) {
                            HealthManagerUrl = responce.getResult();
                        }
                        showLoadding(false);
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showLoadding(false);
                    }
                });
    }

    /**
     * Loads details for id and VideoType and fills the page. On success it also stores editBean,
     * fills the share map and starts the STS credential request. Failures only reveal the no-data
     * view.
     */
    public void getVideoDetails() {
        if (VideoType == false) {
            ll_delete.setVisibility(View.GONE);
            ll_edit.setVisibility(View.GONE);
        }
        netApi.getVideoDetails(id, VideoType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<VideoDetailsResponce>() {
                    @Override
                    public void onNextSuccess(final VideoDetailsResponce responce) {
                        // The content is shown and the no-data view hidden even when the response
                        // is null.
                        ll_content.setVisibility(View.VISIBLE);
                        ll_nodata.setVisibility(View.GONE);
                        if (responce != null) {
                            editBean = responce;
                            // Playback needs a separate STS credential request. A relative cover
                            // path here is prefixed with the image host.
                            getStsCredentials(responce.getContent(), responce.getCoverImageUrl() != null && responce.getCoverImageUrl().contains("http") ? responce.getCoverImageUrl() : "https://img.example" + responce.getCoverImageUrl());
                            tvVideoTitle.setText(responce.getTitle());
                            List<Tags> tagsListBeans = responce.getTags();
                            if (tagsListBeans != null) {
                                // Old tags are cleared first, so a reload (for example after
                                // editing) does not append duplicates.
                                tag_text.removeAllViews();
                                for (int i = 0; i < tagsListBeans.size(); i++) {
                                    final String bean = tagsListBeans.get(i).getName();
                                    //依次创建标签控件
                                    final View child = LayoutInflater.from(VideoDetailsActivity.this).inflate(R.layout.item_tabs, null);
                                    TextView textView = (TextView) child.findViewById(R.id.item_tabs_name);
                                    ImageView tip_error = (ImageView) child.findViewById(R.id.item_tabs_error);
                                    textView.setText(bean);
                                    // The error icon in each tag item is always hidden here.
                                    tip_error.setVisibility(View.GONE);
                                    tag_text.addView(child);
                                }
                            }
                            tvVideoDec.setText(responce.getIntroduction());
                            tv_nutritionist_name.setText(responce.getAuthor().getName());
                            // 头像
                            ImageLoaderUtils.getInstance().loadCircleImage(mContext, img_nutritionist_icon, responce.getAuthor().getHeadImageUrl(), R.drawable.center_btn_photo, "230");
                            // Levels 1 to 5 map to badge images, with 5 using the plus badge; any
                            // other value leaves the current image unchanged.
                            if (responce.getAuthorExtraProperties() != null) {
                                switch (responce.getAuthorExtraProperties().getLevel()) {
                                    case 1:
                                        tv_nutritionist_level.setImageResource(R.mipmap.small_h1);
                                        break;
                                    case 2:
                                        tv_nutritionist_level.setImageResource(R.mipmap.small_h2);
                                        break;
                                    case 3:
                                        tv_nutritionist_level.setImageResource(R.mipmap.small_h3);
                                        break;
                                    case 4:
                                        tv_nutritionist_level.setImageResource(R.mipmap.small_h4);
                                        break;
                                    case 5:
                                        tv_nutritionist_level.setImageResource(R.mipmap.small_h4_plus);
                                        break;
                                }

                            }
                            // The badge view is shown even when no extra author properties came
                            // back.
                            tv_nutritionist_level.setVisibility(View.VISIBLE);
                            tv_nutritionist_zhuan.setVisibility(View.GONE);
                            btn_nutritionist.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //营养师主页
                                    RouterHelper.openUrl(URLConfig.SFKR_WEB_URL_HOST + "/manager-home/" + responce.getAuthor().getAuthorId());
                                }
                            });
                            llSuggestItems.setVisibility(View.GONE);
                            //分享需要用的
                            map.put("title", responce.getTitle());
                            map.put("desc", responce.getIntroduction());
                            // Example: a cover of "/a.png" becomes the image host plus "/a.png", a
                            // value containing "http" is kept as is, and a null or empty cover
                            // gives "", which makes sendToWX use its default image.
                            String img = TextUtils.isEmpty(responce.getCoverImageUrl()) ? "" : responce.getCoverImageUrl().contains("http") ? responce.getCoverImageUrl() : "https://img.example" + responce.getCoverImageUrl();
                            map.put("img", img);
                            // The share url combines the web host, the video id and the referral
                            // code as the icd query value.
                            map.put("url", URLConfig.SFKR_WEB_URL_HOST + "/health-college/managers-video-details/" + id + "?icd=" + JK724Utils.getReferralCode());
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        // Only shows the no-data view; ll_content is left as it was.
                        ll_nodata.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Deletes the video and closes the page with a toast. An error result whose code is "204" is
     * also reported as a successful delete and closes the page; any other error is ignored without
     * feedback.
     */
    private void DelectCollegeVideo(String id) {
        netApi.DelectCollegeVideo(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<BaseResponse>() {
                    @Override
                    public void onNextSuccess(BaseResponse responce) {
                        showToast("视频删除成功");
                        finish();
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        if ("204".equals(errorResult.getCode())) {
                            ToastUtil.showToast(mContext, "视频删除成功");
                            finish();
                        }
                    }
                });
    }

    private void setVideoTop(String id, boolean isUserTop) {
        // Sends the requested pin state, the inverse of isUserTop. On success it flips isTop and
        // sets the tv_top label with a matching toast; failures change nothing.
        netApi.setVideoTop(id, !isUserTop).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetObserver<BaseResponse>() {
            @Override
            public void onNextSuccess(BaseResponse responce) {
                if (isTop) {
                    isTop = false;
                    showToast("取消置顶成功");
                    tv_top.setText("置顶");
                } else {
                    isTop = true;
                    showToast("置顶成功");
                    tv_top.setText("已置顶");
                }
            }

            @Override
            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
            }
        });
    }

    /**
     * 获取视频的STS播放凭证，并设置视频Vid和封面
     */
    private void getStsCredentials(final String videoId, final String coverUri) {
        // Skipped once onDestroy has cleared the player view.
        if (mAliyunVodPlayerView == null)
            return;
        netApi.getStsCredentials()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<StsCredentResponce>() {
                    @Override
                    public void onNextSuccess(StsCredentResponce responce) {
                        // The player receives the vid, the three STS values and the cover only
                        // when a result is present; without one the player is not configured and
                        // no message is shown.
                        showLoadding(false);
                        StsCredentResponce.ResultBean resultBean = responce.getResult();
                        if (resultBean != null) {
                            AliyunVidSts aliyunVidSts = new AliyunVidSts();
                            //设置vid
                            aliyunVidSts.setVid(videoId);
                            //阿里云AcessKeyId
                            aliyunVidSts.setAcId(resultBean.getAccessKeyId());
                            //阿里云AccessKeySecret
                            aliyunVidSts.setAkSceret(resultBean.getAccessKeySecret());
                            //安全令牌
                            aliyunVidSts.setSecurityToken(resultBean.getSecurityToken());
                            mAliyunVodPlayerView.setVidSts(aliyunVidSts);
                            mAliyunVodPlayerView.setCoverUri(coverUri);
                        }
                    }

                    @Override
                    public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                        showToast("网络错误");

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view's onKeyDown returns false, this returns false and the default key
        // handling does not run; otherwise the key goes to super.
        if (mAliyunVodPlayerView != null && !mAliyunVodPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the player sizing and full-screen flags whenever focus changes, as onResume
        // and onConfigurationChanged also do.
        updatePlayerViewMode();
    }

    /**
     * 释放界面资源
     **/
    @Override
    protected void onDestroy() {
        // Releases, in order, the receiver, share dialog, disposables, API reference and player
        // view. Nulling mAliyunVodPlayerView makes later player checks in getStsCredentials,
        // onPause, onKeyDown, updatePlayerViewMode and onCompletion skip the player.
        super.onDestroy();
        unregisterReceiver(wxReceiver);
        if (shareDialog != null) {
            shareDialog.dismiss();
        }
        //关闭订阅
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
            mAliyunVodPlayerView = null;
        }
        CleanLeakUtils.fixInputMethodManagerLeak(this);
        mScreenStatusController.stopListen();
    }

    /**
     * 根据屏幕状态更新播放器UI显示
     */
    private void updatePlayerViewMode() {
        // Sizes the player and sets the window flags for the current orientation; it does nothing
        // once the player view is gone.
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Portrait keeps a 16:9 box: a 1080 px wide screen gives 1080 * 9 / 16 = 607 px,
                // because integer division drops the .5.
                layoutParams.height = ScreenUtils.getWidth(this) * 9 / 16;
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // The menu is hidden because the player fills the full screen height in landscape.
                llBottomBtn.setVisibility(View.GONE);
                // The full-screen flags and a zero top margin are applied unless the device name
                // and the manufacturer both match the listed values.
                if (!Build.DEVICE.equalsIgnoreCase("V4")
                        || !Build.MANUFACTURER.equalsIgnoreCase("Meitu")) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                }
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Landscape height is the whole screen height reported by ScreenUtils.
                layoutParams.height = ScreenUtils.getHeight(this);
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                if (!Build.DEVICE.equalsIgnoreCase("V4")
                        || !Build.MANUFACTURER.equalsIgnoreCase("Meitu")) {
                    layoutParams.topMargin = 0;
                }
            }

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs for configuration changes the activity handles itself, and resizes the player
        // without a restart.
        updatePlayerViewMode();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAliyunVodPlayerView != null) {
            // Stops the player whenever the page leaves the foreground; onResume resumes it.
            mAliyunVodPlayerView.onStop();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the editor leads to a reload here, and the onResume that follows
        // reloads as well.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_FOR_REFRESH:
                getVideoDetails();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground fetches the details and the mini-program code again. The
        // player resumes only after its layout has been updated.
        getVideoDetails();
        MiniProgQrResource();
        updatePlayerViewMode();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }
    }

    /**
     * Static and holding the activity weakly, so the player's listener does not keep it alive; if
     * the activity has been collected, completion does nothing.
     */
    private static class MyCompletionListener implements IAliyunVodPlayer.OnCompletionListener {
        private WeakReference<VideoDetailsActivity> activityWeakReference;

        public MyCompletionListener(VideoDetailsActivity activity) {
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCompletion() {
            VideoDetailsActivity activity = activityWeakReference.get();
            if (activity != null) {
                activity.onCompletion();
            }
        }
    }

    private void onCompletion() {
        if (mAliyunVodPlayerView != null) {
            // Shows the player's replay control when playback ends.
            mAliyunVodPlayerView.showReplay();
        }
    }

    /**
     * Forwards the player's more button to showMore on the weakly held activity.
     */
    private static class MyShowMoreClickLisener implements ControlView.OnShowMoreClickListener {

        WeakReference<VideoDetailsActivity> weakReference;

        MyShowMoreClickLisener(VideoDetailsActivity activity) {
            weakReference = new WeakReference<VideoDetailsActivity>(activity);
        }

        @Override
        public void showMore() {
            VideoDetailsActivity activity = weakReference.get();
            activity.showMore(activity);
        }
    }

    private void showMore(VideoDetailsActivity activity) {
        // Builds a new dialog on each call, with the current speed preselected through
        // AliyunShowMoreValue.
        showMoreDialog = new AlivcShowMoreDialog(activity);
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        value.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        ShowMoreView showMoreView = new ShowMoreView(activity, value);
        showMoreDialog.setContentView(showMoreView);
        showMoreDialog.show();
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // The four radio ids map to SpeedValue One, OneQuartern, OneHalf and Twice. Any
                // other id changes nothing, but the dialog is still dismissed.
                if (checkedId == R.id.rb_speed_normal) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {
                    mAliyunVodPlayerView.changeSpeed(SpeedValue.Twice);
                }
                showMoreDialog.dismiss();
            }
        });
    }
}
