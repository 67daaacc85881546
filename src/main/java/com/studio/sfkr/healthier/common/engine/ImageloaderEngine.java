/*
 * Declares the image-loading contract that GlideEngine implements and ImageLoaderUtils calls.
 * Overloads vary along three axes. The scope is a Context, Activity or Fragment. The source is a
 * Bitmap, String or Uri. The shape is plain, circle, rounded or the loadRaidImage form. Where
 * present, defaultRes is a drawable resource id used as the placeholder. ImageLoaderUtils calls
 * only the Context overloads; the Activity and Fragment ones are for callers that want requests
 * bound to those lifecycles.
 */
package com.studio.sfkr.healthier.common.engine;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

/**
 * 功能描述: 用户加载图片适配器
 */
public interface ImageloaderEngine {

    void loadImage(Context context, ImageView imageView, Bitmap bitmap);

    void loadImage(Context context, ImageView imageView, String url);

    /**
     * In GlideEngine, this overload sets no placeholder or crop, only dontAnimate.
     */
    void loadImage(Context context, ImageView imageView, String url, boolean isOriginal);

    void loadImage(Context context, ImageView imageView, Uri uriPath);

    void loadImage(Context context, ImageView imageView, String url, int defaultRes);

    void loadImage(Context context, ImageView imageView, Uri uriPath, int defaultRes);

    void loadCircleImage(Context context, ImageView imageView, String url);

    void loadCircleImage(Context context, ImageView imageView, Uri uri);

    void loadCircleImage(Context context, ImageView imageView, String url, int defaultRes);

    void loadCircleImage(Context context, ImageView imageView, Uri uri, int defaultRes);

    /**
     * round is a corner radius in pixels; GlideEngine also fixes the decoded size at 300x300.
     */
    void loadRoundedImage(Context context, ImageView imageView, String url, int round);

    void loadRoundedImage(Context context, ImageView imageView, String url, int defaultRes, int round);

    void loadRaidImage(Context context, ImageView imageView, String url, int defaultRes);

    /**
     * Activity and Fragment overloads let the loader cancel work when that screen's lifecycle
     * ends.
     */
    void loadImage(Activity activity, ImageView view, String url);

    void loadImage(Activity activity, ImageView view, Uri uri);

    void loadImage(Activity activity, ImageView view, String url, int defaultRes);

    void loadImage(Activity activity, ImageView view, Uri uri, int defaultRes);

    void loadCircleImage(Activity activity, ImageView view, String url);

    void loadCircleImage(Activity activity, ImageView view, Uri uri);

    void loadCircleImage(Activity activity, ImageView view, String url, int defaultRes);

    void loadCircleImage(Activity activity, ImageView view, Uri uri, int defaultRes);

    void loadRaidImage(Activity activity, ImageView view, Uri uri, int defaultRes);

    void loadRoundedImage(Activity activity, ImageView view, String url, int round);

    /**
     * These take android.app.Fragment, the framework class, so support-library fragments cannot be
     * passed here.
     */
    void loadImage(Fragment fragment, ImageView view, String url);

    void loadImage(Fragment fragment, ImageView view, Uri uri);


    void loadImage(Fragment fragment, ImageView view, String url, int defaultRes);

    void loadImage(Fragment fragment, ImageView view, Uri uri, int defaultRes);

    void loadCircleImage(Fragment fragment, ImageView view, String url);

    void loadCircleImage(Fragment fragment, ImageView view, Uri uri);

    void loadCircleImage(Fragment fragment, ImageView view, String url, int defaultRes);

    void loadCircleImage(Fragment fragment, ImageView view, Uri uri, int defaultRes);

    void loadRoundedImage(Fragment fragment, ImageView view, String url, int round);

    /**
     * 清除图片内存缓存
     */
    void clearImageMemoryCache(Context context);
}
