/*
 * Plays a network voice through a fresh MediaPlayer on each start. Set the path and the listener
 * first, then call start(), which prepares asynchronously. Completion, errors and bad sources all
 * lead to stop(), which frees the player and reports the stop.
 */
package com.dratavan.xchat_android_core.audio.mediaplaylib;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one voice from a URL; a source that cannot be played ends as a stop.
 */
public class MediaPlayerUtils {

    private MediaPlayer mediaPlayer;
    private String netPath;
    private MediaPlayFunctionListener listener;

    public void setNetPath(String netPath) {
        this.netPath = netPath;
    }

    public void setMediaPlayFunctionListener(MediaPlayFunctionListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Frees any earlier player, so only one plays at a time.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(mp -> {
            if (listener != null) {
                listener.prepared();
            }
            // The listener hears prepared before playback begins and start right after it.
            mp.start();
            if (listener != null) {
                listener.start();
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            // Returning true marks the error as handled, so the completion callback does not also
            // call stop.
            return true;
        });
        try {
            mediaPlayer.setDataSource(netPath);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        release();
        if (listener != null) {
            listener.stop();
        }
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
