/*
 * A RecyclerView with no added behaviour: both constructors only hand the context, plus the XML
 * attributes when inflated from a layout, to RecyclerView.
 */
package com.yueda.siyu.circle.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The pictures of a moment.
 */
public class CanClickRecyclerView extends RecyclerView {

    public CanClickRecyclerView(Context context) {
        super(context);
    }

    public CanClickRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
