/*
 * Binds each UserInfo row of the friend list and decides what its taps do. A row tap opens the
 * user's profile except in send mode, for type 4, or for uid 90000000, while an avatar tap always
 * opens it. Taps on the unfollow and send buttons are passed to the item-child listener that the
 * fragment sets. Optional decorations are reset to null when missing so that a reused row never
 * keeps the previous user's data.
 */
package com.dratavan.cutesound.ui.im.friend;

import android.graphics.Color;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ListItemFriendBinding;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.ui.widget.AvatarView;
import com.dratavan.cutesound.ui.widget.TagsView;
import com.dratavan.cutesound.UserNavigator;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.user.bean.UserInRoomInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.dratavan.xchat_android_core.user.bean.UserNamePlateInfo;
import com.dratavan.xchat_android_library.utils.NumberUtils;

public class FriendListAdapter extends BaseAdapter<UserInfo> {

    /**
     * When true, the send button is shown and a row tap does not open the profile.
     */
    private boolean isSend;
    /**
     * Copied from the fragment's arguments; the value 4 stops a row tap from opening the profile.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setSend(boolean send) {
        this.isSend = send;

    }
    public FriendListAdapter(int layoutResId, int variableId) {
        super(layoutResId, variableId);
    }

    @Override
    protected void convert(BindingViewHolder helper, UserInfo contactItem) {
        super.convert(helper, contactItem);
        // Forwards taps on the unfollow icon to the item-child listener, where the fragment asks
        // for confirmation.
        helper.addOnClickListener(R.id.iv_followed);
        ((ListItemFriendBinding) helper.getBinding()).itemLayout.setOnClickListener(v -> {
            if (contactItem == null) return;

            // The uid is compared as a decimal string, so a tap on the row for account 90000000
            // does nothing.
            if ("90000000".equals(String.valueOf(contactItem.getUid()))) {
                return;
            }
            // Example: isSend false and type 5 opens the profile, while type 4 or isSend true does
            // nothing.
            if (!isSend && this.type != 4) {
                UserNavigator.openUserInfo(mContext, NumberUtils.parseLong(String.valueOf(contactItem.getUid())));
            }
        });
        // Send-button taps also reach the item-child listener, where the fragment passes the
        // chosen user to the picker.
        helper.setVisible(R.id.tv_send, isSend)
                .addOnClickListener(R.id.tv_send);
        AvatarView avatarView = helper.getView(R.id.avatar_view);
        avatarView.setAvatar(contactItem.getAvatar());
        HeadWearInfo headWearInfo = contactItem.getUserHeadwear();
        // Both branches set the headwear so that a recycled holder never shows the previous row's
        // headwear.
        if (headWearInfo != null) {
            avatarView.setHeadWear(headWearInfo);
        } else {
            avatarView.setHeadWear(null);
        }
        UserInRoomInfo userInRoom = contactItem.getUserInRoom();
        // Online only when in-room info exists with a nonzero uid and a nonzero permit flag;
        // otherwise it is forced offline.
        if (userInRoom != null && userInRoom.getUid() != 0) {
            avatarView.setUserOnline(userInRoom.getIsPermitRoom() != 0);
        } else {
            avatarView.setUserOnline(false);
        }
        // Unlike a row tap, this ignores isSend, type and the fixed uid check.
        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserNavigator.openUserInfo(mContext, contactItem.getUid());
            }
        });
        TagsView tagsView = helper.getView(R.id.tags_view);
        tagsView.setUserName(contactItem.getNick(), Color.parseColor("#1A1A1A"));

        // The second tags view holds the gender and level badges; the first holds the name and
        // nameplate.
        TagsView view = helper.getView(R.id.tags_view2);
        view.setGender(contactItem.getGender());

        UserNamePlateInfo namePlateInfo = contactItem.getUserNamePlate();
        if (namePlateInfo != null) {
            tagsView.setNamePlate(namePlateInfo.getPic());
        } else {
            tagsView.setNamePlate(null);
        }

        UserLevelVo userLevelVo = contactItem.getUserLevelVo();
        // Each badge URL is cleared on its own when missing, and both are cleared when there is no
        // level info.
        if (userLevelVo != null) {
            String wealthUrl = userLevelVo.getWealthUrl();
            if (wealthUrl != null) {
                view.setWealth(wealthUrl);
            } else {
                view.setWealth(null);
            }
            String charmUrl = userLevelVo.getCharmUrl();
            if (charmUrl != null) {
                view.setCharm(charmUrl);
            } else {
                view.setCharm(null);
            }
        } else {
            view.setWealth(null);
            view.setCharm(null);
        }
    }
}
