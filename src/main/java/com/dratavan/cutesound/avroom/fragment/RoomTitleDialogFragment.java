/*
 * Shows the room topic and introduction as white text in a focusable popup with a translucent dark
 * background. newInstance builds the popup and fills the text, and updateContent can replace that
 * text later.
 */
package com.dratavan.cutesound.avroom.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 房间话题与简介: 从标题下方弹出
 */
public class RoomTitleDialogFragment extends PopupWindow {

    private final TextView content;

    /**
     * The background drawable together with outside-touchable lets a touch outside the popup close
     * it; the padding values are raw pixels.
     */
    private RoomTitleDialogFragment(Context context) {
        super(new TextView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content = (TextView) getContentView();
        content.setPadding(24, 16, 24, 16);
        content.setTextColor(0xFFFFFFFF);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setOutsideTouchable(true);
    }

    public static RoomTitleDialogFragment newInstance(Context context, String roomDesc, String introduction) {
        RoomTitleDialogFragment dialog = new RoomTitleDialogFragment(context);
        dialog.updateContent(roomDesc, introduction);
        return dialog;
    }

    public void updateContent(String roomDesc, String introduction) {
        // Null parts become empty but the newline stays, so two nulls give a single line break.
        content.setText((roomDesc == null ? "" : roomDesc) + "\n" + (introduction == null ? "" : introduction));
    }
}
