/*
 * Plain event with three public attachment fields and no constructor or checks, so the sender
 * fills the right one and receivers must test each field for null.
 */
package com.dratavan.xchat_android_core.gift.event;

import com.dratavan.xchat_android_core.im.custom.bean.GiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiGiftAttachment;
import com.dratavan.xchat_android_core.im.custom.bean.MultiLuckyGiftAttachment;

/**
 * 房间里收到一条送礼消息: 单人礼物, 多人幸运礼物或多人礼物, 只有一个不为空
 */
public class GiftShowInRoomEvent {
    public GiftAttachment mGiftAttachment;
    public MultiLuckyGiftAttachment multiLuckyGiftAttachment;
    public MultiGiftAttachment multiGiftAttachment;
}
