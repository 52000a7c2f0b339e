/*
 * Lets the user set the current room's password. The input is prefilled with the decoded stored
 * password, and a text watcher keeps the confirm button, the clear button and the "n/6" counter in
 * step with the input length. On confirm, the room owner's change goes through updateRoomInfo and
 * anyone else's through updateByAdmin; every other room field is copied unchanged from the current
 * RoomInfo. If no room is current, init returns before wiring any listener, so the dialog's
 * buttons do nothing.
 */
package com.dratavan.cutesound.avroom.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.avroom.goldbox.BaseBindingDialog;
import com.dratavan.cutesound.databinding.DialogRoomPwdBinding;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.RoomSettingModel;
import com.dratavan.xchat_android_library.annotation.ContentLayout;
import com.dratavan.xchat_android_library.utils.ToastUtils;
import com.dratavan.xchat_android_library.utils.codec.PasswordCodec;

/**
 * 房间密码弹框
 */

@ContentLayout(R.layout.dialog_room_pwd)
public class RoomPasswordDialog extends BaseBindingDialog<DialogRoomPwdBinding> {

    public RoomPasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        if (roomInfo == null) {
            return;
        }

        mBinding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty input enables confirm and shows clear; for example, typing "12"
                // sets the counter to "2/6" and makes confirm clickable, while deleting back to ""
                // disables it and hides clear.
                if (s.length() > 0) {
                    mBinding.confirmButton.setBackgroundResource(R.drawable.shape_app_color_gradient);
                    mBinding.confirmButton.setClickable(true);
                    mBinding.clearButton.setVisibility(View.VISIBLE);
                } else {
                    mBinding.confirmButton.setBackgroundResource(R.drawable.shape_appcolor_alpha50);
                    mBinding.confirmButton.setClickable(false);
                    mBinding.clearButton.setVisibility(View.GONE);
                }
                //设置已输入位数
                mBinding.countText.setText(s.length() + "/" + 6);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        try {
            // The watcher is registered before this setText on purpose, so the prefilled password
            // updates the counter and buttons. If decoding throws, the field stays empty and
            // confirm stays disabled.
            mBinding.passwordInput.setText(PasswordCodec.decode(roomInfo.getRoomPwd()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBinding.clearButton.setOnClickListener(v -> {
            // Clearing through setText fires the watcher, which disables confirm and hides the
            // clear button again.
            mBinding.passwordInput.setText("");
        });
        mBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The owner check picks the endpoint; non-owners also pass the room owner's uid,
                // taken from roomInfo.getUid().
                if (AvRoomDataManager.get().isRoomOwner()) {
                    RoomSettingModel.get()
                            .updateRoomInfo(roomInfo.title, roomInfo.getRoomDesc(),roomInfo.getIntroduction(),mBinding.passwordInput.getText().toString(), roomInfo.getRoomTag(), roomInfo.tagId, AuthModel.get().getCurrentUid(), "", roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality())
                            .subscribe(roomInfo1 -> {
                                // A success toast is shown and the dialog closes. On failure only
                                // a failure toast is shown, and the dialog stays open so the user
                                // can retry.
                                ToastUtils.show(getContext(), "设置成功");
                                closeDialog();
                            }, throwable -> ToastUtils.show(getContext(), "设置失败"));
                } else {
                    RoomSettingModel.get()
                            .updateByAdmin(roomInfo.getUid(),roomInfo.title, roomInfo.getRoomDesc(),roomInfo.getIntroduction(), mBinding.passwordInput.getText().toString(), roomInfo.getRoomTag(), roomInfo.tagId, AuthModel.get().getCurrentUid(), "", roomInfo.isHasAnimationEffect(), roomInfo.getAudioQuality())
                            .subscribe(roomInfo1 -> {
                                ToastUtils.show(getContext(), "设置成功");
                                closeDialog();
                            }, throwable -> ToastUtils.show(getContext(), "设置失败"));
                }

            }
        });
        // Sets the starting clickable state from the final input length, so a room with no stored
        // password opens with confirm disabled.
        mBinding.confirmButton.setClickable(mBinding.passwordInput.length() > 0);
    }
}
