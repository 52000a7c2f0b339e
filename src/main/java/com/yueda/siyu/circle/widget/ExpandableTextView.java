/*
 * An AppCompatTextView subclass with no added behaviour; its two constructors forward the context
 * and XML attributes, so it acts as a plain text view.
 */
package com.yueda.siyu.circle.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A moment's long text.
 */
public class ExpandableTextView extends AppCompatTextView {

    public ExpandableTextView(Context context) {
        super(context);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
