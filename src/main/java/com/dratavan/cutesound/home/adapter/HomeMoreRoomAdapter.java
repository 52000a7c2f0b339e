/*
 * Binds a room tile in the `item_home_room_more` layout from a `FunRoomInfo` with its heat number,
 * avatar, title and tag picture, and a tap opens the room through `AVRoomActivity` and logs an
 * event. The logic matches `HomeMoreItemAdapter` except for the layout and the avatar size
 * argument of 220.
 */
package com.dratavan.cutesound.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

public class HomeMoreRoomAdapter extends BaseQuickAdapter {
    public HomeMoreRoomAdapter() {
        super(R.layout.item_home_room_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRoom(helper, (FunRoomInfo) item);
    }

    /**
     * data bind
     */
    protected void bindRoom(BaseViewHolder holder, FunRoomInfo item) {
        if (item == null) {
            return;
        }
        ImageView mILive   = (ImageView) holder.getView(R.id.live);
        RoundedImageView mIvRoomAvatar=(RoundedImageView) holder.getView(R.id.iv_room_avatar);
        LinearLayout mLlRoomTypeTag=(LinearLayout) holder.getView(R.id.ll_room_type_tag);
        TextView mTvRoomTypeTag=(TextView)holder.getView(R.id.tv_room_type_tag);
        TextView mTvRoomTitle=(TextView)holder.getView(R.id.tv_room_title);
        mTvRoomTypeTag.setText(String.valueOf(item.getHeat()));  //热度码

        // A missing avatar falls back to `default_cover`, so recycled tiles are reset rather than
        // showing an old image.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoadUtils.loadImageSize(mContext, item.getAvatar(), mIvRoomAvatar,220);
        } else {
            mIvRoomAvatar.setImageResource(R.drawable.default_cover);
        }

        String title = item.getTitle();
        // A tile with no title shows the "虚位以待" placeholder text.
        if (!TextUtils.isEmpty(title)) {
            mTvRoomTitle.setText(title);
        } else {
            mTvRoomTitle.setText("虚位以待");
        }

        // The raw tag URL is loaded straight into the view with no empty check, so the tile relies
        // on Glide for a missing tag.
        ImageView mIvTagView=(ImageView) holder.getView(R.id.item_game_tag);
        //游戏标签
        GlideApp.with(mContext).load(item.getTagPict()).into(mIvTagView);
        // The tap handler is replaced on every bind, so it always uses this item's uid and avatar.
        // Rooms with a uid of 0 or less ignore taps.
        holder.itemView.setOnClickListener(view -> {
            if (item.getUid() > 0) {
                AVRoomActivity.start(mContext, item.getUid(), 2, 0, item.getUserAvatar());
                StatisticManager.Instance().onEvent("Page_Home_FunRoom","首页-娱乐-直播间");
            }
        });
    }
}
