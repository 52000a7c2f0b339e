/*
 * Binds footprint room entries (FunRoomInfo) to a data-bound item layout, shows a looping
 * animation on each row, and opens the room when a row is tapped. Both convert overloads cast
 * their arguments and route to bindRoom.
 */
package com.vallatec.live.main.footprint;

import android.graphics.drawable.AnimationDrawable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.vallatec.mengxi.R;
import com.dratavan.cutesound.avroom.activity.AVRoomActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.bindadapter.BindingViewHolder;
import com.dratavan.cutesound.databinding.ItemFootPrintBinding;
import com.dratavan.xchat_android_core.home.bean.FunRoomInfo;

public class FootPrintAdapter extends BaseAdapter {

    public FootPrintAdapter() {
        // 29 为条目布局中数据绑定变量的 id
        super(R.layout.q3, 29);
    }

    /**
     * The base convert runs first so the item is bound to the layout, and then the animation and
     * click handling are added.
     */
    protected void bindRoom(BindingViewHolder holder, FunRoomInfo homeRoom) {
        super.convert(holder, homeRoom);
        ItemFootPrintBinding footPrintBinding = (ItemFootPrintBinding) holder.getBinding();
        AnimationDrawable animationDrawable = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.c8);
        // Turning off one-shot makes the frames loop for as long as the row shows the drawable.
        animationDrawable.setOneShot(false);
        animationDrawable.start();
        footPrintBinding.ivLiveAnim.setImageDrawable(animationDrawable);
        holder.itemView.setOnClickListener(view -> {
            // A tap on a row with no room, or with a uid of zero or less, does nothing.
            if (homeRoom == null) return;
            if (homeRoom.getUid() > 0) {
                AVRoomActivity.startWithAvatar(mContext, homeRoom.getUid(), 0, 10, homeRoom.getUserAvatar());
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Both overloads cast without checks, so every item must be a FunRoomInfo and this holder
        // a BindingViewHolder.
        bindRoom((BindingViewHolder) holder, (FunRoomInfo) o);
    }

    @Override
    protected void convert(BindingViewHolder holder, Object item) {
        bindRoom(holder, (FunRoomInfo) item);
    }
}
