package com.studio.sfkr.healthier.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.studio.sfkr.healthier.data.JKApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

/**
 * App-wide helpers: the WeChat API (login, share, callbacks), network state, clipboard, keyboard,
 * files for photos and the app update, and the display forms of server times.
 */
public class UIHelper {

    /** The WeChat open-platform app id (the same one RouterHelper uses). */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** WXEntryActivity treats an auth answer with this state as the app's own login. */
    public static final String WX_LOGIN_STATE = "wechat_sdk_demo_test";

    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    private static IWXAPI wxApi;

    private static synchronized IWXAPI wxApi(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
        return wxApi;
    }

    /** Registers the app with WeChat; done once at start. */
    public static void initWXApi(Context context) {
        wxApi(context);
    }

    public static boolean isWXInstalled(Context context) {
        return wxApi(context).isWXAppInstalled();
    }

    /** The API level of the installed WeChat; 0 when it is not installed. */
    static int wxSupportApi(Context context) {
        return wxApi(context).getWXAppSupportAPI();
    }

    /** Hands a WeChat callback intent to the handler; false when it is not a WeChat intent. */
    public static boolean WXHandleIntent(Intent intent, IWXAPIEventHandler handler, Context context) {
        return wxApi(context).handleIntent(intent, handler);
    }

    /** Sends a share (or other) request to WeChat. */
    public static boolean sendShareRequest(BaseReq req, Context context) {
        return wxApi(context).sendReq(req);
    }

    /** Asks WeChat for a login code; the answer comes back as a LoginMessage. */
    public static void senOauthRequest(Context context) {
        senOauthRequest(context, WX_LOGIN_STATE);
    }

    /** Asks WeChat for an auth code; any state but the login one comes back as a WXMessage. */
    public static void senOauthRequest(Context context, String state) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        wxApi(context).sendReq(req);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** A mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhoneLegal(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** A new random id (32 hex characters), used as the report session id. */
    public static String getRandomStr() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void setClipBoardText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    public static void hideSoftInputMethod(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The folder for generated posters, QR codes and downloads: the app's external files folder,
     * or its internal one when no external storage is mounted. Both are covered by the app's
     * FileProvider.
     */
    public static String getFileRoot(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** A new, empty gallery entry for the camera to write into. */
    public static Uri createImageUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** Removes an entry made by createImageUri that the camera never filled. */
    public static void delteImageUri(Context context, Uri uri) {
        if (uri != null) {
            context.getContentResolver().delete(uri, null, null);
        }
    }

    /**
     * Downloads the new APK into getFileRoot, showing its progress in the given dialog, then opens
     * the installer. A failed download closes the dialog with a toast.
     */
    public static void downFile(final Activity activity, final String url, final ProgressDialog dialog) {
        dialog.setMax(100);
        dialog.setProgress(0);
        dialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apk = new File(getFileRoot(activity), "update.apk");
                boolean ok = false;
                Response response = null;
                try {
                    response = JKApplication.getApp().getAppComponent().getOkHttpClient()
                            .newCall(new Request.Builder().url(url).build()).execute();
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(apk);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                final int percent = (int) (done * 100 / total);
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.setProgress(percent);
                                    }
                                });
                            }
                        }
                        ok = true;
                    } finally {
                        out.close();
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (response != null) {
                        response.close();
                    }
                }
                final boolean success = ok;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        if (success) {
                            installApk(activity, apk);
                        } else {
                            JKToast.showToast("下载失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    private static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".wechatshareprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            JKToast.showToast("无法打开安装程序");
        }
    }

    /**
     * True when the time, read with the given pattern, is already past (e.g. an expired service
     * end time). Unreadable text gives false.
     */
    public static boolean formatTime(String time, String pattern) {
        if (time == null) {
            return false;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return date.before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String getShowTime(String time) {
        return show(time, "yyyy-MM-dd HH:mm");
    }

    /** "yyyy.MM.dd". */
    public static String getShowTimedian(String time) {
        return show(time, "yyyy.MM.dd");
    }

    /** "yyyy-MM-dd". */
    public static String getShowYearMonthDayTime(String time) {
        return show(time, "yyyy-MM-dd");
    }

    /** "MM-dd". */
    public static String getShowMonthDayTime(String time) {
        return show(time, "MM-dd");
    }

    /** A server time in the given form; null gives "", an unreadable text comes back as it is. */
    private static String show(String time, String pattern) {
        if (time == null) {
            return "";
        }
        Date date = DateUtil.parseServerTime(time);
        return date == null ? time : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
