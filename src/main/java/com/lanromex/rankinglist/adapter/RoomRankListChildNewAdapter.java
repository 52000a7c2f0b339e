/*
 * Binds room ranking entries into rows of the newer layout: convert casts each item to
 * RoomRankingsInfo and hands it to bindRoomRankNewItem. That method shows the rank, room avatar
 * and title, an ID line built from getErbanNo with the family tag, and the gap amount. When
 * rankType is 1, the gap amount also gets an icon. A tap opens a profile by the entry's uid.
 */
package com.lanromex.rankinglist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallatec.mengxi.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.common.widget.RectRoundImageView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_library.utils.DensityUtils;

public class RoomRankListChildNewAdapter extends BaseQuickAdapter {

    int rankType = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items of any type other than RoomRankingsInfo throw a ClassCastException here.
        RoomRankingsInfo room = (RoomRankingsInfo) item;
        bindRoomRankNewItem(helper, room);
    }

    public RoomRankListChildNewAdapter(Context context, int rankType) {
        super(R.layout.item_rank_list_child_new);
        this.rankType = rankType;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected void bindRoomRankNewItem(BaseViewHolder helper, RoomRankingsInfo item) {
        if (item == null) {
            return;
        }
        // 列表名次从第4名开始
        TextView tvNumber = (TextView) helper.getView(R.id.tv_number);
        // Position 0 shows "4", so the rank equals the adapter position plus four.
        tvNumber.setText(String.valueOf(helper.getAdapterPosition() + 4));

        RectRoundImageView ivAvatar = (RectRoundImageView) helper.getView(R.id.iv_avatar);
        String avatar = item.getRoomAvatar();
        // The room avatar is loaded through ImageLoadUtils into a rounded-rectangle view rather
        // than an AvatarView.
        ImageLoadUtils.loadAvatar(ivAvatar.getContext(), avatar, ivAvatar, false);

        TagsView tvNick = (TagsView) helper.getView(R.id.tv_nick);
        tvNick.setUserNameBold(item.getRoomTitle(), Color.parseColor("#15132B"))
                .setUserNameBoldSize(13).setUserNameBoldMaxEms(10);

        TagsView tvbeauty = (TagsView) helper.getView(R.id.tv_beauty);
        // The ID line is the text "ID:" followed by getErbanNo. Unlike the family adapter, it sets
        // no max ems.
        tvbeauty.setUserName("ID:" + item.getErbanNo(), Color.parseColor("#B0BACD"))
                .setUserNameSize(13);
        if (item.getFamilyInfo() != null) {
            tvbeauty.setFamilyName(item.getFamilyInfo().getFamilyName(), Color.parseColor("#FE4D94"))
                    .setFamilyNameSize(11);
            // Only getFamilyInfo() is checked for null before this getter chain. The else branch
            // clears both the name and the icon so that recycled rows do not keep them.
            tvbeauty.setFamilyIcon(item.getFamilyInfo().getFamilyLevel().getLevelExperience().getRankUrl());
        } else {
            tvbeauty.setFamilyName(null, Color.parseColor("#FE4D94"));
            tvbeauty.setFamilyIcon(null);
        }
        TextView tvGapAmount = (TextView) helper.getView(R.id.tv_gap_amount);
        tvGapAmount.setText(item.getGapAmount() + "");
        // The icon and padding are applied only for rankType 1 and are never reset. This holds
        // because every row of one instance uses the same rankType.
        if (rankType == 1) {
            tvGapAmount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_rank_gap_amount), null, null, null);
            tvGapAmount.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 5.0F));
        }
        // The tap opens the profile of item.getUid(), even though the row displays room data.
        helper.itemView.setOnClickListener(v -> UserNavigator.openUserInfoPage(mContext, item.getUid()));
    }
}
