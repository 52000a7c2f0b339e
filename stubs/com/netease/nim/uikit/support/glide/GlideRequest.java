/*
 * Stand-in for the UIKit's generated Glide API (GlideApp): a thin layer over the served Glide.
 */
package com.netease.nim.uikit.support.glide;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ViewTarget;

public class GlideRequest {
    private final RequestBuilder<Drawable> builder;
    private RequestOptions options = new RequestOptions();

    GlideRequest(RequestBuilder<Drawable> builder) {
        this.builder = builder;
    }

    public GlideRequest dontAnimate() {
        options = options.dontAnimate();
        return this;
    }

    public GlideRequest placeholder(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    public GlideRequest error(int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    public ViewTarget<ImageView, Drawable> into(ImageView view) {
        return builder.apply(options).into(view);
    }
}
