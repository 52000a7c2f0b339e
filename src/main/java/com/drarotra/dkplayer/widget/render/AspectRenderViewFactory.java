/*
 * Factory whose a(Context) wraps a new d, built from the given context, in an
 * AspectRenderViewWrapper, so each view it makes picks its scale type from the video's shape.
 */
package com.drarotra.dkplayer.widget.render;

import android.content.Context;

import com.dueeeke.videoplayer.c.a;
import com.dueeeke.videoplayer.c.c;
import com.dueeeke.videoplayer.c.d;

public class AspectRenderViewFactory extends c {

    public AspectRenderViewFactory() {
    }

    public static AspectRenderViewFactory create() {
        return new AspectRenderViewFactory();
    }

    @Override
    public a a(Context context) {
        return new AspectRenderViewWrapper(new d(context));
    }
}
