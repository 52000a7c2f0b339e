/*
 * Behaves exactly as AppCompatTextView: it overrides nothing, and its two constructors only
 * forward the context and layout attributes.
 */
package com.yueda.siyu.circle.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The text of a moment.
 */
public class TTextView extends AppCompatTextView {

    public TTextView(Context context) {
        super(context);
    }

    public TTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
