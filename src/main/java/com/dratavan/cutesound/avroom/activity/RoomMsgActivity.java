/*
 * Shows the user's one-to-one conversations from the NIM recent-contact list and opens the room
 * chat screen for the one tapped. The adapter and its empty-view hint are built once in onCreate.
 * onResume asks MsgService for recent contacts every time the screen comes back, keeps only P2P
 * sessions and replaces the adapter data. The list therefore reflects messages exchanged while the
 * user was elsewhere. Nickname and preview text come from static helpers on NimP2PMessageActivity.
 */
package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.helper.EmptyViewHelper;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.dratavan.cutesound.ui.im.avtivity.NimRoomP2PMessageActivity;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间私聊消息: 我的私聊, 最新的在前(对方, 最后一条消息, 时间); 点一个打开和他的私聊
 */
public class RoomMsgActivity extends BaseActivity {

    /**
     * Kept as a field because the onResume callback refills the adapter that onCreate built.
     */
    private BaseQuickAdapter<RecentContact, BaseViewHolder> adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomMsgActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_msg);
        initTitleBar(getString(R.string.room_msg_title));
        adapter = new BaseQuickAdapter<RecentContact, BaseViewHolder>(R.layout.item_im_message) {
            @Override
            protected void convert(BaseViewHolder helper, RecentContact item) {
                // The time uses the pattern MM-dd HH:mm, so no year is shown.
                helper.setText(R.id.tv_nick, NimP2PMessageActivity.nick(item.getContactId(), this))
                        .setText(R.id.tv_time, TimeUtil.getDateTimeString(item.getTime(), "MM-dd HH:mm"))
                        .setText(R.id.tv_content, NimP2PMessageActivity.describe(item.getContent(), item.getAttachment()));
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> NimRoomP2PMessageActivity.start(this, adapter.getItem(position).getContactId()));
        adapter.setEmptyView(EmptyViewHelper.create(this, getString(R.string.room_msg_empty)));
        RecyclerView list = findViewById(R.id.rv_room_msg);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                List<RecentContact> p2p = new ArrayList<>();
                // A null result is treated as an empty list, so the loop never touches null and
                // the empty view appears. The result code and exception are not otherwise checked.
                for (RecentContact contact : result == null ? new ArrayList<RecentContact>() : result) {
                    // Any session type other than P2P is skipped.
                    if (contact.getSessionType() == SessionTypeEnum.P2P) {
                        p2p.add(contact);
                    }
                }
                // setNewData replaces rather than appends, so repeated resumes never duplicate
                // rows.
                adapter.setNewData(p2p);
            }
        });
    }
}
