package com.dratavan.cutesound.avroom;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 房间右上角菜单: 收起房间, 分享, 退出房间
 */
public class RoomMenuDialog extends Dialog {

    public RoomMenuDialog(Context context, RoomMenuListener listener) {
        super(context);
        LinearLayout menu = new LinearLayout(context);
        menu.setOrientation(LinearLayout.VERTICAL);
        add(menu, "收起", listener::onBackClick);
        add(menu, "分享", listener::onShareClick);
        add(menu, "退出房间", listener::onExitClick);
        setContentView(menu);
    }

    private void add(LinearLayout menu, String name, Runnable action) {
        TextView item = new TextView(getContext());
        item.setText(name);
        item.setPadding(48, 24, 48, 24);
        item.setOnClickListener(v -> {
            dismiss();
            action.run();
        });
        menu.addView(item);
    }

    public interface RoomMenuListener {
        void onBackClick();

        void onShareClick();

        void onExitClick();
    }
}
