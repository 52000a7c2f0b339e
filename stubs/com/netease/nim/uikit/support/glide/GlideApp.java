/*
 * Stand-in for the UIKit's generated Glide API (GlideApp): a thin layer over the served Glide.
 */
package com.netease.nim.uikit.support.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class GlideApp {
    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }
}
