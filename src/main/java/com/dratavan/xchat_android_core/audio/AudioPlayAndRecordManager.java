package com.dratavan.xchat_android_core.audio;

import android.content.Context;
import android.media.AudioManager;

import com.dratavan.xchat_android_core.audio.mediaplaylib.MediaPlayerUtils;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

/**
 * 语音播放: 全应用共用一个播放器, 播放的页面收到播放状态
 */
public class AudioPlayAndRecordManager {
    private static volatile AudioPlayAndRecordManager instance;

    private AudioPlayer audioPlayer;
    private OnPlayListener listener;
    private final MediaPlayerUtils mediaPlayerUtils = new MediaPlayerUtils();

    public static AudioPlayAndRecordManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlayAndRecordManager.class) {
                if (instance == null) {
                    instance = new AudioPlayAndRecordManager();
                }
            }
        }
        return instance;
    }

    private AudioPlayAndRecordManager() {
    }

    /**
     * The shared player, reporting to listener; a page that takes it from another page while that one
     * plays stops it first, so the page that played hears that it stopped.
     */
    public AudioPlayer getAudioPlayer(Context context, OnPlayListener listener) {
        if (audioPlayer == null) {
            audioPlayer = new AudioPlayer(context);
        }
        if (listener != this.listener) {
            stopPlay();
        }
        this.listener = listener;
        audioPlayer.setOnPlayListener(listener);
        return audioPlayer;
    }

    /**
     * The player for voices given by URL.
     */
    public MediaPlayerUtils getMediaPlayerUtils() {
        return mediaPlayerUtils;
    }

    public void play() {
        if (audioPlayer != null && !audioPlayer.isPlaying()) {
            audioPlayer.start(AudioManager.STREAM_MUSIC);
        }
    }

    public boolean isPlaying() {
        return audioPlayer != null && audioPlayer.isPlaying();
    }

    public void stopPlay() {
        if (isPlaying()) {
            audioPlayer.stop();
        }
    }

    /**
     * Stops playing; the player stays, as the pages that took it still play through it.
     */
    public void release() {
        stopPlay();
    }
}
