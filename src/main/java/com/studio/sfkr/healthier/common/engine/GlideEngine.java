/*
 * Loads images into ImageView widgets through Glide, implementing ImageloaderEngine with no fields
 * or shared state. Each overload builds a fresh RequestOptions, hands the Bitmap, String or Uri
 * source to Glide, and ends in into(view), so loading runs asynchronously. The options fall into
 * four shapes: centre-cropped, circle-cropped, rounded corners at a fixed 300x300 size, and the
 * GlideRoundTransform variant. Overloads without a defaultRes delegate to their sibling with
 * R.drawable.default_img as the placeholder. The Context, Activity and Fragment variants differ
 * only in what is passed to Glide.with, which decides the lifecycle the request follows.
 */
package com.studio.sfkr.healthier.common.engine;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.studio.sfkr.healthier.R;
import com.studio.sfkr.healthier.common.ui.GlideRoundTransform;

public class GlideEngine implements ImageloaderEngine {

    @Override
    public void loadImage(Context context, ImageView imageView, Bitmap bitmap) {
        // An in-memory Bitmap still goes through the same placeholder, priority and centre-crop
        // options as a URL, so it is scaled to fill the view and cropped.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .priority(Priority.HIGH)
                .centerCrop();
        Glide.with(context).load(bitmap).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url) {
        // Delegates with the app's default drawable as placeholder, so this and the four-argument
        // overload produce the same request.
        loadImage(context, imageView, url, R.drawable.default_img);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, boolean isOriginal) {
        // Unlike its siblings, this sets no placeholder and no crop. dontAnimate drops Glide's
        // default transition, so the image replaces the previous content at once.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Uri uri) {
        loadImage(context, imageView, uri, R.drawable.default_img);
    }


    @Override
    public void loadImage(Context context, ImageView imageView, String url, int defaultRes) {

        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .centerCrop();
        // With a plain Context, Glide ties the request to the Activity lifecycle only when that
        // Context is an Activity; otherwise the request lives as long as the application.
        Glide.with(context).load(url).apply(options).into(imageView);

    }

    @Override
    public void loadImage(Context context, ImageView imageView, Uri uriPath, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .centerCrop();
        Glide.with(context).load(uriPath).apply(options).into(imageView);
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, String url) {
        loadCircleImage(context, imageView, url, R.drawable.default_img);
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, Uri uri) {
        loadCircleImage(context, imageView, uri, R.drawable.default_img);
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, String url, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .circleCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, Uri uri, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .circleCrop();
        Glide.with(context).load(uri).apply(options).into(imageView);
    }

    @Override
    public void loadRoundedImage(Context context, ImageView imageView, String url, int defaultRes, int round) {
        // round is the corner radius in pixels of the decoded bitmap, not of the view; for
        // example, 20 rounds each corner by 20 px of the 300x300 result.
        RoundedCorners roundedCorners = new RoundedCorners(round);
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH);

