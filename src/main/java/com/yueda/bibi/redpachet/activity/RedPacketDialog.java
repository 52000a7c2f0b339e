/*
 * Shows a room's pending red packets one at a time as a queue. init shows the first packet, and
 * the open button asks RedPacketModel to open it. Either result removes that packet and shows the
 * next, and the dialog closes when none remain.
 */
package com.yueda.bibi.redpachet.activity;

import android.content.Context;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.RedPacketDialogBinding;
import com.dratavan.xchat_android_core.redPacket.RedPacketModel;
import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfoV3;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 进房时房间里待领的红包: 一个一个给出发红包的人和 "开", 开过的不再给出
 */
@ContentLayout(R.layout.red_packet_dialog)
public class RedPacketDialog extends BaseBindingDialog<RedPacketDialogBinding> {

    private final List<RedPacketInfoV3> redPackets;

    private RedPacketDialog(Context context, List<RedPacketInfoV3> redPackets) {
        super(context);
        // The list is copied, so removing opened packets leaves the caller's list untouched.
        this.redPackets = new ArrayList<>(redPackets);
    }

    public static void start(Context context, List<RedPacketInfoV3> redPackets) {
        new RedPacketDialog(context, redPackets).openDialog();
    }

    @Override
    protected void init() {
        showFirst();
        mBinding.tvOpen.setOnClickListener(v -> {
            // The button stays disabled until the result arrives, so a second tap cannot open the
            // same packet twice. showFirst re-enables it.
            mBinding.tvOpen.setEnabled(false);
            RedPacketModel.get().openRedPacket(redPackets.get(0).getPacketId()).subscribe(amount -> {
                ToastUtils.show("领到" + amount + "钻石");
                next();
            }, e -> {
                ToastUtils.show(e.getMessage());
                // A failed packet is also dropped, not retried. With three packets where the first
                // fails, the second is shown next.
                next();
            });
        });
    }

    private void next() {
        redPackets.remove(0);
        showFirst();
    }

    private void showFirst() {
        // This also handles a list that is empty at the start, which closes the dialog right away.
        if (redPackets.isEmpty()) {
            closeDialog();
            return;
        }
        mBinding.tvNick.setText(redPackets.get(0).getNick() + getContext().getString(R.string.who_send_red));
        mBinding.tvOpen.setEnabled(true);
    }
}
