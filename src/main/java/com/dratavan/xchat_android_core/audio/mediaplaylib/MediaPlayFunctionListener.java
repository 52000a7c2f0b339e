package com.dratavan.xchat_android_core.audio.mediaplaylib;

/**
 * What the network voice player tells its page.
 */
public interface MediaPlayFunctionListener {
    void start();

    void pause();

    void stop();

    void reset();

    void prepared();
}
