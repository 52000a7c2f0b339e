/*
 * Edits a room's title, description and introduction, starting from the RoomInfo passed in the
 * "roomInfo" extra. On save it picks the request by role. The owner goes through
 * RoomSettingModel.updateRoomInfo. Anyone else goes through updateByAdmin, which also carries the
 * current uid from AuthModel. Both calls resend the room's password, tag, tag id, animation flag
 * and audio quality from the passed RoomInfo, so among the values sent only the three texts differ
 * from it.
 */
package com.dratavan.cutesound.avroom.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_library.utils.codec.PasswordCodec;

import io.reactivex.Single;

/**
 * 房间设置: 房间标题, 话题与介绍; 房主经 /room/update, 管理员经 /room/updateByAdmin 保存
 */
public class RoomSettingActivity extends BaseActivity {

    public static void start(Context context, RoomInfo roomInfo) {
        Intent intent = new Intent(context, RoomSettingActivity.class);
        intent.putExtra("roomInfo", roomInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_room_setting);
        initTitleBar(getString(R.string.room_setting_title));
        // The extra is required: without it, the setText calls below throw on a null roomInfo.
        RoomInfo roomInfo = (RoomInfo) getIntent().getSerializableExtra("roomInfo");
        EditText title = findViewById(R.id.et_room_title);
        EditText desc = findViewById(R.id.et_room_desc);
        EditText introduction = findViewById(R.id.et_room_introduction);
        title.setText(roomInfo.getTitle());
        desc.setText(roomInfo.getRoomDesc());
        introduction.setText(roomInfo.getIntroduction());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // The room's existing password is passed through PasswordCodec.decode and sent along
            // with the save.
            String pwd = PasswordCodec.decode(roomInfo.getRoomPwd());
            // Role is checked at tap time, so it follows current ownership rather than the state
            // when the screen opened. The edited texts are sent untrimmed.
            Single<RoomInfo> save = AvRoomDataManager.get().isRoomOwner()
                    ? RoomSettingModel.get().updateRoomInfo(title.getText().toString(), desc.getText().toString(),
                    introduction.getText().toString(), pwd, roomInfo.getRoomTag(), roomInfo.getTagId(), roomInfo.getUid(),
                    null, roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality())
                    : RoomSettingModel.get().updateByAdmin(roomInfo.getUid(), title.getText().toString(), desc.getText().toString(),
                    introduction.getText().toString(), pwd, roomInfo.getRoomTag(), roomInfo.getTagId(),
                    AuthModel.get().getCurrentUid(), null, roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality());
            // Success toasts and closes. A failure leaves the edits on screen so the user can
            // retry.
            mCompositeDisposable.add(save.subscribe(saved -> {
                toast("保存成功");
                finish();
            }, e -> toast(e.getMessage())));
        });
    }
}
