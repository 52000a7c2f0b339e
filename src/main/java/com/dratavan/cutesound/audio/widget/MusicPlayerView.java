package com.dratavan.cutesound.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;

/**
 * 房间音乐条: 麦上用户看到, 显示 setImageBg 给的图(房主头像)
 */
public class MusicPlayerView extends FrameLayout {

    private final CircleImageView image;
    private String imageBg;

    public MusicPlayerView(Context context) {
        this(context, null);
    }

    public MusicPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new CircleImageView(context);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        addView(image, new LayoutParams(size, size));
    }

    public void setImageBg(String avatar) {
        imageBg = avatar;
        refresh();
    }

    /** 重新显示当前的图 */
    public void refresh() {
        ImageLoadUtils.loadAvatar(getContext(), imageBg, image);
    }

    public void release() {
        imageBg = null;
        image.setImageDrawable(null);
    }
}
