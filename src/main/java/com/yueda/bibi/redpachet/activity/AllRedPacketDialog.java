/*
 * Shows a plain AlertDialog titled 全服红包 with the sender's nick and one button. The null button
 * listener simply dismisses the dialog.
 */
package com.yueda.bibi.redpachet.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.dratavan.xchat_android_core.redPacket.bean.RedPacketDetail;

/**
 * 全服红包: 从通知进房时显示发红包的人
 */
public class AllRedPacketDialog {

    public static void start(Context context, RedPacketDetail detail) {
        new AlertDialog.Builder(context)
                .setTitle("全服红包")
                .setMessage(detail.getNick() + " 的红包")
                .setPositiveButton("知道了", null)
                .show();
    }
}
