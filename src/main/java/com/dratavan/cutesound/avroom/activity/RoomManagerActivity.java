/*
 * Lists the room's managers, up to 500 fetched through RoomBaseModel, and lets the room owner
 * remove them one at a time. Whether the current user owns the room is read once in onCreate, and
 * that decides for every row whether the remove button shows. Tapping remove calls
 * AvRoomModel.markManager with the member's account as a number and false. Only when that succeeds
 * is the row dropped and a toast shown.
 */
package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.ui.utils.ImageLoadUtils;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * 房间管理员: 服务端记着的本房间管理员; 房主可以移除
 */
public class RoomManagerActivity extends BaseActivity {

    public static void start(Context context, RoomInfo roomInfo) {
        context.startActivity(new Intent(context, RoomManagerActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_room_manager);
        initTitleBar(getString(R.string.room_manager_title));
        // Read once here, so if ownership changes while the screen is open, rows keep the old
        // button visibility.
        boolean owner = AvRoomDataManager.get().isRoomOwner();
        BaseQuickAdapter<ChatRoomMember, BaseViewHolder> adapter = new BaseQuickAdapter<ChatRoomMember, BaseViewHolder>(R.layout.item_room_manager) {
            @Override
            protected void convert(BaseViewHolder helper, ChatRoomMember member) {
                // addOnClickListener registers tv_remove, so its taps reach the item-child
                // listener below rather than a row click.
                helper.setText(R.id.tv_nick, member.getNick()).setVisible(R.id.tv_remove, owner).addOnClickListener(R.id.tv_remove);
                ImageLoadUtils.loadAvatar(mContext, member.getAvatar(), helper.getView(R.id.iv_avatar));
            }
        };
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ChatRoomMember member = adapter.getItem(position);
            // NumberUtils.toLong turns the account string into the numeric id the request takes.
            mCompositeDisposable.add(AvRoomModel.get().markManager(NumberUtils.toLong(member.getAccount()), false).subscribe(removed -> {
                // The row index is looked up again by the member object instead of reusing
                // position. That way the right row goes even if other rows moved while the request
                // was running.
                adapter.remove(adapter.getData().indexOf(member));
                toast("已移除管理员 " + member.getNick());
            }, e -> toast(e.getMessage())));
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mCompositeDisposable.add(new RoomBaseModel().queryManagerList(500).subscribe(managers -> {
            adapter.setNewData(managers);
            if (managers.isEmpty()) {
                showNoData("还没有管理员");
            }
        }, e -> toast(e.getMessage())));
    }
}
