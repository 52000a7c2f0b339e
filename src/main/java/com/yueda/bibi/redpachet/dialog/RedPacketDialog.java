package com.yueda.bibi.redpachet.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 发房间红包的弹框: 红包服务未开放, 只说明这一点
 */
public class RedPacketDialog {

    private final Context context;

    public RedPacketDialog(Context context) {
        this.context = context;
    }

    public void openDialog() {
        new AlertDialog.Builder(context)
                .setTitle("房间红包")
                .setMessage("暂未开放")
                .setPositiveButton("知道了", null)
                .show();
    }
}
