/*
 * Shows the current user's gold balance read from the wallet, and start opens this screen from any
 * Context.
 */
package com.dratavan.cutesound.ui.pay.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.PayModel;

/**
 * 充值: 显示金币余额; 支付是个替身, 总是回答未支付, 余额不变
 */
public class ChargeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChargeActivity.class));
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge);
        initTitleBar("充值");
        TextView goldText = findViewById(R.id.tv_gold);
        // bindToLifecycle keeps a reply that comes after the screen closes from reaching the text
        // view.
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe(info -> goldText.setText(String.valueOf((long) info.goldNum)), e -> toast(e.getMessage()));
        findViewById(R.id.btn_charge).setOnClickListener(v -> toast("支付未完成"));
    }
}
