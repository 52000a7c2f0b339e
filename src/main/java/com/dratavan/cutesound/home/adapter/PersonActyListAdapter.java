/*
 * Binds PersonActyModel rows through the data-binding base and sets the item as the binding's
 * model. It then sets a room-status label and an avatar click from the user's in-room info. When
 * that info exists, the label shows one of two fixed texts and backgrounds chosen by the permit
 * flag, and tapping the avatar opens the room. Otherwise the label is hidden and the avatar
 * listener is cleared.
 */
package com.dratavan.cutesound.home.adapter;

import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.ItemPersonActyBinding;
import com.dratavan.xchat_android_core.home.PersonActyModel;
import com.dratavan.xchat_android_core.user.bean.UserInfo;

public class PersonActyListAdapter extends BaseAdapter {

    protected PersonActyListAdapter() {
        super(0, 0);
    }

    @Override
    protected void convert(BindingViewHolder helper, Object item) {
        this.bindActy(helper, (PersonActyModel) item);
    }

    protected void bindActy(BindingViewHolder helper, PersonActyModel item) {
        super.convert(helper, item);
        // getUserGeneralVo is called with no null check on item, so items must not be null.
        ItemPersonActyBinding binding = (ItemPersonActyBinding) helper.getBinding();
        binding.setModel(item);
        UserInfo userInfo = item.getUserGeneralVo();
        // Both branches set the label's visibility and the avatar listener, so a reused row cannot
        // keep the previous user's label or click target.
        if (userInfo != null && userInfo.getUserInRoom() != null) {
            binding.roomTagText.setVisibility(View.VISIBLE);
            binding.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A room uid of 0 ignores the tap; the in-room info is read again at click
                    // time from the captured userInfo.
                    if (userInfo.getUserInRoom().getUid() != 0L) {
                        AVRoomActivity.start(mContext, userInfo.getUserInRoom().getUid(), 1);
                    }

                }
            });
            // An isPermitRoom of 1 selects the first label and bg_room_tag_permit; any other value
            // selects the personal label and background.
            if (userInfo.getUserInRoom().getIsPermitRoom() == 1) {
                binding.roomTagText.setText("家族房中");
                binding.roomTagText.setBackgroundResource(R.drawable.bg_room_tag_permit);
            } else {
                binding.roomTagText.setText("个人房中");
                binding.roomTagText.setBackgroundResource(R.drawable.bg_room_tag_personal);
            }
        } else {
            binding.roomTagText.setVisibility(View.GONE);
            binding.avatarView.setOnClickListener(null);
        }

    }
}
