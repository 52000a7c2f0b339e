/*
 * An SVGAImageView subclass adding no behaviour; its two constructors allow creation in code or
 * from XML.
 */
package com.dratavan.cutesound.avroom.blind_date;

import android.content.Context;
import android.util.AttributeSet;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * 相亲模式的动画层
 */
public class BlindSVGAView extends SVGAImageView {

    public BlindSVGAView(Context context) {
        super(context);
    }

    public BlindSVGAView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
