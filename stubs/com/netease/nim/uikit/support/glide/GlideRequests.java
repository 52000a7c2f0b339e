/*
 * Stand-in for the UIKit's generated Glide API (GlideApp): a thin layer over the served Glide.
 */
package com.netease.nim.uikit.support.glide;

import com.bumptech.glide.RequestManager;

public class GlideRequests {
    private final RequestManager manager;

    GlideRequests(RequestManager manager) {
        this.manager = manager;
    }

    public GlideRequest load(Object model) {
        return new GlideRequest(manager.load(model));
    }
}
