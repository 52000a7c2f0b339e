package com.dratavan.cutesound.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 房间音乐条: 麦上用户看到, 背景是房主头像
 */
public class MusicPlayerView extends FrameLayout {

    private final TextView text;
    private String imageBg;

    public MusicPlayerView(Context context) {
        this(context, null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        addView(text);
    }

    public void setImageBg(String avatar) {
        imageBg = avatar;
        refresh();
    }

    /** 重新显示当前的播放状态 */
    public void refresh() {
        text.setText(imageBg == null ? "" : "\u266B");
    }

    public void release() {
        imageBg = null;
        text.setText("");
    }
}
