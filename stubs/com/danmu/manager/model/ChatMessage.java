// Stand-in for the unserved danmaku helper (com.danmu.manager): one comment to show, with its
// sender's level and avatar. The stand-in loads no image: setAvatar keeps the URL and reports it
// ready on the main thread.
package com.danmu.manager.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class ChatMessage {

    private int type;
    private String text;
    private int level;
    private String avatarUrl;

    public void setType(int type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAvatar(Context context, String avatarUrl, OnAvatarReadyListener listener) {
        this.avatarUrl = avatarUrl;
        new Handler(Looper.getMainLooper()).post(listener::onAvatarReady);
    }

    public interface OnAvatarReadyListener {

        void onAvatarReady();
    }
}
