/*
 * Binds HomeRoomSection items whose view type selects a layout with either one room slot (type 1)
 * or two slots (type 2). Each section's room list is walked, and each non-null room is filled into
 * the slot that matches its type and index. For each room it sets the live animation, online
 * count, cover, shortened title, a coloured category tag (type 1 only) and a click handler that
 * opens the room. The context field is reset from each bound slot view and then read by
 * bindRoomTag and the click handler.
 */
package com.dratavan.cutesound.home.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.common.widget.CircleImageView;
import com.dratavan.cutesound.home.model.HomeRoomSection;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.cutesound.utils.TextEllipsizer;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;
import com.dratavan.xchat_android_core.statistic.StatisticManager;

import java.util.List;

public class HomePersonRecommendAdapter extends BaseMultiItemQuickAdapter<HomeRoomSection, BaseViewHolder> {
    private AnimationDrawable liveAnimation;

    private Context context;

    /**
     * Starts with a null data list; this constructor registers no layouts for view types.
     */
    protected HomePersonRecommendAdapter() {
        super(null);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRoomSection item) {
        bindSection(helper, item);
    }

    /**
     * Only view types 1 and 2 are bound; any other type leaves the row untouched.
     */
    protected void bindSection(BaseViewHolder helper, HomeRoomSection item) {
        int viewType = helper.getItemViewType();
        switch (viewType) {
            case 1:
                bindRooms(1, helper, item.getRoomList());
                break;
            case 2:
                bindRooms(2, helper, item.getRoomList());
                break;
            default:
                break;
        }
    }

    /**
     * A null list returns. Null entries are skipped but still use up their index, so with [null,
     * roomB] in a type 2 section, roomB still goes to index 1, the second slot.
     */
    private void bindRooms(int itemType, BaseViewHolder helper, List<FunRoomInfo> roomInfoList) {
        if (roomInfoList == null) {
            return;
        }
        for (int i = 0; i < roomInfoList.size(); i++) {
            if (roomInfoList.get(i) != null) {
                bindRoom(itemType, helper, roomInfoList.get(i), i);
            }
        }
    }

    /**
     * Type 1 always uses the single slot view, so with several rooms each one overwrites the one
     * before and the last non-null room wins. Type 2 maps index 0 and index 1 to its two slots;
     * index 2 and above find no view and return.
     */
    private void bindRoom(int itemType, BaseViewHolder helper, FunRoomInfo roomInfo, int index) {
        if (roomInfo == null) {
            return;
        }
        View itemView = null;
        if (1 == itemType) {
            itemView = helper.getView(R.id.item_person_radio_view_1);
        } else {
            if (index == 0) {
                itemView = helper.getView(R.id.item_person_radio_view_2);
            } else if (index == 1) {
                itemView = helper.getView(R.id.item_person_radio_view_3);
            }
        }

        if (itemView == null) {
            return;
        }
        ImageView live = itemView.findViewById(R.id.live);
        RoundedImageView ivRoomAvatar = itemView.findViewById(R.id.iv_room_avatar);
        CircleImageView ivUserHead = itemView.findViewById(R.id.iv_user_head);
        LinearLayout llRoomTypeTag = itemView.findViewById(R.id.ll_room_type_tag);
        TextView tvRoomTypeTag = itemView.findViewById(R.id.tv_room_type_tag);
        TextView tvUserName = itemView.findViewById(R.id.tv_user_name);
        TextView tiem_game_tag = itemView.findViewById(R.id.tiem_game_tag);
        // The context comes from the slot view so that bindRoomTag and the click lambda have one.
        // It is a shared field, so it holds the context of whichever slot was bound last.
        context = itemView.getContext();
        liveAnimation = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_recommend_live);
        liveAnimation.start();
        liveAnimation.setOneShot(false);
        live.setImageDrawable(liveAnimation);


        // Only type 1 sets the tag background; type 2 keeps the one from its layout.
        if (1 == itemType) {
            llRoomTypeTag.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_item_radioview_tag));
        }

        tvRoomTypeTag.setText(String.valueOf(roomInfo.getOnlineNum()));
        if (!TextUtils.isEmpty(roomInfo.getAvatar())) {
            ImageLoadUtils.loadKtvRoundBackground(context, roomInfo.getAvatar(), ivRoomAvatar);
        } else {
            ivRoomAvatar.setImageResource(R.drawable.default_cover);
        }
        ivUserHead.setVisibility(View.GONE);
        String roomTitle = roomInfo.getTitle();
        String ellipsizeText = null;
        // Type 1 titles are cut with a limit of 20 and shown at 12 sp text size. Type 2 titles use
        // a limit of 16 and keep the layout's text size.
        if (1 == itemType) {
            tvUserName.setTextSize(12.0f);
            ellipsizeText = TextEllipsizer.ellipsize(roomTitle, 20);
        } else {
            ellipsizeText = TextEllipsizer.ellipsize(roomTitle, 16);
        }
        // If shortening gives a null or empty string, a fixed placeholder title is shown.
        if (!TextUtils.isEmpty(ellipsizeText)) {
            tvUserName.setText(ellipsizeText);
        } else {
            tvUserName.setText("虚位以待");
        }

        // Type 2 hides the game tag; type 1 fills and colours it through bindRoomTag.
        if (2 == itemType) {
            tiem_game_tag.setVisibility(View.GONE);
        } else {
            bindRoomTag(tiem_game_tag, roomInfo);
        }
        // A tap opens the room only when uid is positive, passing 2 and 10, and then logs a
        // statistics event. The context is read from the field at tap time.
        itemView.setOnClickListener(view -> {
            if (roomInfo.getUid() > 0) {
                AVRoomActivity.start(context, roomInfo.getUid(), 2, 10);
                StatisticManager.Instance().onEvent("Page_Home_FunRoom", "首页-推荐房间");
            }
        });
    }

    /**
     * A null tag returns and leaves the TextView as it was; an empty tag is replaced by a default
     * label before matching. Each known label maps to a colour resource, and several labels share
     * one. Any label not listed falls to default and gets color_5ddbff, the same colour as the
     * first case.
     */
    private void bindRoomTag(TextView textView, FunRoomInfo roomInfo) {
        String roomTag = roomInfo.getRoomTag();
        if (roomTag == null) {
            return;
        }
        int color;
        if (TextUtils.isEmpty(roomTag)) {
            roomTag = "娱乐";
        }
        switch (roomTag) {
            case "点唱":
            case "电台":
                color = context.getResources().getColor(R.color.color_5ddbff);
                break;
            case "处CP":
                color = context.getResources().getColor(R.color.color_roomtag_cp);
                break;
            case "游戏":
                color = context.getResources().getColor(R.color.color_61afff);
                break;
            case "音乐":
            case "娱乐":
            case "相亲":
            case "交友":
                color = context.getResources().getColor(R.color.color_ff9beb);
                break;
            case "吃鸡":
            case "真心话":
                color = context.getResources().getColor(R.color.color_ff9979);
                break;
            case "王者":
                color = context.getResources().getColor(R.color.color_roomtag_win);
                break;
            case "聊天":
                color = context.getResources().getColor(R.color.color_927dff);
                break;
            case "男神":
                color = context.getResources().getColor(R.color.color_927dff);
                break;
            case "女神":
                color = context.getResources().getColor(R.color.color_ff9beb);
                break;
            case "连麦睡":
                color = context.getResources().getColor(R.color.color_927dff);
                break;
            default:
                color = context.getResources().getColor(R.color.color_5ddbff);
                break;
        }
        textView.setText(roomTag);
        textView.setTextColor(color);
    }
}