        // override(300, 300) makes Glide decode at 300x300 whatever the view's size, so the corner
        // radius is relative to that size and a larger view scales the rounded bitmap up.
        options = options.transform(roundedCorners).override(300, 300);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadRoundedImage(Context context, ImageView imageView, String url, int round) {
        RoundedCorners roundedCorners = new RoundedCorners(round);
        // Same as the overload above but with no placeholder, so the view keeps its previous
        // content until the load finishes.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH);
        options = options.transform(roundedCorners).override(300, 300);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadRaidImage(Context context, ImageView imageView, String url, int defaultRes) {
        // The only transformation is GlideRoundTransform, built with the context and 2; the
        // Activity overload below passes 4 instead.
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(context, 2));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void loadImage(Activity activity, ImageView view, String imagePath) {
        loadImage(activity, view, imagePath, R.drawable.default_img);
    }

    @Override
    public void loadImage(Activity activity, ImageView view, Uri uri) {
        loadImage(activity, view, uri, R.drawable.default_img);
    }

    @Override
    public void loadImage(Activity activity, ImageView view, String imagePath, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .centerCrop();
        // Passing the Activity lets Glide pause the request when the activity stops and clear it
        // when it is destroyed.
        Glide.with(activity).load(imagePath).apply(options).into(view);
    }

    @Override
    public void loadImage(Activity activity, ImageView view, Uri uri, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .centerCrop();
        Glide.with(activity).load(uri).apply(options).into(view);
    }

    @Override
    public void loadCircleImage(Activity activity, ImageView view, String imagePath) {
        loadCircleImage(activity, view, imagePath, R.drawable.default_img);
    }

    @Override
    public void loadCircleImage(Activity activity, ImageView view, Uri uri) {
        loadCircleImage(activity, view, uri, R.drawable.default_img);
    }

    @Override
    public void loadCircleImage(Activity activity, ImageView view, String imagePath, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .circleCrop();
        Glide.with(activity).load(imagePath).apply(options).into(view);
    }

    @Override
    public void loadCircleImage(Activity activity, ImageView view, Uri uri, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .circleCrop();
        Glide.with(activity).load(uri).apply(options).into(view);
    }

    @Override
    public void loadRaidImage(Activity activity, ImageView view, Uri uri, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .transform(new GlideRoundTransform(activity, 4));
        Glide.with(activity).load(uri).apply(options).into(view);
    }

    @Override
    public void loadRoundedImage(Activity activity, ImageView view, String imagePath, int round) {
        // bitmapTransform creates options holding only the rounding transform, so unlike the
        // Context overloads there is no placeholder and Glide's default priority applies.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(round)).override(300, 300);
        Glide.with(activity).load(imagePath).apply(options).into(view);
    }

    @Override
    public void loadImage(Fragment fragment, ImageView view, String imagePath) {
        loadImage(fragment, view, imagePath, R.drawable.default_img);
    }

    @Override
    public void loadImage(Fragment fragment, ImageView view, Uri uri) {
        loadImage(fragment, view, uri, R.drawable.default_img);
    }

    @Override
    public void loadImage(Fragment fragment, ImageView view, String imagePath, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .centerCrop();
        // Binding to the Fragment scopes the request to that fragment's lifecycle rather than its
        // host activity's.
        Glide.with(fragment).load(imagePath).apply(options).into(view);
    }

    @Override
    public void loadImage(Fragment fragment, ImageView view, Uri uri, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .centerCrop();
        Glide.with(fragment).load(uri).apply(options).into(view);
    }

    @Override
    public void loadCircleImage(Fragment fragment, ImageView view, String imagePath) {
        loadCircleImage(fragment, view, imagePath, R.drawable.default_img);
    }

    @Override
    public void loadCircleImage(Fragment fragment, ImageView view, Uri uri) {
        loadCircleImage(fragment, view, uri, R.drawable.default_img);
    }

    @Override
    public void loadCircleImage(Fragment fragment, ImageView view, String imagePath, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .circleCrop();
        Glide.with(fragment).load(imagePath).apply(options).into(view);
    }

    @Override
    public void loadCircleImage(Fragment fragment, ImageView view, Uri imagePath, int defaultRes) {
        RequestOptions options = new RequestOptions()
                .placeholder(defaultRes)
                .priority(Priority.HIGH)
                .circleCrop();
        Glide.with(fragment).load(imagePath).apply(options).into(view);
    }

    @Override
    public void loadRoundedImage(Fragment fragment, ImageView view, String imagePath, int round) {
        // Same options as the Activity rounded overload: no placeholder, default priority, decoded
        // at 300x300.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(round)).override(300, 300);
        Glide.with(fragment).load(imagePath).apply(options).into(view);
    }


    @Override
    public void clearImageMemoryCache(Context context) {
        // Glide's clearMemory must run on the main thread. It empties only the memory cache;
        // decoded images on disk stay and can be reloaded.
        Glide.get(context).clearMemory();
    }
}
