package com.studio.sfkr.healthier.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.view.View;

import com.studio.sfkr.healthier.data.JKApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Bitmaps for sharing and saving: downloads, rendering views to posters, WeChat thumbnails and
 * saving to the gallery.
 */
public class ImageUtils {

    /** WeChat rejects a message whose thumbData is over 32 KB. */
    private static final int WX_THUMB_LIMIT = 32 * 1024;
    /** The longest side of a WeChat web-page thumbnail. */
    private static final int WX_THUMB_SIZE = 150;

    /**
     * JPEG bytes of the bitmap for WXMediaMessage.thumbData, the quality lowered step by step
     * until they fit WeChat's 32 KB limit.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        byte[] bytes = compressTo(bmp, WX_THUMB_LIMIT);
        if (needRecycle) {
            bmp.recycle();
        }
        return bytes;
    }

    /** A copy scaled down so its longest side is at most 150 px, for setThumbImage. */
    public static Bitmap comp(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int max = Math.max(w, h);
        if (max <= WX_THUMB_SIZE) {
            return bitmap;
        }
        float scale = (float) WX_THUMB_SIZE / max;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    /** JPEG bytes of at most maxKb kilobytes (a mini program card takes up to 128 KB). */
    public static byte[] createBitmapThumbnail(Bitmap bitmap, int maxKb) {
        return compressTo(bitmap, maxKb * 1024);
    }

    /**
     * The image centred on a white 5:4 canvas, the shape of a mini program card cover, sized from
     * the given width and height.
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {
        int canvasW = width;
        int canvasH = width * 4 / 5;
        if (canvasH < height) {
            canvasH = height;
            canvasW = height * 5 / 4;
        }
        Bitmap out = Bitmap.createBitmap(Math.max(1, canvasW), Math.max(1, canvasH), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        int left = (canvasW - width) / 2;
        int top = (canvasH - height) / 2;
        canvas.drawBitmap(bitmap, null, new Rect(left, top, left + width, top + height), null);
        return out;
    }

    /** The view as it is drawn now, at its current size; null if it has not been laid out. */
    public static Bitmap getCacheBitmapFromView(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The view measured and laid out at exactly width x height, then drawn to a bitmap. */
    public static Bitmap layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** path plus ".png" or ".jpg", with its folder created. */
    public static File getImageSaveFile(String path, boolean isPng) {
        File file = new File(path + (isPng ? ".png" : ".jpg"));
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        return file;
    }

    /**
     * Downloads an image with the app's HTTP client (so the backend setting reaches image hosts
     * too); null when the url is empty or the download fails. Not on the main thread.
     */
    public static Bitmap getbitmap(String url) {
        if (url == null || url.length() == 0) {
            return null;
        }
        try {
            Response response = JKApplication.getApp().getAppComponent().getOkHttpClient()
                    .newCall(new Request.Builder().url(url).build()).execute();
            try {
                return response.isSuccessful() ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
            } finally {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Adds the bitmap to the phone's gallery. A null bitmap is skipped. */
    public static void savaBitmapToAlbum(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        String name = "IMG_" + System.currentTimeMillis();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
    }

    /** Downloads the image at url and adds it to the gallery. Not on the main thread. */
    public static void savebitmap(Context context, String url) {
        savaBitmapToAlbum(context, getbitmap(url));
    }

    private static byte[] compressTo(Bitmap bitmap, int limit) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > limit && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        Bitmap current = bitmap;
        while (out.size() > limit && current.getWidth() > 16 && current.getHeight() > 16) {
            Bitmap smaller = Bitmap.createScaledBitmap(current, current.getWidth() / 2, current.getHeight() / 2, true);
            if (current != bitmap) {
                current.recycle();
            }
            current = smaller;
            out.reset();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (current != bitmap) {
            current.recycle();
        }
        return out.toByteArray();
    }
}
