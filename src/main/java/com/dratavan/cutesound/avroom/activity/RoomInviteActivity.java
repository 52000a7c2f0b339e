/*
 * Lists online room members who are not on a mic and hands the tapped one back to the activity
 * that opened this screen. start opens the screen for a result with REQUEST_CODE and puts the mic
 * position in the extra "micPosition". onCreate reads that position back and loads up to 500
 * online members. It drops those AvRoomDataManager reports as on a mic. On a tap it sets result
 * code 100 with the member's account and the same position, then finishes.
 */
package com.dratavan.cutesound.avroom.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.dratavan.xchat_android_core.room.model.RoomBaseModel;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 抱Ta上麦: 房间里不在麦上的在线成员; 点一个, 把 Ta 和麦位交回房间页去抱上麦
 */
public class RoomInviteActivity extends BaseActivity {

    public static final int REQUEST_CODE = 200;

    /**
     * The context is cast to Activity, so callers must pass an Activity. startActivityForResult is
     * what lets the caller receive the chosen account.
     */
    public static void start(Context context, int micPosition) {
        ((Activity) context).startActivityForResult(new Intent(context, RoomInviteActivity.class)
                .putExtra("micPosition", micPosition), REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_invite);
        initTitleBar(getString(R.string.room_invite_title));
        // If the extra was not supplied, Integer.MIN_VALUE is what the result carries as the
        // position.
        int micPosition = getIntent().getIntExtra("micPosition", Integer.MIN_VALUE);
        BaseQuickAdapter<ChatRoomMember, BaseViewHolder> adapter = new BaseQuickAdapter<ChatRoomMember, BaseViewHolder>(R.layout.item_room_online_user) {
            @Override
            protected void convert(BaseViewHolder helper, ChatRoomMember member) {
                helper.setText(R.id.tv_nick, member.getNick());
                ImageLoadUtils.loadAvatar(mContext, member.getAvatar(), helper.getView(R.id.iv_avatar));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            setResult(100, new Intent().putExtra("account", adapter.getItem(position).getAccount())
                    .putExtra("position", micPosition));
            finish();
        });
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // The on-mic check runs once, when the list arrives. Someone who goes on or off a mic
        // afterwards is not moved until the screen is loaded again.
        mCompositeDisposable.add(new RoomBaseModel().queryOnlineList(500).subscribe(members -> {
            List<ChatRoomMember> offMic = new ArrayList<>();
            for (ChatRoomMember member : members) {
                if (!AvRoomDataManager.get().isOnMic(member.getAccount())) {
                    offMic.add(member);
                }
            }
            adapter.setNewData(offMic);
            // The hint appears when no member was returned or every loaded member is already on a
            // mic.
            if (offMic.isEmpty()) {
                showNoData("没有可以抱上麦的人");
            }
        }, e -> toast(e.getMessage())));
    }
}
