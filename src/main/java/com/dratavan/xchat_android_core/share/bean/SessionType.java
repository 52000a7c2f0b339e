/*
 * Maps a numeric share target to a NIM session type: 2 gives Team, and every other value, unknown
 * ones included, gives P2P.
 */
package com.dratavan.xchat_android_core.share.bean;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 分享目标的会话类型: 1 私聊, 2 群聊
 */
public class SessionType {

    public static SessionTypeEnum get(int type) {
        return type == 2 ? SessionTypeEnum.Team : SessionTypeEnum.P2P;
    }
}
