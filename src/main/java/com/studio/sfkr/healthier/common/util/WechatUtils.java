package com.studio.sfkr.healthier.common.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shares a picture to WeChat. The picture goes as a file that WeChat reads through the app's
 * WeChatShareProvider (WeChat 7.0.13 and later on Android 7 and later), or by its path on older
 * setups.
 */
public class WechatUtils {

    /** The first WeChat API level that takes images through a FileProvider. */
    private static final int WX_FILE_PROVIDER_API = 0x27000D00;

    private static WechatUtils instance;

    private final Context context;

    private WechatUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized WechatUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WechatUtils(context);
        }
        return instance;
    }

    /**
     * Sends bmp as an image message: type 1 to Moments (timeline), any other value to a chat. The
     * thumbnail is bmp scaled to thumbW x thumbH. needRecycle recycles bmp once it is sent.
     */
    public boolean sendImageToWeiXin(Bitmap bmp, int type, int thumbW, int thumbH, boolean needRecycle) {
        if (bmp == null) {
            JKToast.showToast("分享失败");
            return false;
        }
        WXImageObject imgObj = new WXImageObject();
        File file = writeShareFile(bmp);
        if (file == null) {
            imgObj = new WXImageObject(bmp);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && UIHelper.wxSupportApi(context) >= WX_FILE_PROVIDER_API) {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatshareprovider", file);
            context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imgObj.setImagePath(uri.toString());
        } else {
            imgObj.setImagePath(file.getAbsolutePath());
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumb = Bitmap.createScaledBitmap(bmp, thumbW, thumbH, true);
        msg.thumbData = ImageUtils.bmpToByteArray(thumb, thumb != bmp);
        if (needRecycle) {
            bmp.recycle();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return UIHelper.sendShareRequest(req, context);
    }

    /** The picture as a JPEG in the app's share folder; null if it can't be written. */
    private File writeShareFile(Bitmap bmp) {
        try {
            File dir = new File(UIHelper.getFileRoot(context), "share");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, "wx_share.jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
