package com.yueda.siyu.circle.util;

/**
 * The last voice recorded, for the screens that publish it.
 */
public class PublishAudioHolder {
    private static final PublishAudioHolder INSTANCE = new PublishAudioHolder();

    public String audioPath;
    public int audioLength;

    public static PublishAudioHolder getInstance() {
        return INSTANCE;
    }
}
