/*
 * Asks the user to confirm putting the current room on the home page. On confirm it sends that
 * request through AvRoomModel and toasts whatever comes back: the success value or the error's
 * message.
 */
package com.dratavan.cutesound.avroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * 分享到首页: 确认后服务端把当前房间放进首页推荐
 */
public class RoomShareHomeDialog {

    private final Context context;

    public RoomShareHomeDialog(Context context) {
        this.context = context;
    }

    public void openDialog() {
        RoomInfo roomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Outside a room there is nothing to share, so no dialog opens.
        if (roomInfo == null) {
            return;
        }
        Dialog dialog = new Dialog(context);
        // The binding is used only to inflate the layout; the views are then reached by id.
        View view = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_share_home, null, false).getRoot();
        ((TextView) view.findViewById(R.id.tv_share_room)).setText("把「" + roomInfo.getTitle() + "」分享到首页推荐?");
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The dialog closes before the request is made, so the answer arrives as a toast
            // rather than in the dialog.
            dialog.dismiss();
            AvRoomModel.get().shareRoomToHome().subscribe(ToastUtils::show, e -> ToastUtils.show(e.getMessage()));
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
