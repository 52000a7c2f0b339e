package com.yueda.bibi.redpachet.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.dratavan.xchat_android_core.redPacket.bean.RedPacketInfoV3;

import java.util.List;

/**
 * 进房时房间里待领的红包
 */
public class RedPacketDialog {

    public static void start(Context context, List<RedPacketInfoV3> redPackets) {
        StringBuilder names = new StringBuilder();
        for (RedPacketInfoV3 packet : redPackets) {
            names.append(packet.getNick()).append(" 的红包\n");
        }
        new AlertDialog.Builder(context)
                .setTitle("房间红包")
                .setMessage(names.toString().trim())
                .setPositiveButton("知道了", null)
                .show();
    }
}
