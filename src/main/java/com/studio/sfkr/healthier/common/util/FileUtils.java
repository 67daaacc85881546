package com.studio.sfkr.healthier.common.util;

import android.os.Environment;

import com.studio.sfkr.healthier.data.JKApplication;

import java.io.File;

/**
 * Folders the app writes its own files to.
 */
public class FileUtils {

    private static final FileUtils INST = new FileUtils();

    public static FileUtils getInst() {
        return INST;
    }

    private FileUtils() {
    }

    /**
     * The folder for cropped and taken photos before upload: the app's external Pictures folder,
     * or an internal "photos" folder when no external storage is mounted. Created if missing.
     */
    public String getPhotoSavedPath() {
        File dir = JKApplication.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(JKApplication.getApp().getFilesDir(), "photos");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
