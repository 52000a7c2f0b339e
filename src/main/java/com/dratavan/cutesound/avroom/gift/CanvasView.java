/*
 * A plain View with only the two standard constructors; it overrides no drawing and adds no
 * behavior of its own.
 */
package com.dratavan.cutesound.avroom.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The drawing surface behind the gift panel.
 */
public class CanvasView extends View {

    public CanvasView(Context context) {
        super(context);
    }

    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
