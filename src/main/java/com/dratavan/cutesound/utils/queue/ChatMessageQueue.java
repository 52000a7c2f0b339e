/*
 * Buffers chat messages from any thread and adds them to the list in batches on the main thread.
 * The pending list and the scheduled flag share the object's lock, so at most one drain is posted
 * at a time. Nothing is posted before start(), so earlier messages wait. drain takes the batch
 * under the lock and touches the adapter outside it.
 */
package com.dratavan.cutesound.utils.queue;

import android.os.Handler;
import android.os.Looper;

import com.dratavan.cutesound.avroom.widget.MessageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands queued chat messages to the list on the main thread, all that arrived since the last turn of
 * the main loop at once, then calls back (the list scrolls to its end).
 */
public class ChatMessageQueue {
    private final MessageView.MessageAdapter adapter;
    private final Runnable onAdded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ChatRoomMessage> pending = new ArrayList<>();
    private boolean started;
    private boolean scheduled;

    public ChatMessageQueue(MessageView.MessageAdapter adapter, Runnable onAdded) {
        this.adapter = adapter;
        this.onAdded = onAdded;
    }

    public synchronized void start() {
        started = true;
        schedule();
    }

    public synchronized void enqueue(ChatRoomMessage message) {
        pending.add(message);
        schedule();
    }

    /**
     * A drain that is already posted then finds nothing and returns without the callback.
     */
    public synchronized void clear() {
        pending.clear();
    }

    private void schedule() {
        if (started && !scheduled && !pending.isEmpty()) {
            scheduled = true;
            handler.post(this::drain);
        }
    }

    private void drain() {
        List<ChatRoomMessage> batch;
        synchronized (this) {
            scheduled = false;
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        if (batch.isEmpty()) {
            return;
        }
        // The position is read before adding: with 10 rows and a batch of 3, rows 10 to 12 are
        // reported as inserted.
        int start = adapter.getItemCount();
        adapter.addMessages(batch);
        adapter.notifyItemRangeInserted(start, batch.size());
        onAdded.run();
    }
}
