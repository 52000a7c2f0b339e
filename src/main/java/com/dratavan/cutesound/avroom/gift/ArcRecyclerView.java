package com.dratavan.cutesound.avroom.gift;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The row of mic members a gift goes to.
 */
public class ArcRecyclerView extends RecyclerView {

    public ArcRecyclerView(Context context) {
        super(context);
    }

    public ArcRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
