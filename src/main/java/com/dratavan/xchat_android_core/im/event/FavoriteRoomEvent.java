/*
 * Event holding a single public flag set at construction; true means favorited.
 */
package com.dratavan.xchat_android_core.im.event;

/**
 * 收藏或取消收藏房间
 */
public class FavoriteRoomEvent {

    public boolean isFavorite;

    public FavoriteRoomEvent(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }
}
