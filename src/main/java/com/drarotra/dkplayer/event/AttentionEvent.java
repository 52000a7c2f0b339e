package com.drarotra.dkplayer.event;

/**
 * The signed-in user followed (true) or unfollowed someone.
 */
public class AttentionEvent {
    public final boolean isAttention;

    public AttentionEvent(boolean isAttention) {
        this.isAttention = isAttention;
    }
}
