/*
 * Wraps another render view and forwards each call to it, except scale-type handling. The wrapper
 * picks the scale type itself whenever the video size is reported, so a size callback both passes
 * the size on and switches the scale.
 */
package com.drarotra.dkplayer.widget.render;

import android.support.annotation.NonNull;
import android.view.View;

import com.dueeeke.videoplayer.c.a;

public class AspectRenderViewWrapper implements a {

    private a renderView;

    AspectRenderViewWrapper(@NonNull a renderView) {
        this.renderView = renderView;
    }

    @Override
    public void a(@NonNull com.dueeeke.videoplayer.b.a player) {
        this.renderView.a(player);
    }

    @Override
    public void a(final int videoWidth, final int videoHeight) {
        // A zero or negative width or height is ignored completely: neither the size nor the scale
        // type is passed on. A square 1080x1080 video is not taller than wide, so it gets scale
        // type 0.
        if (videoWidth > 0 && videoHeight > 0) {
            this.renderView.a(videoWidth, videoHeight);
            // Portrait videos use scale type 5, everything else scale type 0
            if (videoHeight > videoWidth) {
                this.renderView.setScaleType(5);
            } else {
                this.renderView.setScaleType(0);
            }
        }
    }


    @Override
    public View getView() {
        return this.renderView.getView();
    }

    /**
     * Left empty, so outside calls cannot change the scale; only a(int, int) sets it on the
     * wrapped view.
     */
    @Override
    public void setScaleType(int scaleType) {

    }

    @Override
    public void setVideoRotation(int degree) {
        this.renderView.setVideoRotation(degree);
    }

    @Override
    public void a() {
        this.renderView.a();
    }
}
