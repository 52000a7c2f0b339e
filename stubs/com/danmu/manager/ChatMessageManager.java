// Stand-in for the unserved danmaku helper (com.danmu.manager): feeds the comments added to it to
// the attached DanMuView, one every SPACING_MILLIS, until released.
package com.danmu.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anbetter.danmuku.DanMuView;
import com.danmu.manager.model.ChatMessage;

import java.util.ArrayDeque;
import java.util.Queue;

public class ChatMessageManager {

    static final long SPACING_MILLIS = 1500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Queue<ChatMessage> pending = new ArrayDeque<>();
    private final Runnable showNext = this::showNext;
    private DanMuView danMuView;

    public ChatMessageManager(Context context) {
    }

    public void attachView(DanMuView danMuView) {
        this.danMuView = danMuView;
    }

    public void addMessage(ChatMessage message) {
        pending.add(message);
        if (pending.size() == 1) {
            handler.post(showNext);
        }
    }

    private void showNext() {
        ChatMessage message = pending.poll();
        if (message == null || danMuView == null) {
            return;
        }
        danMuView.add(message.getText());
        if (!pending.isEmpty()) {
            handler.postDelayed(showNext, SPACING_MILLIS);
        }
    }

    public void release() {
        handler.removeCallbacks(showNext);
        pending.clear();
        if (danMuView != null) {
            danMuView.release();
            danMuView = null;
        }
    }
}
