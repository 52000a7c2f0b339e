package com.dratavan.cutesound.ui.widget.itemdecotion;

import android.view.View;

/**
 * Names the group of a list position and makes the view shown as that group's header.
 */
public interface PowerGroupListener {
    String getGroupName(int position);

    View getGroupView(int position);
}
