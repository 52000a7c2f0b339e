/*
 * Binds a recommended-room card from a `FunRoomInfo`. The room's gender chooses between two colour
 * sets for the card, join icon and heat tag. The card shows the heat number, the room avatar, a
 * tag picture, an optional rank badge and a horizontal strip of seated-user avatars. The strip
 * gets a new `HomeHotRecommendMicAdapter` on each bind, styled with the same gender value. Touches
 * that end on the strip without a drag become row clicks, and a row click opens the room through
 * `AVRoomActivity` and logs a statistics event.
 */
package com.dratavan.cutesound.home.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.netease.nim.uikit.support.glide.GlideApp;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

public class HomeHotRecommendAdapter extends BaseAdapter {
    private Context context;

    public HomeHotRecommendAdapter(Context context, int layoutResId, int variableId) {
        super(layoutResId, variableId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindRoom((BindingViewHolder) helper, (FunRoomInfo) item);
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        bindRoom(helper, (FunRoomInfo) item);
    }

    /**
     * The base binding runs before the null check, as in the other binding adapters here.
     */
    protected void bindRoom(BindingViewHolder holder, FunRoomInfo item) {
        super.convert(holder, item);
        if (item == null) {
            return;
        }
        ImageView mIvJoin=(ImageView)holder.getView(R.id.iv_join);
        ConstraintLayout mHotRoom=(ConstraintLayout)holder.getView(R.id.hotroom_layout);
        LinearLayout mRoomTypeTag=(LinearLayout) holder.getView(R.id.ll_room_type_tag);
        // Gender 2 selects the red resources and every other value selects the default ones. Both
        // branches set all three views, so a recycled card never keeps the other style.
        if(item.getGender()!= 2){
            mHotRoom.setBackgroundResource(R.drawable.shape_hotroom_item);
            mIvJoin.setImageResource(R.drawable.ic_item_hot_recommend_join);
            mRoomTypeTag.setBackgroundResource(R.drawable.shape_hotroom_heat);
        }else{
            mHotRoom.setBackgroundResource(R.drawable.shape_hotroom_item_red);
            mIvJoin.setImageResource(R.drawable.ic_item_hot_recommend_join2);
            mRoomTypeTag.setBackgroundResource(R.drawable.shape_hotroom_heat_red);
        }
        TextView mTvRoomTypeTag=(TextView)holder.getView(R.id.tv_room_type_tag);
        mTvRoomTypeTag.setText(String.valueOf(item.getHeat()));  //热度码
        RoundedImageView mIvRoomAvatar=(RoundedImageView) holder.getView(R.id.iv_room_avatar);
        ImageLoadUtils.loadAvatar(context,item.getAvatar(),mIvRoomAvatar,false);

        ImageView mIvTagView=(ImageView) holder.getView(R.id.item_game_tag);
        // Unlike the rank badge, the tag picture has no empty check and its visibility is never
        // changed.
        GlideApp.with(context).load(ImageLoadUtils.getImageUrlFormat(item.getTagPict())).into(mIvTagView);


        ImageView mIvRankTag=(ImageView) holder.getView(R.id.iv_hot_room_rank_tag);
        // `INVISIBLE` rather than `GONE` keeps the badge's space in the layout when there is no
        // rank tag.
        if(TextUtils.isEmpty(item.getRoomRankTag())){
            mIvRankTag.setVisibility(View.INVISIBLE);
        }else{
            mIvRankTag.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(ImageLoadUtils.getImageUrlFormat(item.getRoomRankTag())).into(mIvRankTag);
        }

        // A new layout manager is made on every bind but attached only when there are avatars to
        // show.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView mRvHotRoomMic=(RecyclerView) holder.getView(R.id.rv_hot_room_mic);
        // The inner list takes the row's touches. An ACTION_UP that does not end a drag of the
        // list is forwarded as a row click. Returning false lets the list still scroll.
        mRvHotRoomMic.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP
                        && mRvHotRoomMic.getScrollState() != RecyclerView.SCROLL_STATE_DRAGGING){
                   holder.itemView.performClick();
                }
                return false;
            }
        });
        if(item.getMicUserAvatars()!=null && item.getMicUserAvatars().size()>0){
            mRvHotRoomMic.setVisibility(View.VISIBLE);
            mRvHotRoomMic.setLayoutManager(linearLayoutManager);
            // Each bind gets its own adapter, so the strip never shows avatars left over from the
            // room this row showed before.
            HomeHotRecommendMicAdapter mAdapter=new HomeHotRecommendMicAdapter();
            mRvHotRoomMic.setAdapter(mAdapter);
            // The strip is made non-focusable so it does not take focus away from the row.
            mRvHotRoomMic.setFocusableInTouchMode(false);
            mRvHotRoomMic.setFocusable(false);
            // The style is set before the data so the avatar rows bound from this list already use
            // the room's border colour.
            mAdapter.setMicStyle(item.getGender());
            mAdapter.setNewData(item.getMicUserAvatars());
        }else{
            mRvHotRoomMic.setVisibility(View.GONE);
        }


        // Rooms with a uid of 0 or less do nothing when tapped. This card passes 1 as the fourth
        // argument, where the "more" room adapters pass 0.
        holder.itemView.setOnClickListener(view -> {
            if (item.getUid() > 0) {
                AVRoomActivity.start(context, item.getUid(), 2, 1, item.getUserAvatar());
                StatisticManager.Instance().onEvent("Page_Home_FunRoom","首页-火爆房间");
            }
        });
    }


}
