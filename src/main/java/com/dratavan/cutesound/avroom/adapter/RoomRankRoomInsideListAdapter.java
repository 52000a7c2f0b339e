/*
 * Binds ranking rows into item_room_rank_inside: rank number, nickname, amount, and an avatar
 * loaded through ImageLoadUtils with the context given at construction.
 */
package com.dratavan.cutesound.avroom.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;

/**
 * 房内榜第四名起的列表: 名次, 头像, 昵称, 数值; subType 4(麦上用户的送礼榜)显示送出的金币
 */
public class RoomRankRoomInsideListAdapter extends BaseQuickAdapter<RoomRankingsInfo, BaseViewHolder> {
    private final Context context;
    private final int subType;

    public RoomRankRoomInsideListAdapter(Context context, int subType) {
        super(R.layout.item_room_rank_inside);
        this.context = context;
        this.subType = subType;
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomRankingsInfo item) {
        // When subType is 4, the amount gets the 金币 suffix, so 1200 shows as "1200金币". Any other
        // subType shows the bare "1200".
        helper.setText(R.id.tv_rank_number, String.valueOf(item.getRanking()))
                .setText(R.id.tv_rank_nick, item.getNick())
                .setText(R.id.tv_rank_value, subType == 4 ? item.getAmount() + "金币" : String.valueOf(item.getAmount()));
        ImageLoadUtils.loadAvatar(context, item.getAvatar(), helper.getView(R.id.iv_rank_avatar));
    }
}
