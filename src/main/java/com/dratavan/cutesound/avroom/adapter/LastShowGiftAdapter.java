/*
 * A data-binding list of GiftInfo items. The caller supplies layout and variable, and BaseAdapter
 * does all binding.
 */
package com.dratavan.cutesound.avroom.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.gift.bean.GiftInfo;

/**
 * 房间里最近一次送礼展示条上, 开宝箱所得礼物的列表
 */
public class LastShowGiftAdapter extends BaseAdapter<GiftInfo> {

    public LastShowGiftAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
