/*
 * Screen with two tabs over one list: sent and received red packet records. A tab click marks that
 * tab selected, attaches its adapter and fetches its records from RedPacketModel, replacing the
 * adapter's data.
 */
package com.yueda.bibi.redpachet.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bindadapter.BaseAdapter;
import com.dratavan.cutesound.databinding.ActivityRedRecordBinding;
import com.dratavan.xchat_android_core.redPacket.RedPacketModel;
import com.dratavan.xchat_android_core.redPacket.bean.ReceiveRecordListBean;
import com.dratavan.xchat_android_core.redPacket.bean.SendRecordListBean;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * 红包记录: 我发出的红包与我领到的红包
 */
public class RedRecordActivity extends BaseActivity {

    private ActivityRedRecordBinding binding;
    /**
     * Both adapters live as long as the activity. Switching tabs reuses them, and the old rows
     * stay visible until the new fetch replaces them.
     */
    private final BaseAdapter<SendRecordListBean> sendAdapter = new BaseAdapter<>(R.layout.item_red_send_record, 78);
    private final BaseAdapter<ReceiveRecordListBean> receiveAdapter = new BaseAdapter<>(R.layout.item_red_receive_record, 69);

    public static void start(Context context) {
        context.startActivity(new Intent(context, RedRecordActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_red_record);
        initTitleBar("红包记录");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.tvSendRecord.setOnClickListener(v -> showSent());
        binding.tvReceiveRecord.setOnClickListener(v -> showReceived());
        // The sent tab is shown first. Each click on a tab fetches again, so returning to a tab
        // refreshes its list.
        showSent();
    }

    private void showSent() {
        binding.tvSendRecord.setSelected(true);
        binding.tvReceiveRecord.setSelected(false);
        binding.recyclerView.setAdapter(sendAdapter);
        // An error shows its message as a toast and leaves the adapter's rows as they were.
        RedPacketModel.get().getSendRecords().subscribe(sendAdapter::setNewData, e -> ToastUtils.show(e.getMessage()));
    }

    private void showReceived() {
        binding.tvSendRecord.setSelected(false);
        binding.tvReceiveRecord.setSelected(true);
        binding.recyclerView.setAdapter(receiveAdapter);
        RedPacketModel.get().getReceiveRecords().subscribe(receiveAdapter::setNewData, e -> ToastUtils.show(e.getMessage()));
    }
}
