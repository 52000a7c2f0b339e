/*
 * Binds family ranking entries into list rows: for each row BaseQuickAdapter calls convert, which
 * casts the item to FamilyRankInfo and passes it to bindFamilyRankItem. That method fills in the
 * rank number, the family icon and name, an ID line with the level badge, and the gap amount.
 */
package com.lanromex.rankinglist.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vallatec.mengxi.R;
import com.dratavan.cutesound.common.widget.RectRoundImageView;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.user.bean.FamilyRankInfo;

/**
 * 排行界面家族榜 RecyclerView适配器
 */
public class FamilyRankListChildAdapter extends BaseQuickAdapter {

    int rankType = 0;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every entry in the data list must be a FamilyRankInfo, because any other type throws a
        // ClassCastException here.
        FamilyRankInfo room = (FamilyRankInfo) item;
        bindFamilyRankItem(helper, room);
    }

    public FamilyRankListChildAdapter(Context context, int rankType) {
        super(R.layout.item_rank_list_child_new);
        this.rankType = rankType;
    }

    @Override
    public int getItemCount() {
        // The row count is just the data list size, so adapter position 0 is the first data item,
        // which the rank numbering relies on.
        return mData.size();
    }

    protected void bindFamilyRankItem(BaseViewHolder helper, FamilyRankInfo item) {
        if (item == null) {
            return;
        }
        // 列表名次从第4名开始
        TextView tvNumber = (TextView) helper.getView(R.id.tv_number);
        // Position 0 shows "4", and position 5 shows "9".
        tvNumber.setText(String.valueOf(helper.getAdapterPosition() + 4));

        RectRoundImageView ivAvatar = (RectRoundImageView) helper.getView(R.id.iv_avatar);
        String avatar = item.getFamilyIcon();
        ImageLoadUtils.loadAvatar(ivAvatar.getContext(), avatar, ivAvatar, false);

        TagsView tvNick = (TagsView) helper.getView(R.id.tv_nick);
        tvNick.setUserNameBold(item.getFamilyName(), Color.parseColor("#15132B"))
                .setUserNameBoldSize(13).setUserNameBoldMaxEms(10);

        TagsView tvbeauty = (TagsView) helper.getView(R.id.tv_beauty);
        tvbeauty.setUserName("ID:" + item.getFamilyId(), Color.parseColor("#B0BACD"))
                .setUserNameSize(13).setUserNameMaxEms(10);
        // The badge URL is read through getFamilyLevelExperience() without a null check. Wealth
        // and charm tags are then cleared so that only the ID and the family badge show.
        tvbeauty.setFamilyIcon(item.getFamilyLevelExperience().getRankUrl());
        tvbeauty.setWealth(null);
        tvbeauty.setCharm(null);
        TextView tvGapAmount = (TextView) helper.getView(R.id.tv_gap_amount);
        // Concatenating with an empty string turns the gap amount into text, whatever its numeric
        // type.
        tvGapAmount.setText(item.getGapAmount() + "");
    }
}
