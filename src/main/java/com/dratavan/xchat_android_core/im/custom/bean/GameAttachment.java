/*
 * Custom attachment whose public gameConfig field callers set directly; there are no parse or pack
 * overrides here.
 */
package com.dratavan.xchat_android_core.im.custom.bean;

import com.dratavan.xchat_android_core.bean.WebGameConfigInfo;

/**
 * 房间小游戏开始的消息, 带着游戏配置
 */
public class GameAttachment extends CustomAttachment {

    public WebGameConfigInfo gameConfig;

    public GameAttachment(int first, int second) {
        super(first, second);
    }
}
