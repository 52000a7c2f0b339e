// Stand-in for the unserved danmaku library (com.anbetter.danmuku): instead of flying comments it
// shows the latest few comments added, one line each, newest at the bottom.
package com.anbetter.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DanMuView extends LinearLayout {

    static final int SHOWN = 3;

    private boolean prepared;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Readies the view; comments added before are not shown. */
    public void prepare() {
        prepared = true;
    }

    public void add(CharSequence comment) {
        if (!prepared) {
            return;
        }
        if (getChildCount() >= SHOWN) {
            removeViewAt(0);
        }
        TextView line = new TextView(getContext());
        line.setSingleLine(true);
        line.setText(comment);
        addView(line);
    }

    public void release() {
        prepared = false;
        removeAllViews();
    }
}
