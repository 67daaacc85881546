package com.studio.sfkr.healthier.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Photo steps of the avatar and certificate pickers: the system crop screen and saving the result.
 */
public class PictureUtils {

    /** Request code the crop screen answers with. */
    public static final int REQUEST_CROP = 3;

    /**
     * The time stamp in the name of the photo file "<picTime>_pic.png" in the external storage
     * root, fixed when the class loads, so every screen that builds that name gets the same file.
     */
    public static String picTime = String.valueOf(System.currentTimeMillis());

    /** Request code the picker answers with, its paths under ImageSelector.SELECT_RESULT. */
    public static final int REQUEST_PICK = 2;

    /** Opens the image picker for one photo of the gallery (or the camera when useCamera is set). */
    public void doPickPhotoAction(Activity activity, boolean useCamera, boolean single) {
        ImageSelector.builder().useCamera(useCamera).setSingle(single).setMaxSelectCount(1).start(activity, REQUEST_PICK);
    }

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Square crop of a 300x300 picture, answered with REQUEST_CROP. Models whose name contains
     * "MI" write it to outputUri; others return it as the "data" extra of the result.
     */
    public static void crop(Activity activity, Uri uri, Uri outputUri) {
        Intent intent = cropIntent(uri, 1, 1, 300, 300);
        if (Build.MODEL.contains("MI")) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
            intent.putExtra("return-data", false);
        } else {
            intent.putExtra("return-data", true);
        }
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** Crop to an outputX x outputY picture of the given aspect, written to outputUri. */
    public static void crop(Activity activity, Uri uri, Uri outputUri, int outputX, int outputY, int aspectX, int aspectY) {
        Intent intent = cropIntent(uri, aspectX, aspectY, outputX, outputY);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("return-data", false);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private static Intent cropIntent(Uri uri, int aspectX, int aspectY, int outputX, int outputY) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    /**
     * Writes the bitmap to file as JPEG on an io thread and hands the file's path to the observer
     * on the main thread (or the error, e.g. a null bitmap).
     */
    public static void toSaveAndShow(final File file, final Bitmap bitmap, Observer<String> observer) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (bitmap == null) {
                    throw new IOException("no picture to save");
                }
                FileOutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                emitter.onNext(file.getAbsolutePath());
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
