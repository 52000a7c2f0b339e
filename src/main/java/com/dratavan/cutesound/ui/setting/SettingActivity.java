/*
 * A settings screen with two entries: the fluent mode switch, which is confirmed through a dialog,
 * and a link to the teenager-mode password appeal screen.
 */
package com.dratavan.cutesound.ui.setting;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_library.utils.config.BasicConfig;

/**
 * 设置: 流畅模式与青少年模式密码申诉
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding that comes back is not kept; views are looked up by id below.
        DataBindingUtil.setContentView(this, R.layout.activity_setting);
        initTitleBar("设置");
        findViewById(R.id.tv_fluent_mode).setOnClickListener(v -> {
            FluentModeDialog dialog = new FluentModeDialog(this);
            dialog.setOnFinisListener(new FluentModeDialog.OnFinisListener() {
                @Override
                public void finsh() {
                    // Flips the stored fluent-mode flag on each confirmation, so confirming twice
                    // brings it back to where it began. Closing the dialog leaves the flag as it
                    // was.
                    BasicConfig.INSTANCE.setFluentMode(!BasicConfig.INSTANCE.isFluentMode());
                }

                @Override
                public void close() {
                }
            });
            dialog.show();
        });
        findViewById(R.id.tv_teenager_pwd).setOnClickListener(v -> startActivity(new Intent(this, ForgerTeenagerPwdActivity.class)));
    }
}
