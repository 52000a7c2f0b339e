package com.dratavan.cutesound.avroom.pk;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.cutesound.avroom.gift.GiftDialog;
import com.dratavan.xchat_android_core.room.RoomPkInfo;

/**
 * PK 面板: 各队分数; 关掉时收成小窗, 房主可取消本轮 PK
 */
public class PkDialog extends Dialog {

    private RoomPkInfo roomPkInfo;
    private OnPkDialogClickListener onPkDialogClickListener;
    private GiftDialog.SendGiftListener listener;
    private final LinearLayout teams;

    public PkDialog(Context context, RoomPkInfo roomPkInfo) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(32, 32, 32, 32);
        teams = new LinearLayout(context);
        teams.setOrientation(LinearLayout.VERTICAL);
        content.addView(teams);
        TextView cancel = new TextView(context);
        cancel.setText("取消PK");
        cancel.setPadding(0, 24, 0, 0);
        cancel.setOnClickListener(v -> {
            if (onPkDialogClickListener != null) {
                onPkDialogClickListener.onCancelPkClick();
            }
        });
        content.addView(cancel);
        setContentView(content);
        setOnCancelListener(dialog -> {
            if (onPkDialogClickListener != null) {
                onPkDialogClickListener.onClick();
            }
        });
        setRoomPkInfo(roomPkInfo);
    }

    public RoomPkInfo getRoomPkInfo() {
        return roomPkInfo;
    }

    public void setRoomPkInfo(RoomPkInfo roomPkInfo) {
        this.roomPkInfo = roomPkInfo;
        teams.removeAllViews();
        if (roomPkInfo == null || roomPkInfo.getPkTeams() == null) {
            return;
        }
        for (RoomPkInfo.PkTeamsBean team : roomPkInfo.getPkTeams()) {
            TextView row = new TextView(getContext());
            row.setText(team.getTeamId() + "  " + team.getScore());
            teams.addView(row);
        }
    }

    /** 面板上给队员送礼时交给的送礼监听 */
    public void setListener(GiftDialog.SendGiftListener listener) {
        this.listener = listener;
    }

    public void setOnPkDialogClickListener(OnPkDialogClickListener onPkDialogClickListener) {
        this.onPkDialogClickListener = onPkDialogClickListener;
    }

    public void openDialog() {
        show();
    }

    public void closeDialog() {
        dismiss();
    }

    public interface OnPkDialogClickListener {
        /** 关掉面板 */
        void onClick();

        void onCancelPkClick();
    }
}
