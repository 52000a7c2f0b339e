/*
 * Shows the current user's diamond balance from the wallet and opens the withdrawal records screen
 * from a link.
 */
package com.dratavan.cutesound.ui.income.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.cutesound.bills.withdrawal.WithdrawBillsActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.pay.PayModel;
import com.dratavan.xchat_android_library.utils.NumberUtils;

/**
 * 我的收益: 钻石与提现记录
 */
public class MyIncomeActivity extends BaseActivity {

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_income);
        initTitleBar("我的收益");
        TextView diamonds = findViewById(R.id.tv_diamond_num);
        // The request is tied to this activity's lifecycle through bindToLifecycle, so a reply
        // that comes after the screen closes does not reach the text view. A failure shows the
        // network error state instead of a number.
        PayModel.get().getWalletInfo(AuthModel.get().getCurrentUid())
                .compose(bindToLifecycle())
                .subscribe(wallet -> diamonds.setText("钻石: " + NumberUtils.formatDiamond(wallet.diamondNum)), e -> showNetworkErr());
        findViewById(R.id.tv_withdraw_bills).setOnClickListener(v -> startActivity(new Intent(this, WithdrawBillsActivity.class)));
    }
}
