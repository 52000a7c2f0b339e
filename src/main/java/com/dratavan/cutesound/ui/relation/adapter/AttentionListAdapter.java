/*
 * Binds one followed user per row of attention_item: a follow-state label, the avatar with
 * headwear and online mark, the name, and a row of gender, nameplate, wealth and charm tags. Each
 * optional field is either applied or cleared with null, so a recycled row doesn't keep the
 * previous user's image or badge. The label view is registered as a child-click target so the
 * hosting list can react to taps on it.
 */
package com.dratavan.cutesound.ui.relation.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInRoomInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.List;

/**
 * 关注列表适配器
 */
public class AttentionListAdapter extends BaseQuickAdapter<UserInfo, BaseViewHolder> {

    public AttentionListAdapter(List<UserInfo> datas) {
        super(R.layout.attention_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, UserInfo item) {

        if (item == null) {
            return;
        }

        // Registers iv_followed for child clicks, which reach the host through the adapter's
        // child-click listener.
        holder.addOnClickListener(R.id.iv_followed);
        TextView titleTv = holder.getView(R.id.iv_followed);
        // Focus status 1 labels the row as followed and 2 as a mutual follow; other values set no
        // text.
        switch (item.getFocusStatus()) {
            case 1:
                titleTv.setText("已关注");
                break;
            case 2:
                titleTv.setText("已互粉");
                break;
        }
        final AvatarView avatarView = holder.getView(R.id.avatar_view);

        String avatar = item.getAvatar();
        // A null or empty avatar URL clears the image, so a reused view doesn't show the previous
        // user's photo.
        if (avatar != null && !TextUtils.isEmpty(avatar)) {
            avatarView.setAvatar(avatar);
        } else {
            avatarView.setAvatar(null);
        }

        UserInRoomInfo userInRoomInfo = item.getUserInRoom();
        // The online mark needs room info with a nonzero uid and a nonzero isPermitRoom value;
        // missing room info counts as offline.
        avatarView.setUserOnline(userInRoomInfo != null && userInRoomInfo.getUid() != 0 && userInRoomInfo.getIsPermitRoom() != 0);

        HeadWearInfo headWearInfo = item.getUserHeadwear();
        if (headWearInfo != null) {
            avatarView.setHeadWear(headWearInfo);
        } else {
            avatarView.setHeadWear(null);
        }

        avatarView.setOnClickListener(v -> {
            // Tapping the avatar enters the user's room when the in-room info has a nonzero uid,
            // otherwise it opens their profile. This check leaves out the isPermitRoom condition
            // used for the online mark.
            if (userInRoomInfo != null && userInRoomInfo.getUid() != 0) {
                AVRoomActivity.start(mContext, userInRoomInfo.getUid(), 1, 6);
            } else {
                UserNavigator.openUserInfo(mContext, item.getUid());
            }
        });


        // 名字
        TagsView name = holder.getView(R.id.tags_view);
        name.setUserName(item.getNick(), Color.parseColor("#1A1A1A"));

        // 性别、名牌、财富、魅力
        TagsView genderView = holder.getView(R.id.tags_view2);
        genderView.setGender(item.getGender());
        if (null != item.getUserNamePlate()) {
            genderView.setNamePlate(item.getUserNamePlate().getPic());
        } else {
            genderView.setNamePlate(null);
        }
        // Wealth and charm badges are each cleared when their URL is null, and both are cleared
        // when there is no level object.
        UserLevelVo levelVo = item.getUserLevelVo();
        if (levelVo != null) {
            if (levelVo.getWealthUrl() != null) {
                genderView.setWealth(levelVo.getWealthUrl());
            } else {
                genderView.setWealth(null);
            }
            if (levelVo.getCharmUrl() != null) {
                genderView.setCharm(levelVo.getCharmUrl());
            } else {
                genderView.setCharm(null);
            }
        } else {
            genderView.setWealth(null);
            genderView.setCharm(null);
        }

    }
}
