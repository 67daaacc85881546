/*
 * Hosts a web page in a MutuallyWebView and acts as the native side of its JS bridge: initWebView
 * registers a "sendMessage" handler whose NativeSupportInterfaceImpl calls back into the
 * NativeView methods here to change the title bar, close or go back, share to WeChat, start WeChat
 * authorization and download files. Replies go back to the page by running
 * window.jk724Fun['name'](arg) through callJS, with the name passed through escapeJs. The page's
 * file inputs are sent to a camera/gallery sheet, and the pending chooser callback is answered in
 * onActivityResult, on a permission refusal or when the sheet is dismissed. Share data collects in
 * the map field, which sendToWX and copyText read, while EventBus delivers WeChat auth results and
 * download progress and a broadcast receiver shows share success. onCreate must inject the routed
 * url before initUrl loads it, and onDestroy undoes the EventBus and receiver registrations.
 */
package com.studio.sfkr.healthier.h5brige;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.download.DownloadInfo;
import com.studio.sfkr.healthier.common.download.DownloadManager;
import com.studio.sfkr.healthier.common.net.NetApi;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.URLConfig;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.BooleanResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.BaseResponse;
import com.studio.sfkr.healthier.common.net.support.bean.base.NetObserver;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.ui.A_ShareSuccessDialog;
import com.studio.sfkr.healthier.common.ui.ActionSheetDialog;
import com.studio.sfkr.healthier.common.ui.DownloadProgressDialog;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JKToast;
import com.studio.sfkr.healthier.common.util.PermissionUtil;
import com.studio.sfkr.healthier.common.util.UIHelper;
import com.studio.sfkr.healthier.common.util.WebviewShareDialog;
import com.studio.sfkr.healthier.common.util.WechatUtils;
import com.studio.sfkr.healthier.data.AppComponent;
import com.studio.sfkr.healthier.h5brige.component.LoadingWebViewClient;
import com.studio.sfkr.healthier.h5brige.component.MutuallyWebView;
import com.studio.sfkr.healthier.h5brige.nativesupport.NativeSupportInterfaceImpl;
import com.studio.sfkr.healthier.view.AndroidBug5497Workaround;
import com.studio.sfkr.healthier.view.common.base.BaseActivity;
import com.studio.sfkr.healthier.view.common.message.WXMessage;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * webview 页面
 */
@Route(path = "/common/activity-h5")
public class WebViewActivity extends BaseActivity implements NativeView {

    /**
     * Request code for the gallery pick (ACTION_PICK) launched from takeOrSelPhoto;
     * onActivityResult reads the picked Uri from the result intent's data.
     */
    public static final int TAKE_PHOTO_REQUEST = 10020;
    /**
     * Request code for the camera capture; its result carries no Uri, so onActivityResult uses
     * imgUri, which requestPersion created and passed as EXTRA_OUTPUT.
     */
    public static final int CAMERA_REQUEST = 10021;

    /*注册微信分享的广播*/
    private WeixinShareReceiver wxReceiver;

    /**
     * Filled from the intent extra "url" by RouterHelper.inject in onCreate; initUrl may rewrite
     * it to an absolute address, and back() copies it into UserConstant.ReferPageName.
     */
    @Autowired(name = "url")
    String url;
    /**
     * Also injected from the intent; shown as the title only when non-empty, and a later
     * updataCenter call replaces it.
     */
    @Autowired(name = "titleName")
    String titleName;

    @BindView(R.id.lin_title)
    View bar;
    @BindView(R.id.webview)
    MutuallyWebView mWebView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;

    /**
     * Pending single-Uri chooser callback; each pick answers at most one of the two callback
     * fields, and each field is nulled after its answer so it is never called twice.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending array callback stored by onShowFileChooser; it has to receive a value (a Uri array
     * or null) before the page can open another chooser.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    /**
     * Destination for the camera photo, created only after the camera permission is granted;
     * UIHelper deletes it when the capture ends without RESULT_OK.
     */
    private Uri imgUri;
    /*右侧按钮点击后回调函数*/
    private String action;
    /**
     * JS callback name for the back icon; while it is set, tapping back calls it instead of
     * navigating.
     */
    private String backcallBack;
    /**
     * JS callback name for the right "label" control, called from both the icon and the text view.
     */
    private String callBack;

