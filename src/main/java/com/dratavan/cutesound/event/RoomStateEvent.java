/*
 * Event holding a single boolean state, which stays false until setState is called.
 */
package com.dratavan.cutesound.event;

/**
 * 房间状态变化
 */
public class RoomStateEvent {
    private boolean state;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }
}
