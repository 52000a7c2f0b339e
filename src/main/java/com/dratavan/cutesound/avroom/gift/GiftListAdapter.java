/*
 * Renames GiftAdapter's list and count-visibility setters for a profile-card gift grid. All
 * behavior, including the selection reset on a new list, comes from GiftAdapter.
 */
package com.dratavan.cutesound.avroom.gift;

import android.content.Context;

import com.dratavan.xchat_android_core.gift.bean.GiftInfo;

import java.util.List;

/**
 * 用户资料卡上的送礼格子, 与送礼面板的一样; 背包礼物显示个数
 */
public class GiftListAdapter extends GiftAdapter {

    public GiftListAdapter(Context context, List<GiftInfo> giftInfoList, int theme) {
        super(context, giftInfoList, theme);
    }

    public List<GiftInfo> getGiftInfoList() {
        return getGiftList();
    }

    public void setGiftInfoList(List<GiftInfo> giftInfoList) {
        setGiftList(giftInfoList);
    }

    public void setBagGift(boolean bagGift) {
        setKnap(bagGift);
    }

    /**
     * Adds nothing to OnItemClickListener.
     */
    public interface GiftItemClickListener extends OnItemClickListener {
    }
}
