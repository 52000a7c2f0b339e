/*
 * Binds user ranking entries into list rows: convert casts each item to RoomRankingsInfo and
 * bindRoomRankItem fills in the rank, avatar, nickname, gender and level badges, family tag and
 * gap amount. The rankType given to the constructor controls which level badge is shown and
 * whether the gap amount gets an icon. Tapping a row opens that user's profile.
 */
package com.lanromex.rankinglist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallatec.mengxi.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_library.utils.DensityUtils;

/**
 * 排行界面用户榜 RecyclerView适配器
 */
public class RoomRankListChildAdapter extends BaseQuickAdapter {

    /**
     * Value 2 shows wealth badges and 1 shows charm badges plus the gap icon. Any other value
     * shows neither badge.
     */
    int rankType = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RoomRankingsInfo room = (RoomRankingsInfo) item;
        bindRoomRankItem(helper, room);
    }

    public RoomRankListChildAdapter(Context context, int rankType) {
        super(R.layout.item_rank_list_child);
        this.rankType = rankType;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    protected void bindRoomRankItem(BaseViewHolder helper, RoomRankingsInfo item) {
        if (item == null) {
            return;
        }
        // 列表名次从第4名开始
        TextView tvNumber = (TextView) helper.getView(R.id.tv_number);
        // Position 0 shows "4", and position 2 shows "6".
        tvNumber.setText(String.valueOf(helper.getAdapterPosition() + 4));

        AvatarView ivAvatar = (AvatarView) helper.getView(R.id.iv_avatar);
        String avatar = item.getAvatar();
        // A null or empty avatar both lead to setAvatar(null). Head wear is always cleared.
        if (avatar != null && !TextUtils.isEmpty(avatar)) {
            ivAvatar.setAvatar(avatar);
        } else {
            ivAvatar.setAvatar(null);
        }
        ivAvatar.setHeadWear(null);

        TagsView tvNick = (TagsView) helper.getView(R.id.tv_nick);
        tvNick.setUserNameBold(item.getNick(), Color.parseColor("#15132B"))
                .setUserNameBoldSize(13).setUserNameBoldMaxEms(10);

        TagsView tvbeauty = (TagsView) helper.getView(R.id.tv_beauty);
        tvbeauty.setGender(item.getGender());
        // Each branch sets or clears the badges explicitly, so a recycled row never keeps a badge
        // from its previous item. For example, with rankType 2 and a null wealth URL,
        // setWealth(null) still runs.
        if (item.getUserLevelVo() != null) {
            // 2：显示财富等级；1：显示魅力等级
            if (rankType == 2) {
                String wealthUrl = item.getUserLevelVo().getWealthUrl();
                if (wealthUrl != null) {
                    tvbeauty.setWealth(wealthUrl);
                } else {
                    tvbeauty.setWealth(null);
                }
            } else if (rankType == 1) {
                String charmUrl = item.getUserLevelVo().getCharmUrl();
                if (charmUrl != null) {
                    tvbeauty.setCharm(charmUrl);
                } else {
                    tvbeauty.setCharm(null);
                }
            } else {
                tvbeauty.setWealth(null);
                tvbeauty.setCharm(null);
            }
        } else {
            tvbeauty.setWealth(null);
            tvbeauty.setCharm(null);
        }
        if (item.getFamilyInfo() != null) {
            tvbeauty.setFamilyName(item.getFamilyInfo().getFamilyName(), Color.parseColor("#FE4D94"))
                    .setFamilyNameSize(11);
            // Only getFamilyInfo() is null-checked. The level and experience getters in this chain
            // are assumed to be non-null.
            tvbeauty.setFamilyIcon(item.getFamilyInfo().getFamilyLevel().getLevelExperience().getRankUrl());
        } else {
            tvbeauty.setFamilyName(null, Color.parseColor("#FE4D94"));
            tvbeauty.setFamilyIcon(null);
        }
        TextView tvGapAmount = (TextView) helper.getView(R.id.tv_gap_amount);
        tvGapAmount.setText(item.getGapAmount() + "");
        // The icon and 5dp padding are added only for rankType 1 and are never removed here. This
        // works because every row of one adapter instance shares the same rankType.
        if (rankType == 1) {
            tvGapAmount.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.ic_rank_gap_amount), null, null, null);
            tvGapAmount.setCompoundDrawablePadding(DensityUtils.dip2px(mContext, 5.0F));
        }
        // The lambda captures this row's item, so each tap opens the profile for the uid bound
        // most recently.
        helper.itemView.setOnClickListener(v -> UserNavigator.openUserInfoPage(mContext, item.getUid()));
    }
}
