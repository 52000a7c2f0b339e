/*
 * Binds FunRoomInfo items into data-bound room cards for the recommended room list. Both convert
 * overloads lead to convertTopRoom, which runs the BaseAdapter binding and then bindRoomInfo,
 * where the views of RoomInfoItemBinding are filled directly. A tagId of -100 turns a card into an
 * empty-slot placeholder, and the first three adapter positions get animated rank tags.
 */
package com.dratavan.cutesound.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.databinding.RoomInfoItemBinding;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.utils.TextLimiter;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

//房间（推荐）
public class HomeTopContentAdapter extends BaseAdapter {

    private Context context;

    public HomeTopContentAdapter(Context context, int layoutRes, int brid) {
        super(layoutRes, brid);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object itemData) {
        // The holder is cast to BindingViewHolder, so this path works only for holders of that
        // type.
        FunRoomInfo roomInfo = (FunRoomInfo) itemData;
        convertTopRoom((BindingViewHolder) helper, roomInfo);
    }

    @Override
    protected void convert(BindingViewHolder helper, Object itemData) {
        FunRoomInfo roomInfo = (FunRoomInfo) itemData;
        convertTopRoom(helper, roomInfo);
    }

    /**
     * 房间信息
     *
     * @param helper
     * @param roomInfo
     */
    protected void convertTopRoom(BindingViewHolder helper, FunRoomInfo roomInfo) {
        // The BaseAdapter binding runs before the null check, so it also runs for a null item.
        super.convert(helper, roomInfo);
        if (null == roomInfo) {
            return;
        }
        // 绑定房间数据
        bindRoomInfo(helper, roomInfo);
    }


    /**
     * 绑定房间信息
     *
     * @param bindingViewHolder
     * @param info
     */
    private void bindRoomInfo(BindingViewHolder bindingViewHolder, FunRoomInfo info) {
        if (info == null) {
            return;
        }
        // The binding is cast to RoomInfoItemBinding, so the layoutRes passed to the constructor
        // must be the layout that generates that binding class.
        RoomInfoItemBinding roomInfoBindingView = (RoomInfoItemBinding) bindingViewHolder.getBinding();
        // 在线人数
        roomInfoBindingView.tvOnlineNum.setText(String.valueOf(info.getOnlineNum()));
        // 加载封面
        if (!TextUtils.isEmpty(info.getAvatar())) {
            ImageLoadUtils.loadKtvRoundBackground(context, info.getAvatar(), roomInfoBindingView.ivRoomAvatar);
        } else {
            roomInfoBindingView.ivRoomAvatar.setImageResource(R.drawable.default_cover);
        }
        // 描述
        String title = TextLimiter.limit(info.getTitle(), 16);
        // The title shown is whatever TextLimiter.limit returns for a limit of 16; an empty result
        // shows the placeholder text.
        if (!TextUtils.isEmpty(title)) {
            roomInfoBindingView.tvRoomTitle.setText(title);
        } else {
            roomInfoBindingView.tvRoomTitle.setText("虚位以待");
        }
        // 标签
        GlideApp.with(context).load(info.getTagPict()).into(roomInfoBindingView.ivRoomTag);

        // item点击事件
        bindingViewHolder.itemView.setOnClickListener(v -> {
            // Only a positive uid opens the room and logs the event.
            if (info.getUid() > 0) {
                AVRoomActivity.start(context, info.getUid(), 2, 0);
                StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-推荐房间");
            }
        });

        // tagId 为 -100 时显示空位
        if (info.getTagId() == -100) {
            // INVISIBLE hides the title, top tag, online count and room tag but keeps their space,
            // so placeholder cards stay the same size. The empty-slot image then replaces the
            // cover loaded above.
            roomInfoBindingView.tvRoomTitle.setVisibility(View.INVISIBLE); // 描述
            roomInfoBindingView.ivTopTag.setVisibility(View.INVISIBLE); // tag (首位, 次位, 第三位, 动画)
            roomInfoBindingView.llOnlineNum.setVisibility(View.INVISIBLE); // 在线人数
            roomInfoBindingView.ivRoomTag.setVisibility(View.INVISIBLE); // 房间标签

            // 加载封面
            GlideApp.with(context).load(R.drawable.ic_empty_posotion).into(roomInfoBindingView.ivRoomAvatar);
        } else {
            // Holders are recycled, so a card that was a placeholder before must have all four
            // views shown again.
            roomInfoBindingView.tvRoomTitle.setVisibility(View.VISIBLE); // 描述
            roomInfoBindingView.ivTopTag.setVisibility(View.VISIBLE); // tag (首位, 次位, 第三位, 动画)
            roomInfoBindingView.llOnlineNum.setVisibility(View.VISIBLE); // 在线人数
            roomInfoBindingView.ivRoomTag.setVisibility(View.VISIBLE); // 房间标签
        }

        // 置顶房间判断
        if (bindingViewHolder.getAdapterPosition() == 0) {
            // Positions 0, 1 and 2 each get their own looping animation, but a placeholder in one
            // of those positions keeps the tag hidden because it was set INVISIBLE above. Every
            // other position, including RecyclerView.NO_POSITION (-1), hides the top tag, even
            // after the VISIBLE step above.
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_tag_top_1);
            animationDrawable.setOneShot(false); // 设置为循环播放
            animationDrawable.start();
            roomInfoBindingView.ivTopTag.setImageDrawable(animationDrawable);
        } else if (bindingViewHolder.getAdapterPosition() == 1) {
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_tag_top_2);
            animationDrawable.setOneShot(false); // 设置为循环播放
            animationDrawable.start();
            roomInfoBindingView.ivTopTag.setImageDrawable(animationDrawable);
        } else if (bindingViewHolder.getAdapterPosition() == 2) {
            AnimationDrawable animationDrawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_tag_top_3);
            animationDrawable.setOneShot(false); // 设置为循环播放
            animationDrawable.start();
            roomInfoBindingView.ivTopTag.setImageDrawable(animationDrawable);
        } else {
            roomInfoBindingView.ivTopTag.setVisibility(View.INVISIBLE);
        }
    }
}
