/*
 * Lists the room's bottom-bar menu as a scrolling column of text rows and passes each tap to one
 * OnMenuClickListener. show rebuilds the rows every time from the user's role at that moment. The
 * owner or an admin sees seven management rows first, followed by the four rows everyone gets.
 */
package com.dratavan.cutesound.avroom.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dratavan.xchat_android_core.manager.AvRoomDataManager;

/**
 * 房间底部栏 "更多" 菜单: 清屏, 关公屏, 设置, 密码, 反馈, 特效, 心动值, 在线与隐身用户, 礼物记录, 红包;
 * 设置类各项只给房主和管理员
 */
public class RoomMoreMenuDialog extends Dialog {

    private OnMenuClickListener listener;
    private final LinearLayout menu;

    public RoomMoreMenuDialog(Context context) {
        super(context);
        menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(menu);
        setContentView(scroll);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Rows from the last opening are dropped; without this, each show would append a second
        // copy of every row.
        menu.removeAllViews();
        // Read on each show, so a role granted or removed while the room is open takes effect the
        // next time the menu opens.
        boolean manages = AvRoomDataManager.get().isRoomOwner() || AvRoomDataManager.get().isRoomAdmin();
        if (manages) {
            add("清屏", () -> listener.onClearScreenClick());
            add("关闭公屏", () -> listener.onCloseScreenClick());
            add("房间设置", () -> listener.onRoomSettingClick());
            add("房间密码", () -> listener.onRoomPasswordClick());
            add("心动值", () -> listener.onGiftValueClick());
            add("礼物记录", () -> listener.onGiftRecordClick());
            add("隐身用户", () -> listener.onHiddenUserClick());
        }
        add("礼物特效", () -> listener.onGiftEffectClick());
        add("在线用户", () -> listener.onOnlineUserClick());
        add("红包", () -> listener.onRedPacketClick());
        add("反馈", () -> listener.onFeedbackClick());
        super.show();
    }

    private void add(String name, Runnable action) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setPadding(48, 24, 48, 24);
        // A tap closes the menu first, then runs its action; with no listener set, the tap only
        // closes the menu.
        item.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                action.run();
            }
        });
        menu.addView(item);
    }

    /**
     * One callback per row. The seven management ones can only fire when the menu was opened by
     * the owner or an admin.
     */
    public interface OnMenuClickListener {
        void onClearScreenClick();

        void onCloseScreenClick();

        void onRoomSettingClick();

        void onRoomPasswordClick();

        void onFeedbackClick();

        void onGiftEffectClick();

        void onGiftValueClick();

        void onOnlineUserClick();

        void onHiddenUserClick();

        void onGiftRecordClick();

        void onRedPacketClick();
    }
}
