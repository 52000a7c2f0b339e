/*
 * Collects a gold total and a packet count, checks that both are positive, and sends them through
 * RedPacketModel. A success shows the server's message and closes the dialog. A failure shows the
 * error and lets the user send again.
 */
package com.yueda.bibi.redpachet.dialog;

import android.content.Context;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogSendRedpacketBinding;
import com.dratavan.xchat_android_core.redPacket.RedPacketModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * 发房间红包的弹框: 金币总数与个数, 发出后金币从自己这里扣, 红包留在房间里等人领
 */
@ContentLayout(R.layout.dialog_send_redpacket)
public class RedPacketDialog extends BaseBindingDialog<DialogSendRedpacketBinding> {

    public RedPacketDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        mBinding.tvSend.setOnClickListener(v -> {
            // NumberUtils turns the typed text into numbers, and the check below rejects any
            // result of zero or less before anything is sent.
            long goldNum = NumberUtils.toLong(mBinding.etGold.getText().toString());
            int num = NumberUtils.toInt(mBinding.etNum.getText().toString());
            if (goldNum <= 0 || num <= 0) {
                ToastUtils.show("请填写金币总数和红包个数");
                return;
            }
            // The send button stays disabled while the request is out, so a second tap cannot send
            // a second packet. Only the error path turns it back on, because a success closes the
            // dialog.
            mBinding.tvSend.setEnabled(false);
            RedPacketModel.get().sendRedPacket(goldNum, num).subscribe(message -> {
                ToastUtils.show(message);
                closeDialog();
            }, e -> {
                mBinding.tvSend.setEnabled(true);
                ToastUtils.show(e.getMessage());
            });
        });
    }
}
