/*
 * Routes image requests to an ImageloaderEngine, fixed to GlideEngine at construction, and expands
 * relative image paths into full addresses on a fixed image host. Most String overloads pass the
 * URL through formatUrl, which picks an optional style suffix from the size key before delegating.
 * getInstance gives a lazily created shared instance, but the constructor is public, so separate
 * instances can also exist.
 */
package com.studio.sfkr.healthier.common.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public class ImageLoaderUtils {

    private ImageloaderEngine imageEngine;
    /**
     * volatile makes the double-checked locking correct: without it, another thread could see a
     * non-null reference to an object whose constructor has not finished.
     */
    private static volatile ImageLoaderUtils instance;

    public static ImageLoaderUtils getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderUtils.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new ImageLoaderUtils();
                }
            }
        }
        return instance;
    }

    public ImageLoaderUtils() {
        imageEngine = new GlideEngine();
    }

    public void loadImage(Context context, ImageView imageView, Bitmap bitmap) {
        imageEngine.loadImage(context, imageView, bitmap);
    }

    public void loadImage(Context context, ImageView imageView, Uri uri) {
        imageEngine.loadImage(context, imageView, uri);
    }


    public void loadImage(Context context, ImageView imageView, String url, String size) {
        // formatUrl runs first, so a relative path and a size key turn into a full address before
        // the engine sees it.
        imageEngine.loadImage(context, imageView, formatUrl(url, size));
    }


    public void loadImage(Context context, ImageView imageView, String url, String size, boolean isOriginal) {
        imageEngine.loadImage(context, imageView, formatUrl(url, size), isOriginal);
    }

    public void loadImage(Context context, ImageView imageView, String url, int defaultRes, String size) {
        imageEngine.loadImage(context, imageView, formatUrl(url, size), defaultRes);
    }


    public void loadCircleImage(Context context, ImageView imageView, Uri uri) {
        imageEngine.loadCircleImage(context, imageView, uri);
    }


    public void loadCircleImage(Context context, ImageView imageView, String url, int defaultRes, String size) {
        imageEngine.loadCircleImage(context, imageView, formatUrl(url, size), defaultRes);
    }


    public void loadCircleImage(Context context, ImageView imageView, String url, String size) {
        imageEngine.loadCircleImage(context, imageView, formatUrl(url, size));
    }


    /**
     * The URL is passed as given, without formatUrl, so a relative path is not expanded here.
     */
    public void loadRoundedImage(Context context, ImageView imageView, String url, int round) {
        imageEngine.loadRoundedImage(context, imageView, url, round);
    }


    public void loadRoundedImage(Context context, ImageView imageView, String url, int defaultRes, int round) {
        imageEngine.loadRoundedImage(context, imageView, url, defaultRes, round);
    }

    public void loadRaidImage(Context context, ImageView imageView, String url, int defaultRes) {
        imageEngine.loadRaidImage(context, imageView, url, defaultRes);
    }

    /**
     * 清除图片内存缓存
     */
    public void clearImageMemoryCache(Context context) {
        imageEngine.clearImageMemoryCache(context);
    }

    /**
     * 根据资源ID获取资源图片的Uri地址
     */
    public static Uri getResourceUrl(int resourceId) {
        // Builds a Uri whose scheme is "res" and whose path is the resource id in decimal.
        return new Uri.Builder().scheme("res")
                .path(String.valueOf(resourceId)).build();
    }

    /**
     * Returns null and any URL starting with "http" (which covers "https") unchanged. Otherwise it
     * strips one leading slash and prepends the fixed host. For example, "/a/b.jpg" with size
     * "230" becomes the host prefix plus "a/b.jpg?x-oss-process=style/230". An unknown or null
     * size adds no query, since "230".equals(null) is false. An empty URL yields the bare host
     * prefix.
     */
    public static String formatUrl(String url, String size) {
        if (url == null) {
            return url;
        }
        if (url.startsWith("http")) {
            return url;
        }
        if (url.startsWith("/")) {
            // Only one slash is removed, so "//a.jpg" keeps "/a.jpg" after the prefix.
            url = url.substring(1, url.length());
        }
        if ("230".equals(size)) {
            url = "https://img.photos.example/" + url + "?x-oss-process=style/230";
        } else if ("240_135".equals(size)) {
            url = "https://img.photos.example/" + url + "?x-oss-process=style/240_135";
        } else if ("750_420".equals(size)) {
            url = "https://img.photos.example/" + url + "?x-oss-process=style/750_420";
        } else if ("100".equals(size)) {
            url = "https://img.photos.example/" + url + "?x-oss-process=style/100";
        } else if ("750_500".equals(size)) {
            url = "https://img.photos.example/" + url + "?x-oss-process=style/750_500";
        } else {
            url = "https://img.photos.example/" + url;
        }
        return url;
    }
}
