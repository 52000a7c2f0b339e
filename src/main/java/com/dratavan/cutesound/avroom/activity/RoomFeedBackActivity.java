/*
 * Shows a feedback form. Tapping submit trims the typed text and refuses an empty result with a
 * toast. Otherwise it sends the text through AvRoomModel.feedback, toasts the returned message and
 * closes the screen. A failed request only toasts its error and leaves the text in place, so the
 * user can try again.
 */
package com.dratavan.cutesound.avroom.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;

/**
 * 房间反馈: 写下的意见提交到服务端, 记在当前房间和自己名下
 */
public class RoomFeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_room_feed_back);
        initTitleBar(getString(R.string.room_feedback_title));
        EditText content = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty and is never sent.
            String text = content.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                toast("请输入反馈内容");
                return;
            }
            mCompositeDisposable.add(AvRoomModel.get().feedback(text).subscribe(message -> {
                toast(message);
                finish();
            }, e -> toast(e.getMessage())));
        });
    }
}
