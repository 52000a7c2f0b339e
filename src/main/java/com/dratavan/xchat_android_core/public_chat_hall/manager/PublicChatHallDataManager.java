package com.dratavan.xchat_android_core.public_chat_hall.manager;

/**
 * 公聊大厅的数据: 大厅房间号, 当前用户是否在大厅黑名单里
 */
public class PublicChatHallDataManager {
    private static final PublicChatHallDataManager instance = new PublicChatHallDataManager();
    private volatile boolean inBlacklist;
    private volatile long publicChatHallId;

    public static PublicChatHallDataManager get() {
        return instance;
    }

    public void setInBlacklist(boolean inBlacklist) {
        this.inBlacklist = inBlacklist;
    }

    public long getPublicChatHallId() {
        return publicChatHallId;
    }

    public void loadHistory() {
        // The hall's history arrives with enterRoom(..., historyCount); nothing in the tree keeps
        // more of it yet.
    }
}
