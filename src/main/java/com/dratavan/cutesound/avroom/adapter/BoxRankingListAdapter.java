/*
 * Binds ranking rows for the treasure box. After the base class applies its binding, it writes
 * rank, nickname and amount into their text views as plain numbers.
 */
package com.dratavan.cutesound.avroom.adapter;

import android.content.Context;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;

/**
 * 宝箱榜: 名次, 昵称, 开出的价值
 */
public class BoxRankingListAdapter extends BaseAdapter<RoomRankingsInfo> {
    public BoxRankingListAdapter(Context context, int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, RoomRankingsInfo item) {
        // super.convert runs first, so these setText calls are applied after whatever the base
        // binding does to the row.
        super.convert(helper, item);
        helper.setText(R.id.tv_ranking, String.valueOf(item.getRanking()))
                .setText(R.id.tv_nick, item.getNick())
                .setText(R.id.tv_amount, String.valueOf(item.getAmount()));
    }
}
