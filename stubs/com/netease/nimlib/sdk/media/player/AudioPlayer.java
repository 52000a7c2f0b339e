/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 */
package com.netease.nimlib.sdk.media.player;

import android.content.Context;

/** Holds its data source and tells its listener when it starts and stops; the stand-in plays no sound. */
public class AudioPlayer {
    private String dataSource;
    private OnPlayListener listener;
    private boolean playing;

    public AudioPlayer(Context context) {
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public void start(int audioStreamType) {
        playing = true;
        if (listener != null) {
            listener.onPrepared();
        }
    }

    public void stop() {
        if (playing) {
            playing = false;
            if (listener != null) {
                listener.onInterrupt();
            }
        }
    }

    public boolean isPlaying() {
        return playing;
    }
}
