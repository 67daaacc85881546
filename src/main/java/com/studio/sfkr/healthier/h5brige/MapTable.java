package com.studio.sfkr.healthier.h5brige;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file in an app that views its type, the type being looked up from the file
 * name's extension.
 */
public class MapTable {

    /**
     * The file is shared through the app's file provider. Without an app for the type, a toast
     * says so.
     */
    public static void openFile(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".wechatshareprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, mimeType(file.getName()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            ToastUtils.show("没有可以打开该文件的应用");
            return;
        }
        activity.startActivity(intent);
    }

    /**
     * The wildcard type when the extension is missing or unknown.
     */
    static String mimeType(String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
