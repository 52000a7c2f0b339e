/*
 * Binds UserInfo rows of a followed-users list through the data-binding base. It shortens the
 * nickname for the label and sets the avatar view's decoration. Room details go in only when the
 * user has in-room data and isFollowInRoom is 1; otherwise zeroed room fields are passed.
 */
package com.dratavan.cutesound.home.adapter;

import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.ItemAvatarRoomBinding;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class PersonFollowingListAdapter extends BaseAdapter {

    public PersonFollowingListAdapter(int layoutResId, int brId) {
        super(layoutResId, brId);
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        bindFollowing(helper, (UserInfo) item);
    }

    protected void bindFollowing(BindingViewHolder helper, UserInfo item) {
        super.convert(helper, item);
        ItemAvatarRoomBinding binding = (ItemAvatarRoomBinding) helper.getBinding();
        // Nicknames longer than 4 characters are cut to 4 plus "...": "abcdefg" becomes "abcd...",
        // and "abcd" stays as it is. getNick must not be null.
        String nickname = item.getNick().length() > 4 ? item.getNick().substring(0, 4) + "..." : item.getNick();

        binding.roomTagText.setText(nickname);

        // The else branch clears any animation and passes 0 for room uid, permit, gender and
        // follow flag, keeping only the headwear and online values.
        if (item.getUserInRoom() != null && item.getIsFollowInRoom() == 1 ) {
            binding.avatarView.setAvatarDecoration(item.getUserHeadwear(),item.getUserInRoom().getUid(),item.getUserInRoom().getIsPermitRoom(),item.getGender(),item.getIsFollowInRoom(),item.getOnline());

            // This branch already needs isFollowInRoom == 1, so the online flag here depends only
            // on uid being nonzero.
            binding.avatarView.setUserOnline(item.getUid() != 0L && item.getIsFollowInRoom() != 0);
        } else {
            binding.avatarView.clearAnimation();
            binding.avatarView.setAvatarDecoration(item.getUserHeadwear(),0L,0,0,0,item.getOnline());
        }
    }
}
