/*
 * Static helpers that load an image into an ImageView through Glide. The variants differ only in
 * whether they add a placeholder and error drawable, a circle crop, or resize parameters on the
 * URL. Overloads that take just the ImageView use the view's own context. The size variants pass
 * the URL through getImageUrlSize first and then load it plainly.
 */
package com.dratavan.cutesound.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dratavan.cutesound.R;

/**
 * 图片加载 (Glide)
 */
public class ImageLoadUtils {

    /**
     * The url with the image server's resize parameters for a size x size thumbnail.
     */
    public static String getImageUrlSize(String url, int size) {
        // A null or empty URL comes back unchanged, so parameters are never appended to nothing.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        // Joins with "&" when the URL already has a query: "a.jpg?x=1" at size 100 becomes
        // "a.jpg?x=1&imageView2/1/w/100/h/100", and "a.jpg" becomes
        // "a.jpg?imageView2/1/w/100/h/100".
        return url + (url.contains("?") ? "&" : "?") + "imageView2/1/w/" + size + "/h/" + size;
    }

    /**
     * The url as the image server serves it; an empty one stays as it is.
     */
    public static String getImageUrlFormat(String url) {
        // trim removes leading and trailing whitespace only; the rest of the URL is untouched.
        return TextUtils.isEmpty(url) ? url : url.trim();
    }

    public static void loadImageSize(Context context, String url, ImageView imageView, int size) {
        loadImage(context, getImageUrlSize(url, size), imageView);
    }

    /** A small room cover, 100 x 100. */
    public static void loadSmallRoundBackground(Context context, String url, ImageView imageView) {
        loadImageSize(context, url, imageView, 100);
    }

    /**
     * defaultRes shows while the image loads and stays if the load fails, both with the circle
     * crop applied.
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().circleCrop().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /** circle: crop the avatar round */
    public static void loadAvatar(Context context, String url, ImageView imageView, boolean circle) {
        // Both cases share the default_avatar placeholder and error drawable; circle only adds
        // circleCrop to the same options.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar);
        Glide.with(context).load(url).apply(circle ? options.circleCrop() : options).into(imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar))
                .into(imageView);
    }

    /**
     * Same as the overload above, with the url and view arguments in the other order.
     */
    public static void loadAvatar(Context context, ImageView imageView, String url) {
        loadAvatar(context, url, imageView);
    }

    public static void loadImage(ImageView imageView, String url) {
        loadImage(imageView.getContext(), url, imageView);
    }

    /**
     * Loads a drawable resource id instead of a URL, with no placeholder.
     */
    public static void loadImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadAvatar(ImageView imageView, String url) {
        loadAvatar(imageView.getContext(), url, imageView);
    }

    public static void loadImageSize(String url, ImageView imageView, int size) {
        loadImage(imageView.getContext(), getImageUrlSize(url, size), imageView);
    }

    /**
     * Crops the image round with no placeholder or error drawable.
     */
    public static void loadKtvRoundBackground(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}
