/*
 * Stand-in for the NIM IM SDK (not served at the code's version): only the members the project calls.
 * Chat rooms are in-process: a message sent to a room goes to that room's registered observers.
 */
package com.netease.nimlib.sdk.media.player;

/** Holds its data source; the stand-in plays no sound. */
public class AudioPlayer {
    private String dataSource;

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }
}
