/*
 * Receives JSON messages from H5 pages through the bridge handler, parses them into JSMessage with
 * the app's Gson, and dispatches on tagname. The targets are the NativeView (title bar,
 * navigation, sharing, file download), SPUtil storage, page routing, or a background mini-program
 * share built through the WeChat open SDK. Replies to the page run as script that calls
 * window.jk724Fun[callback] through mView.callJS. mView must be set, either by injection or by
 * setView, before messages arrive. Errors raised while parsing or dispatching are caught in
 * handler and only printed. Static helpers redraw and compress bitmaps into share thumbnails.
 */
package com.studio.sfkr.healthier.h5brige.nativesupport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.net.TaskQueue;
import com.studio.sfkr.healthier.common.net.support.UserConstant;
import com.studio.sfkr.healthier.common.net.support.bean.LoginResponse;
import com.studio.sfkr.healthier.common.router.RouterHelper;
import com.studio.sfkr.healthier.common.util.DeviceUtil;
import com.studio.sfkr.healthier.common.util.ImageUtils;
import com.studio.sfkr.healthier.common.util.JK724Utils;
import com.studio.sfkr.healthier.common.util.SPUtil;
import com.studio.sfkr.healthier.data.JKApplication;
import com.studio.sfkr.healthier.h5brige.NativeView;
import com.studio.sfkr.healthier.h5brige.common.bean.JSMessage;
import com.studio.sfkr.healthier.h5brige.common.bean.ResultMessage;
import com.studio.sfkr.healthier.h5brige.common.jsbridge.CallBackFunction;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeSupportInterfaceImpl implements NativeSupportInterface {
    // 要加入注解,才能进行依赖注入

    @Inject
    NativeView mView;
    private Context mContext;

    @Inject
    public NativeSupportInterfaceImpl(Context context) {
        this.mContext = context;
    }

    public void setView(NativeView view) {
        mView = view;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // Exceptions from parsing and from dispatch, such as a null tagname or a missing
        // parameter, are caught here and printed. Replies are sent later by the dispatch code
        // through mView.callJS.
        Gson gson = JKApplication.getApp().getGson();
        try {
            final JSMessage msg = gson.fromJson(data, JSMessage.class);
            dealJsonData(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null message is ignored. A null tagname makes the String switch throw, and that is caught
     * in handler. Unknown tagnames have no effect.
     */
    private void dealJsonData(JSMessage json) {
        if (json == null)
            return;
        {
            switch (json.tagname) {
                case "updateheaderleft": {
                    mView.updataLeft(json.param);
                    break;
                }
                case "updateheadercenter": {
                    // The center title is read from param.value; a missing param map throws and is
                    // caught in handler.
                    mView.updataCenter((String) json.param.get("value"));
                    break;
                }
                case "updateheaderright": {
                    mView.updataRight(json.param);
                    // After the right header is updated, the page's named callback is invoked with
                    // an empty string as an acknowledgement.
                    if (!TextUtils.isEmpty(json.callback)) {
                        mView.callJS("window.jk724Fun['" + json.callback + "']('');");
                    }
                    break;
                }
                case "hideheader": {
                    mView.showTitleBar(false);
                    break;
                }
                case "updatenavbarstatus": {
                    // 底bar没有做
                    Map<String, Object> param = json.param;
                    if (param != null) {
                        Boolean showFoot = (Boolean) param.get("isShowFoot");
                    }
                    if (param != null) {
                        // Unboxing a missing isShowHead throws, so pages must send the flag
                        // whenever param is present.
                        Boolean showHead = ((Boolean) json.param.get("isShowHead")).booleanValue();
                        mView.showTitleBar(showHead);
                    }
                    break;
                }
                case "updateheaderopacity": {
                    Map<String, Object> param = json.param;
                    if (param != null) {
                        // Gson maps JSON numbers inside a Map<String,Object> to Double, hence the
                        // cast; e.g. opacity 0.5 arrives as Double 0.5.
                        Double alpha = (Double) param.get("opacity");
                        mView.setTitleAlpha(alpha);
                    }
                    break;
                }
                case "getUserInfo": {
                    getUserInfo(json);
                    break;
                }
                case "getnativedata": {
                    getNativeData(json);
                    break;
                }
                case "forward": {
                    // Routing runs first. The current page is then closed only when replace is
                    // exactly Boolean true; a string "true" does not count.
                    forwardPage(mContext, json);
                    Map<String, Object> param = json.param;
                    if (param != null) {
                        boolean value = Boolean.TRUE.equals(param.get("replace"));
                        if (value) {
                            // 要关闭当前页面
                            mView.replace();
                        }
                    }
                    break;
                }
                case "share": {
                    mView.share(json.param);
                    break;
                }
                case "downloadImage": {
                    // The image URL is captured before the save is handed to a new TaskQueue, and
                    // the page gets no reply or completion callback.
                    final String url = (String) json.param.get("imgUrl");
                    TaskQueue taskQueue = new TaskQueue();
                    taskQueue.execute(new Runnable() {
                        @Override
                        public void run() {
                            ImageUtils.savebitmap(mContext, url);
                        }
                    });
                    break;
                }
                case "sharePoster": {
                    mView.sharePoster(json.param);
                    break;
                }
                case "back": {
                    mView.back();
                    break;
                }
                case "updatenativedata": {
                    Map<String, Object> param = json.param;
                    if (param != null) {
                        // Stores param.data through SPUtil under the key named by param.actions;
                        // getNativeData reads cookieId back through SPUtil.
                        SPUtil.setParam(mContext, (String) param.get("actions"), param.get("data"));
                    }
                    break;
                }
                case "shareWxMinProgram": {
                    TaskQueue taskQueue1 = new TaskQueue();
                    taskQueue1.execute(new Runnable() {
                        @Override
                        public void run() {
                            // All fields are read inside the task from the captured message, so a
                            // missing param map fails there rather than in handler.
                            String title = (String) json.param.get("title");//小程序消息title
                            String url = (String) json.param.get("url");//小程序消息url
                            String desc = (String) json.param.get("desc");
                            String img = (String) json.param.get("img");
                            String wxAppOriginalId = (String) json.param.get("wxAppOriginalId");//小程序原始id
                            Object versionsType = json.param.get("wxVersionsType");
                            // When wxVersionsType is absent the release type is used. A sent value
                            // such as 2 arrives from Gson as 2.0 and becomes 2 when assigned
                            // below.
                            double wxVersionsType = versionsType != null ? (Double) versionsType : WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//小程序版本类型
                            String defaultH5Url = (String) json.param.get("defaultH5Url");
                            WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                            Bitmap thumbBmp = null;
                            if (!TextUtils.isEmpty(img))
                                thumbBmp = ImageUtils.getbitmap(img);
                            miniProgramObj.webpageUrl = defaultH5Url;
                            miniProgramObj.miniprogramType = (new Double(wxVersionsType)).intValue();
                            miniProgramObj.userName = wxAppOriginalId;
                            miniProgramObj.path = url;//拉起小程序页面的路径

                            WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                            msg.title = title;
                            msg.description = desc;

                            // Falls back to the launcher icon when no image was given or getbitmap
                            // returned null, so thumbBmp is non-null below.
                            if (thumbBmp == null)
                                thumbBmp = BitmapFactory.decodeResource(JKApplication.getApp().getResources(), R.mipmap.ic_launcher);

                            // The bitmap is redrawn at its own size and compressed toward 128 *
                            // 1024 = 131072 bytes. The source is recycled afterwards because only
                            // the redrawn copy is encoded.
                            msg.thumbData = createBitmapThumbnail(drawWXMiniBitmap(thumbBmp, thumbBmp.getWidth(), thumbBmp.getHeight()), 128 * 1024);
                            thumbBmp.recycle();

                            SendMessageToWX.Req req = new SendMessageToWX.Req();

                            req.message = msg;

                            // Sent to a chat session through the app-wide API object held by
                            // JKApplication.
                            req.scene = SendMessageToWX.Req.WXSceneSession;
                            JKApplication.wxapi.sendReq(req);
                        }
                    });

                    break;
                }
                case "wxAuthCommand": {
                    // Only the callback name is passed, so any reply to the page comes from the
                    // view.
                    mView.wxAuthCommand(json.callback);
                    break;
                }
                case "openFile":{
                    // A missing or empty url is ignored; a missing param map throws and is caught
                    // in handler.
                    String pdfUrl = (String) json.param.get("url");
                    if(!TextUtils.isEmpty(pdfUrl)){
                        mView.downloadPdf(pdfUrl);
                    }
                    break;
                }
            }
        }
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                Log.i("mylog", "请求结果为-->" + msg.getData().getString("value"));
            }
        };
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                Message msg = new Message();
                Bundle data = new Bundle();
                data.putString("value", "请求结果");
                msg.setData(data);
                handler.sendMessage(msg);
            }
        };
    }

    /**
     * 把bitmap转换微信小程序分享的图片bite
     *
     * @param bmp
     * @param needRecycle
     * @return
     */
    private byte[] bmpToByteArrayXCX(Bitmap bmp, boolean needRecycle) {
        int quality = 100;
        if (bmp == null)
            bmp = BitmapFactory.decodeResource(JKApplication.getApp().getResources(), R.mipmap.ic_launcher);
        int bmpWidth = bmp.getWidth();

        int bmpHeight = bmp.getWidth() * 4 / 5;

        Bitmap bmpNew = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bmpNew);

        Rect rect = new Rect(0, 0, bmpWidth, bmpHeight);

        canvas.drawBitmap(bmp, rect, rect, null);
        if (needRecycle) {
            bmp.recycle();
        }

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmpNew.compress(Bitmap.CompressFormat.JPEG, 100, output);
        int size = output.toByteArray().length / 1024;
        while (size > 128) {
            output.reset();
            quality = quality - 10;
            if (quality < 0)
                quality = 0;
            bmpNew.compress(Bitmap.CompressFormat.JPEG, quality, output);
            size = output.toByteArray().length / 1024;
            if (quality == 0)
                break;
        }

        if (needRecycle) {
            bmpNew.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 重新绘制图片
     * @param bitmap
     * @param width
     * @param height
     * @return
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {

        // 创建一个空的新位图
        Bitmap bm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // 创建画布
        Canvas canvas = new Canvas(bm);

        Paint paint = new Paint();

        canvas.drawBitmap(bm, 0, 0, paint);

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // The source is centered on a width x height ARGB_8888 canvas; e.g. a 100x80 source on
        // 120x120 lands at (10, 20), and with equal sizes, as in the share path, at (0, 0).
        canvas.drawBitmap(bitmap, (width - bitmapWidth) / 2, (height - bitmapHeight) / 2, paint);

        canvas.save();

        canvas.restore();

        return bm;
    }
    /**
     * Encodes as lossless PNG first. Only if that exceeds maxSize does it switch to JPEG at
     * quality 100, 90, down to 20, stopping at the first result within maxSize or after the
     * quality-20 attempt, so the returned bytes can still exceed maxSize.
     */
    public static byte[] createBitmapThumbnail(Bitmap bm, int maxSize) {
        int quality = 100;
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        bm.compress(Bitmap.CompressFormat.PNG, quality, output);

        // 逐步降低JPEG质量直到不超过maxSize，最低到20
        while (output.toByteArray().length > maxSize) {
            if (quality != 10) {
                output.reset();
                bm.compress(Bitmap.CompressFormat.JPEG, quality, output);
                quality = quality - 10;
            } else {
                break;
            }
        }

        return output.toByteArray();
    }

    private void getUserInfo(JSMessage json) {
        Gson gson = JKApplication.getApp().getGson();
        // JK724Utils.getUserInfo supplies stored JSON. When Gson yields null, as it does for null
        // or empty input, an empty ResultMessage is still sent so the page's callback still fires.
        LoginResponse.ResultBean resultBean = gson.fromJson(JK724Utils.getUserInfo(), LoginResponse.ResultBean.class);
        ResultMessage resultMsg = null;
        if (resultBean != null) {
            resultMsg = new ResultMessage();
            // The access token, expiry, refresh token and token type come from JK724Utils rather
            // than from the parsed bean.
            resultMsg.setAccessToken(JK724Utils.getToken());
            resultMsg.setIdentityToken(resultBean.getIdentityToken());
            resultMsg.setScope(resultBean.getScope());
            resultMsg.setIssuedTokenType(resultBean.getIssuedTokenType());
            resultMsg.setExpiresIn(JK724Utils.getExpiresIn());
            resultMsg.setReferralCode(resultBean.getReferralCode());
            resultMsg.setProviderKey(resultBean.getProviderKey());
            resultMsg.setTokenIssued(resultBean.getTokenIssued());
            resultMsg.setRefreshToken(JK724Utils.getRefreshToken());
            resultMsg.setTokenType(JK724Utils.getTokenType());
            resultMsg.setErrorDescription(resultBean.getErrorDescription());
            resultMsg.setUserInfo(resultBean.getUserInfo());
        }
        if (resultMsg == null)
            resultMsg = new ResultMessage();

        callJSCallBack(json.callback, resultMsg);
    }

    /**
     * 获取真实的bitmap大小
     *
     * @param bitmap
     * @return
     */
    public static int getBitmapSize(Bitmap bitmap) {
        //API 19
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 the allocation size is reported, which can exceed the pixel bytes of a
            // reused bitmap. Before API 12 the size is computed, e.g. 100 rows of 400 bytes (100
            // px ARGB_8888) give 40000.
            return bitmap.getAllocationByteCount();
        }
        //API 12
        if (Build.VERSION.SDK_INT >= 12) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();//earlier version
    }

    private void getNativeData(JSMessage msg) {
        // Dispatches on param.actions. Each case builds a one-key JSON object and passes its text
        // as a single-quoted script string, and if put fails the callback still runs with {}.
        // Unknown actions send no reply, and a missing param or actions value throws and is caught
        // in handler.
        JSONObject data = new JSONObject();
        switch (((String) msg.param.get("actions"))) {
            case "referrerPage": {
                try {
                    data.put("referrerPage", UserConstant.ReferPageName);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                {
                    mView.callJS("window.jk724Fun['" + msg.callback + "']('" + data.toString() + "');");
                }
                break;
            }
            case "cookieId": {
                try {
                    // cookieId is sent as an empty string when nothing is stored under that key.
                    data.put("cookieId", SPUtil.getParam(JKApplication.getApp(),"cookieId",""));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mView.callJS("window.jk724Fun['" + msg.callback + "']('" + data.toString() + "');");
                break;
            }
            case "sessionId": {
                try {
                    data.put("sessionId", UserConstant.SessionId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                {
                    mView.callJS("window.jk724Fun['" + msg.callback + "']('" + data.toString() + "');");
                }
                break;
            }
            case "deviceInfo":{//设备信息，只传deviceId
                try {
                    data.put("deviceId", DeviceUtil.getDeviceId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                {
                    mView.callJS("window.jk724Fun['" + msg.callback + "']('" + data.toString() + "');");
                }
                break;
            }
        }
    }


    private void forwardPage(Context context, JSMessage msg) {
        RouterHelper.h5jumpRule(context, msg);
    }


    /**
     * Nulls are serialized and HTML characters are left unescaped; an empty callback name sends
     * nothing.
     */
    public void callJSCallBack(String callback, ResultMessage result) {
        if (!TextUtils.isEmpty(callback)) {
            GsonBuilder ret = new GsonBuilder();
            String resultJson = ret.serializeNulls().setPrettyPrinting().disableHtmlEscaping().create().toJson(result);
            mView.callJS("window.jk724Fun['" + callback + "']('" + resultJson + "');");
        }
    }
    /**
     * Type 0 opens the preview build and type 1 the release build; any other value leaves the
     * request's default type.
     */
    public void launchMiniProgram(String username, String path, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = username; // 填小程序原始id
        req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
        if (type == 0) req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;// 可选打开 开发版，体验版和正式版
        else if (type == 1)
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }
}
