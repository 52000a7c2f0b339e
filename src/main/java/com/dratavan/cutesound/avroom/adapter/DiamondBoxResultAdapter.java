/*
 * A data-binding list of PrizeInfo items. The caller supplies layout and variable, and BaseAdapter
 * does all binding.
 */
package com.dratavan.cutesound.avroom.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.room.bean.PrizeInfo;

/**
 * 钻石宝箱开出的奖品, 一个奖品一格
 */
public class DiamondBoxResultAdapter extends BaseAdapter<PrizeInfo> {
    public DiamondBoxResultAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }
}