    LoadingWebViewClient client;
    NativeSupportInterfaceImpl mNativeSupportInterface;
    /**
     * Share values delivered by updataRight for the "share" action; they are copied into map only
     * when the right icon is tapped.
     */
    Map<String, String> mapValue = new HashMap<>();

    /**
     * Permission subscription from downloadPdf, disposed in onDestroy.
     */
    Disposable disposable;
    private RxPermissions mRxPermission;
    /**
     * Set in downloadPdf; update() ignores download events for any other URL, and onDestroy pauses
     * the download it names.
     */
    String downloadUrl;//如果h5页面点击下载，的下载地址
    private DownloadInfo downloadInfo;
    private DownloadProgressDialog progressDialog;

    /**
     * Callback name from wxAuthCommand, read later by onMessageEvent when the auth result arrives.
     */
    private String authCallBack;
    private NetApi netApi;
    /**
     * Collects network subscriptions from onMessageEvent so onDestroy can dispose them together.
     */
    private CompositeDisposable manager;

    /**
     * Current share payload (title, desc, img, url, plus pageName and actionName on the icon
     * path); sendToWX and copyText read it, so whichever of share() or the right icon ran last
     * decides what is sent.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Share dialog shown by share() and the right icon; sendToWX and the share-success broadcast
     * dismiss it.
     */
    private WebviewShareDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: the layout is set before ButterKnife binds the views, and
        // RouterHelper.inject fills url and titleName before initUrl loads the page and the title
        // is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        AndroidBug5497Workaround.assistActivity(this);
        ButterKnife.bind(this);
        RouterHelper.inject(this);
        // Registration makes onMessageEvent and update receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .titleBar(bar)
                .statusBarDarkFont(true)
                .init();
        mRxPermission = new RxPermissions(this);//权限管理
        initWebView();
        initUrl();
        // Remote debugging of the web contents is on only when the app carries the debuggable
        // flag.
        MutuallyWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // API 19 and newer draw the WebView on a hardware layer; older versions use a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        wxReceiver = new WeixinShareReceiver();
        // Receives broadcasts with the action "ShareActivity"; WeixinShareReceiver answers with a
        // success dialog.
        IntentFilter intentFilterWX = new IntentFilter("ShareActivity");
        registerReceiver(wxReceiver, intentFilterWX);
        dialog = new WebviewShareDialog(this);
        if (!TextUtils.isEmpty(titleName)) {
            tvTitle.setText(titleName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the screen reloads the page only when its current URL contains one of the
        // listed path fragments, so those pages fetch fresh data while every other page keeps its
        // state; with no URL loaded yet the check is skipped.
        if (!TextUtils.isEmpty(mWebView.getUrl())){
             String url = mWebView.getUrl();
             if (mWebView.getUrl().contains("/cloud-storage/purchase-form")){
                 mWebView.reload();
             }else if (mWebView.getUrl().contains("/cloud-storage/my-goods-money")){
                 mWebView.reload();
             }else if (mWebView.getUrl().contains("/cloud-storage/sales-details")){
                 mWebView.reload();
             }else if (mWebView.getUrl().contains("/product/quick-buy")){
                 mWebView.reload();
             }else if (mWebView.getUrl().contains("/cloud-storage/home")){
                 mWebView.reload();
             }else if(mWebView.getUrl().contains("/health-testing/home")){
                 mWebView.reload();
             }else if(mWebView.getUrl().contains("/vegetarian-diet/home")){
                 mWebView.reload();
             }else if(mWebView.getUrl().contains("/users/my-detection-results")){
                 mWebView.reload();
             }
        }
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Takes the network API from the app component and creates the disposable container;
        // onDestroy disposes the container and clears both.
        netApi = appComponent.getNetApi();
        manager = new CompositeDisposable();
    }

    private void initUrl() {
        // An empty url loads nothing. A relative path gets URL_API_HOST in front, e.g.
        // "/product/list" becomes URL_API_HOST + "/product/list"; anything starting with "http",
        // "https" included, loads unchanged.
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = URLConfig.URL_API_HOST + url;
            }
            mWebView.loadUrl(url);
        }
    }

    private void initWebView() {
        mWebView.requestFocus();
        mWebView.resetAgent();
        // Returning true from onShowFileChooser leaves the callback with this activity, which then
        // has to answer it through the photo flow.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                openFileChooserImplForAndroid5(filePathCallback);
                return true;
            }
        });
        client = new LoadingWebViewClient(this, mWebView);
        mWebView.setWebViewClient(client);
        client.showLoading(false);
        // The bridge object is created once and given this activity as its view, so JS messages
        // sent to the "sendMessage" handler end up in the NativeView methods below.
        if (mNativeSupportInterface == null) {
            mNativeSupportInterface = new NativeSupportInterfaceImpl(mContext);
            mNativeSupportInterface.setView(this);
        }
        mWebView.registerHandler("sendMessage", mNativeSupportInterface);
    }


    @Override
    public void showLoading(boolean showLoading) {
    }

    @Override
    public void callJS(String src) {
        // Runs src in the current page by loading it as a javascript: URL; every page callback in
        // this class goes through here.
        mWebView.loadUrl("javascript:" + src);
    }

    /**
     * 将回调名转为可放入 JS 单引号字符串中的形式
     */
    private static String escapeJs(String value) {
        // Keeps only ASCII letters, digits and underscore; every other char becomes a backslash, a
        // u and four hex digits, which JS reads back as the same char inside the quotes, e.g.
        // "cb.ok" keeps "cb" and "ok" and escapes the '.' as u002e. A null value becomes the text
        // "null".
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9') || c == '_') {
                sb.append(c);
            } else {
                // %04x pads to four lowercase hex digits, e.g. a space (32) gives 0020; each
                // UTF-16 unit gets its own escape.
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public void back() {
        // Steps back through the WebView history first; only when there is no history does it
        // record url into UserConstant.ReferPageName and close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            UserConstant.ReferPageName = url;
            finish();
        }
    }

    @Override
    public void replace() {
        finish();
    }

    @Override
    public void selfFinish() {
        finish();
    }

    @Override
    public void updataLeft(Map<String, Object> param) {
        // A missing "callback" stores null, and then the back icon falls back to back().
        ivBack.setVisibility(View.VISIBLE);
        backcallBack = (String) param.get("callback");
    }

    @Override
    public void updataCenter(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void updataRight(Map<String, Object> param) {
        // The "actions" entry picks the right-hand control: "share" shows the share icon and keeps
        // "value" as the share map, "label" shows an icon, the image view or text and stores
        // "callback" for taps, "empty" hides both. Any other name changes no view but still
        // replaces action, so taps on the right do nothing afterwards.
        this.action = (String) param.get("actions");
        switch (action) {
            case "share":
                ivRight.setVisibility(View.VISIBLE);
                mapValue = (Map<String, String>) param.get("value");
                ivRight.setImageResource(getImageIcon(action));
                break;
            case "label":
                // Both views are hidden first, so that a label with neither "icon" nor "value"
                // shows nothing.
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.GONE);
                callBack = (String) param.get("callback");
                String value = (String) param.get("icon");
                String value_word = (String) param.get("value");
                String color = (String) param.get("color");
                if (!TextUtils.isEmpty(value)) {
                    ivRight.setImageResource(getImageIcon(value));
                    ivRight.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.GONE);
                } else if (!TextUtils.isEmpty(value_word)) {
                    // The value "+" shows the image view rather than the text.
                    if (value_word.equals("+")) {
                        ivRight.setVisibility(View.VISIBLE);
                        tvRight.setVisibility(View.GONE);
                    } else {
                        ivRight.setVisibility(View.GONE);
                        tvRight.setVisibility(View.VISIBLE);
                        tvRight.setText(value_word);
                    }

                }
                if (!TextUtils.isEmpty(color)) {
                    // Color.parseColor accepts strings such as "#FF6600"; the colour applies only
                    // to the text view.
                    tvRight.setTextColor(Color.parseColor(color));
                }
                break;
            case "empty":
                tvRight.setVisibility(View.GONE);
                ivRight.setVisibility(View.GONE);
                break;
        }
    }



    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        // Keeps the array callback for this chooser request and opens the camera/gallery sheet;
        // the answer comes later from onActivityResult, a permission refusal or the sheet's
        // dismissal.
        mUploadCallbackAboveL = uploadMsg;
        takeOrSelPhoto();
    }

    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        // Single-Uri form of the same flow; callBackPhoto and the null paths answer this field
        // when the array one is not set.
        mUploadMessage = uploadMsg;
        takeOrSelPhoto();
    }

    @Override
    public void showTitleBar(boolean visibility) {
        if (visibility) {
            rlHead.setVisibility(View.VISIBLE);
        } else {
            rlHead.setVisibility(View.GONE);
        }
    }

    private int getImageIcon(String value) {
        // Maps icon names sent by the page to drawables: "open_gray" and "share" share one image,
        // "search-icon-20" and "search_btn" share another, and any other name yields 0.
        switch (value) {
            case "open_gray":
            case "share"://大分享图标
                return R.drawable.c_btn_bigshare;
            case "search-icon-20":
            case "search_btn":
                return R.drawable.search_icon;
            case "matter_share":
                return R.drawable.matter_share;
        }
        return 0;
    }

    /**
     * 0-1 透明->不透明
     *
     * @param alpha
     */
    @Override
    public void setTitleAlpha(double alpha) {
        // Clamps to 0..1 before applying, e.g. 1.5 becomes 1 and -0.2 becomes 0.
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha > 1) {
            alpha = 1;
        }
        rlHead.setAlpha((float) alpha);
    }

    @Override
    public void share(Map<String, Object> param) {
        // Copies title, desc, img and url into map for sendToWX and copyText. "directShare" must
        // be present as a Boolean; when it is true the link goes straight to WeChat, where
        // shareType "wxTimeline" gives flag 1 (timeline) and any other value, null included, gives
        // 0 (chat).
        boolean directShare = (boolean) param.get("directShare");
        map.put("title", (String) param.get("title"));
        map.put("desc", (String) param.get("desc"));
        map.put("img", (String) param.get("img"));
        map.put("url", (String) param.get("url"));
        if (directShare) {//直接把H5页面转化为图片发送出去
            String shareType = (String) param.get("shareType");
            int timelineOrSession = "wxTimeline".equals(shareType) ? 1 : 0;
            sendToWX(timelineOrSession);
        } else {//弹窗
            dialog.show();
        }
    }

    @Override
    public void sharePoster(Map<String, Object> param) {
        //单开一个线程生成图片后发送出去
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The work runs on a new thread because ImageUtils.getbitmap fetches the image and
                // the file is written here; each call writes a new file named with the current
                // millis, e.g. smallposter_<millis>.jpg under UIHelper.getFileRoot.
                final String imgPath = UIHelper.getFileRoot(mContext) + File.separator +
                        "smallposter_" + System.currentTimeMillis() + ".jpg";
                String imgUrl = (String) param.get("img");
                final String pageName = (String) param.get("pageName");
                final String actionName = (String) param.get("actionName");
                final boolean directShare = (boolean) param.get("directShare");
                final String shareType = (String) param.get("shareType");
                Bitmap bitmap = ImageUtils.getbitmap(imgUrl);
                // When the image cannot be fetched, no file is written.
                if (bitmap != null) {
                    try {
                        FileOutputStream out = new FileOutputStream(imgPath);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The direct path decodes the saved file and passes it to WechatUtils, with the
                // flag chosen as in share().
                if (directShare) {//直接分享到会话(朋友圈)list
                    if (!TextUtils.isEmpty(imgPath)) {
                        int timelineOrSession = "wxTimeline".equals(shareType) ? 1 : 0;
                        Bitmap shareBitmap = BitmapFactory.decodeFile(imgPath);
                        WechatUtils.getInstance(WebViewActivity.this).sendImageToWeiXin(shareBitmap, timelineOrSession, 80, 80, true);
                    } else {
                        showToast("分享失败");
                    }

                } else {//跳转到pathshareactivity供选择朋友圈
                    // Routing has to happen on the UI thread; it opens "/share/activity-web-path"
                    // with imgPath, pageName and actionName.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(imgPath)) {
                                Map<String, String> map = new HashMap<>();
                                map.put("imgPath", imgPath);
                                map.put("pageName", pageName);
                                map.put("actionName", actionName);
                                RouterHelper.jump("/share/activity-web-path", map);
                            } else {
                                showToast("分享失败");
                            }
                        }
                    });
                }
            }
        }).start();
    }

    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_right})
    public void onViewClicked(View view) {
        // The back icon calls backcallBack in the page when set, otherwise back(). The right icon
        // with "share" copies mapValue, pageName and actionName included, into map before the
        // dialog shows; with "label" both the icon and the text call callBack with an empty-string
        // argument.
        switch (view.getId()) {
            case R.id.iv_back:
                if (TextUtils.isEmpty(backcallBack)) {
                    back();
                } else {
                    callJS("window.jk724Fun['" + escapeJs(backcallBack) + "']('');");
                }
                break;
            case R.id.iv_right:
                if ("share".equals(action)) {
                    //弹窗
                    map.put("title", mapValue.get("title"));
                    map.put("desc", mapValue.get("desc"));
                    map.put("img", mapValue.get("img"));
                    map.put("url", mapValue.get("url"));
                    map.put("pageName", mapValue.get("pageName"));
                    map.put("actionName", mapValue.get("actionName"));

                    dialog.show();
                } else if ("label".equals(action)) {
                    callJS("window.jk724Fun['" + escapeJs(callBack) + "']('');");
                }
                break;
            case R.id.tv_right:
                if ("label".equals(action)) {
                    callJS("window.jk724Fun['" + escapeJs(callBack) + "']('');");
                }
                break;
        }
    }

    public void sendToWX(int flag) {
        // A flag of 0 sends to a WeChat chat and any other value to the timeline. An empty img
        // falls back to the built-in logo address.
        final String img = map.get("img");
        final String url = map.get("url");
        final String title = map.get("title");
        final String desc = map.get("desc");
        final String iUrl = TextUtils.isEmpty(img) ? "https://static.sample-app.example/build/img/logo-02.10f9f8c.png" : img;
        // The image fetch and message build run through TaskQueue, while the dialog is dismissed
        // at once without waiting for them.
        new TaskQueue().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                if (!TextUtils.isEmpty(iUrl)) {
                    bitmap = ImageUtils.getbitmap(iUrl);
                }
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = desc;
                if (bitmap != null) {
                    // The fallback logo bitmap becomes thumbData through bmpToByteArray; any other
                    // image goes through ImageUtils.comp first and is then set as the thumbnail.
                    if ("https://static.sample-app.example/build/img/logo-02.10f9f8c.png".equals(iUrl))
                        msg.thumbData = ImageUtils.bmpToByteArray(bitmap, true);
                    else
                        msg.setThumbImage(ImageUtils.comp(bitmap));
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // Appending the current millis gives each request its own transaction id.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                req.scene = (flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                UIHelper.sendShareRequest(req, getApplicationContext());
            }
        });
        dialog.dismiss();
    }

    public void copyText() {
        // Copies the shared url to the clipboard and toasts; an empty url returns without a
        // message.
        final String url = map.get("url");
        if (TextUtils.isEmpty(url))
            return;
        UIHelper.setClipBoardText(this, url);
        showToast("拷贝成功");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri img = null;
        // On RESULT_OK the gallery Uri comes from data.getData() and the camera Uri from imgUri,
        // and both go to callBackPhoto. Any other result deletes imgUri and answers the pending
        // callback with null, so the page's file input is released.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PHOTO_REQUEST://相册
                    img = data.getData();
                    callBackPhoto(img);
                    break;
                case CAMERA_REQUEST://相机
                    callBackPhoto(imgUri);
                    break;
            }
        } else {
            //如果没返回图片的时候，相机拍照，会生成img
            UIHelper.delteImageUri(mContext, imgUri);
            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }
    }

    private void callBackPhoto(Uri fileUri) {
        // Answers whichever callback is pending, the array one first, wrapping the Uri in a
        // one-element array for it; each is nulled after use.
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(new Uri[]{fileUri});
            mUploadCallbackAboveL = null;
        } else if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(fileUri);
            mUploadMessage = null;
        }
    }

    private void takeOrSelPhoto() {
        // The sheet cannot be closed by the back key or an outside touch, so the user picks "拍照"
        // (camera, after the permission check) or the gallery. The gallery intent starts only when
        // some activity resolves ACTION_PICK, and dismissing the sheet answers a still-pending
        // callback with null.
        new ActionSheetDialog(this).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        requestPersion();
                    }
                })
                .addSheetItem("从相册中选择", ActionSheetDialog.SheetItemColor.Gray, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_PICK);
                        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        if (intent.resolveActivity(getPackageManager()) != null) {
                            startActivityForResult(intent, TAKE_PHOTO_REQUEST);
                        }
                    }
                })
                .onDismiss(new ActionSheetDialog.dissmissListener() {
                    @Override
                    public void dissmiss() {
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                    }
                })
                .show();
    }


    /**
     * 请求相机操作
     */
    private void requestPersion() {
        // On a grant a fresh imgUri is created and passed as EXTRA_OUTPUT, so the camera writes
        // the photo there; on a refusal the pending callback gets null so the chooser does not
        // stay open. PermissionUtil receives request code 1 back in onRequestPermissionsResult.
        PermissionUtil.requestPermisions(this, 1, new String[]{Manifest.permission.CAMERA}, new PermissionUtil.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                imgUri = UIHelper.createImageUri(mContext);
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
                startActivityForResult(intent, CAMERA_REQUEST);
            }

            @Override
            public void onRequestPermissionFail(int[] grantResults) {
                if (mUploadCallbackAboveL != null) {
                    mUploadCallbackAboveL.onReceiveValue(null);
                    mUploadCallbackAboveL = null;
                } else if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionUtil, which runs the listener given in requestPersion.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    private void changeBackground(float alpha) {
        // Sets the alpha of the whole window, e.g. 0.5f draws it at half opacity and 1f restores
        // it.
        WindowManager.LayoutParams g = getWindow().getAttributes();
        g.alpha = alpha;
        getWindow().setAttributes(g);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps through the WebView history first; only with no history does
        // the default handling run, and unlike back() it does not set UserConstant.ReferPageName.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView is detached from its parent, stopped, with JavaScript off and history
        // cleared, before destroy(), and the field is nulled afterwards.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            // 释放资源
            mWebView = null;
        }
        // Undoes the receiver registered in onCreate; after this the network subscriptions,
        // EventBus registration, active download (paused, not cancelled), progress dialog and
        // permission subscription are released too.
        unregisterReceiver(wxReceiver);
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
        if (manager != null) {
            manager.dispose();
            manager = null;
        }
        netApi = null;
        EventBus.getDefault().unregister(this);
        if (!TextUtils.isEmpty(downloadUrl)) {
            DownloadManager.getInstance().pauseDownload(downloadUrl);
            downloadUrl = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void wxAuthCommand(String callBack) {
        // Keeps the page's callback name and starts WeChat OAuth with the state "wx_authorize";
        // the answer arrives later as a WXMessage in onMessageEvent.
        authCallBack = callBack;
        UIHelper.senOauthRequest(getApplicationContext(), "wx_authorize");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WXMessage wxMessage) {
        // Runs on the main thread and handles only messages whose state is "wx_authorize". An
        // empty code reports 'false' at once; otherwise the code is posted with LoginProvider 21
        // through getBindProviderCode on the io scheduler, and the page's callback gets 'true' on
        // success or 'false' plus a toast on error.
        if (wxMessage != null) {
            if (wxMessage.getState().equals("wx_authorize")) {
                String code = wxMessage.getProviderCode();
                if (TextUtils.isEmpty(code)) {
                    JKToast.showToast("授权失败");
                    callJS("window.jk724Fun['" + escapeJs(authCallBack) + "']('false');");
                    return;
                }
                HashMap<String, Object> base = new HashMap<>();
                base.put("LoginProviderCode", code);
                base.put("LoginProvider", 21);
                netApi.getBindProviderCode(base).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) {
                                // Adding the subscription to manager lets onDestroy dispose it if
                                // the screen closes before the reply.
                                manager.add(disposable);
                            }
                        })
                        .subscribe(new NetObserver<BooleanResponse>() {
                            @Override
                            public void onNextSuccess(BooleanResponse booleanResponse) {
                                callJS("window.jk724Fun['" + escapeJs(authCallBack) + "']('true');");
                            }

                            @Override
                            public void onErrorHappend(BaseResponse.ErrorResult errorResult) {
                                JKToast.showToast("授权失败");
                                callJS("window.jk724Fun['" + escapeJs(authCallBack) + "']('false');");
                            }
                        });

            }
        }
    }


    @Override
    public void downloadPdf(final String dUrl) {
        // An empty URL does nothing. Read and write storage permissions are requested first; on a
        // grant the progress dialog is built with cancel, pause and start wired to DownloadManager
        // for this URL, downloadUrl is recorded so update() accepts this URL's events, and the
        // download starts. A refusal only shows a toast.
        if (!TextUtils.isEmpty(dUrl)) {
            disposable = mRxPermission
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                progressDialog = new DownloadProgressDialog(mContext);
                                progressDialog.setOnDownloadListener(new DownloadProgressDialog.DownloadListener() {
                                    @Override
                                    public void cancel() {
                                        // Cancel needs downloadInfo, which exists only after
                                        // update() has seen a "download" event, so cancelling
                                        // before that does nothing.
                                        if (downloadInfo != null)
                                            DownloadManager.getInstance().cancelDownload(downloadInfo);
                                    }

                                    @Override
                                    public void pause() {
                                        DownloadManager.getInstance().pauseDownload(dUrl);
                                    }

                                    @Override
                                    public void start() {
                                        DownloadManager.getInstance().download(dUrl);
                                    }
                                });
                                downloadUrl = dUrl;
                                DownloadManager.getInstance().download(dUrl);
                            } else {
                                ToastUtils.show("请打开读写权限");
                            }
                        }
                    });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo downloadInfo) {
        // Receives DownloadInfo events on the main thread and drops those for any URL other than
        // downloadUrl.
        if (!downloadInfo.getUrl().equals(downloadUrl)) {
            return;
        }
        // A "download" event stores the info for cancel and, while isDownload() is false, shows
        // the dialog with the percentage progress*100/total, e.g. 512 of 2048 gives 25.
        if ("download".equals(downloadInfo.getDownloadStatus())) {
            this.downloadInfo = downloadInfo;
            if (!this.downloadInfo.isDownload()) {
                progressDialog.show();
                progressDialog.changeProgress(downloadInfo.getProgress(), downloadInfo.getTotal(),
                        (int) (downloadInfo.getProgress() * 100 / downloadInfo.getTotal()));

            }
        } else if ("over".equals(downloadInfo.getDownloadStatus())) {
            // "over" closes the dialog and opens the file at DownloadManager.FILE_PATH plus its
            // file name when it exists; "error" only closes the dialog, and "finish" opens the
            // file without touching the dialog.
            progressDialog.dismiss();
            File file = new File(DownloadManager.FILE_PATH + downloadInfo.getFileName());
            if (file.exists()) {
                MapTable.openFile(this, file);
            }
        } else if ("error".equals(downloadInfo.getDownloadStatus())) {
            if (progressDialog != null)
                progressDialog.dismiss();
        } else if ("finish".equals(downloadInfo.getDownloadStatus())) {
            File file = new File(DownloadManager.FILE_PATH + downloadInfo.getFileName());
            if (file.exists()) {
                MapTable.openFile(this, file);
            }
        }

    }

    /**
     * 微信分享成功回调的广播
     */
    private class WeixinShareReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs for every broadcast with the "ShareActivity" action; this local dialog hides
            // the share dialog field, so the field is reached as WebViewActivity.this.dialog to
            // close it once the success dialog shows.
            final A_ShareSuccessDialog dialog = new A_ShareSuccessDialog(WebViewActivity.this);
            dialog.show();
            WebViewActivity.this.dialog.dismiss();
        }
    }
}
