package com.dratavan.cutesound.avroom.binding;

import android.widget.TextView;

/**
 * Binding adapters of the room screens.
 */
public class RoomViewAdapter {

    public static void setCreateTime(TextView textView, String createTime) {
        textView.setText(createTime);
    }
}
