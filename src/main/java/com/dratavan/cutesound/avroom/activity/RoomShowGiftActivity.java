/*
 * Shows the room's gift records as a list, requested through AvRoomModel.getRoomGiftRecords with
 * arguments 1 and 50 when the screen is created. Rows are drawn by a data-binding BaseAdapter with
 * the item_gift_room_show layout. An empty result shows a hint, and an error toasts its message.
 */
package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.xchat_android_core.gift.bean.GiftReceiveInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;

/**
 * 房间礼物记录: 服务端记着的本房间送礼, 新的在前(谁送给谁, 什么礼物, 几个, 何时)
 */
public class RoomShowGiftActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RoomShowGiftActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_room_show_gift);
        initTitleBar(getString(R.string.room_show_gift_title));
        BaseAdapter<GiftReceiveInfo> adapter = new BaseAdapter<>(R.layout.item_gift_room_show, 74);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        mCompositeDisposable.add(AvRoomModel.get().getRoomGiftRecords(1, 50).subscribe(records -> {
            adapter.setNewData(records);
            // An empty list still goes through setNewData first, so any earlier rows are cleared
            // before the hint shows.
            if (records.isEmpty()) {
                showNoData("还没有人送礼物");
            }
        }, e -> toast(e.getMessage())));
    }
}
