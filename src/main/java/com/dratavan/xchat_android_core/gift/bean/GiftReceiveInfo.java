/*
 * Serializable holder for one gift-receipt record: sender, one or more targets, the gift, counts,
 * coin total and blind-box or lucky-bag results; Lombok's @Data generates accessors for every
 * field except targetUid, whose getter is written by hand.
 */
package com.dratavan.xchat_android_core.gift.bean;

import com.dratavan.xchat_android_core.room.giftvalue.bean.IndexGiftValue;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * <p> 礼物接受者信息</p>
 */
@Data
public class GiftReceiveInfo implements Serializable {
    protected long uid;
    protected long targetUid;
    protected int giftId;
    protected int giftNum;
    protected String targetNick;//目标用户昵称
    protected String targetAvatar;//目标用户头像
    protected String nick;
    protected String avatar;
    protected int personCount;
    protected GiftInfo gift;
    protected int totalCoin;
    protected List<IndexGiftValue> giftValueVos;
    protected long currentTime;
    protected String sendGiftName;
    protected String sendGiftVggUrl;
    protected int keyNum;//开宝箱所需钥匙数量
    protected String lotteryTypeName;//盲盒名字
    /**
     * When non-empty, this list overrides targetUid in getTargetUid.
     */
    protected List<Long> targetUids;//所有接收礼物的uid
    protected List<SmallGiftForIMBean> luckyBagGifts;//开宝箱获得的礼物列表

    // 优先取 targetUids 的第一个，取不到时用 targetUid
    public long getTargetUid() {
        try {
            // A null list throws NullPointerException and an empty one IndexOutOfBoundsException;
            // both are caught, so targetUids [7, 9] with targetUid 3 gives 7, while null or []
            // gives 3.
            return targetUids.get(0);
        } catch (Exception e) {
            return targetUid;
        }
    }
}
