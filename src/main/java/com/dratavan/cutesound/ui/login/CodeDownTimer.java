/*
 * Counts down on a TextView, keeping it disabled and showing whole seconds left, then enables it
 * again with retry text when the time runs out.
 */
package com.dratavan.cutesound.ui.login;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮的倒计时: 计时中按钮显示剩余秒数且不可点
 */
public class CodeDownTimer extends CountDownTimer {
    private final TextView textView;

    public CodeDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // Integer division drops the remainder, so 4,999 ms left shows as "4s".
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
