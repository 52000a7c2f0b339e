/*
 * Shows the room game record list. init sets up the adapter and asks the view model for data, and
 * the subscription here only handles the empty case.
 */
package com.dratavan.cutesound.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.databinding.ExchangeGiftsRoomRecordBinding;
import com.dratavan.cutesound.base.BaseVmActivity;
import com.dratavan.cutesound.ui.user.adapter.ExRoomGameRecordAdapter;
import com.dratavan.cutesound.ui.user.viewModel.ExRoomGameRecordVm;

@com.dratavan.xchat_android_library.annotation.ContentLayout(layout = R.layout.layout_ex_gifts_room_game_record)
public class ExchangeGiftsRoomRecordActivity extends BaseVmActivity<ExchangeGiftsRoomRecordBinding,ExRoomGameRecordVm> {


    private ExRoomGameRecordAdapter mAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExchangeGiftsRoomRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected ExRoomGameRecordVm creatModel() {
        return new ExRoomGameRecordVm();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void init() {
        initTitleBar("房间游戏记录");
        mAdapter = new ExRoomGameRecordAdapter(R.layout.item_ex_gift_room_game_record, 79);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);

        // Only a null or empty result shows the "暂无记录" message. No error callback is given here,
        // so a failed load shows no empty-state message on this screen.
        getViewModel().loadData(false)
                .subscribe(result -> {
                    if(result == null || result.isEmpty()){
                        showNoData("暂无记录");
                    }
                });

    }
}
