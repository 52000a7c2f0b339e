/*
 * A DialogFragment built in code: a vertical LinearLayout titled 真爱榜, with one text row per
 * ranking entry returned by AvRoomModel.getRoomRankings. The two ids are stored as strings in the
 * fragment arguments by newInstance and converted to long when the view is created. A failed
 * request shows its message as a toast.
 */
package com.dratavan.cutesound.ui.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.room.bean.RoomRankingsInfo;
import com.dratavan.xchat_android_core.room.model.AvRoomModel;
import com.dratavan.xchat_android_library.utils.NumberUtils;
import com.dratavan.xchat_android_library.utils.ToastUtils;

/**
 * 真爱榜: 房间里给一个麦上用户送礼的人, 按送出的金币排
 */
public class ListDataDialog extends DialogFragment {

    private static final String UID = "uid";
    private static final String ROOM_UID = "roomUid";

    /**
     * Keeping the ids in arguments, not fields, lets them survive the fragment being re-created by
     * the system.
     */
    public static ListDataDialog newInstance(String uid, String roomUid) {
        ListDataDialog dialog = new ListDataDialog();
        Bundle bundle = new Bundle();
        bundle.putString(UID, uid);
        bundle.putString(ROOM_UID, roomUid);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void show(FragmentManager manager) {
        // The class name serves as the fragment tag.
        show(manager, ListDataDialog.class.getName());
    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setPadding(32, 32, 32, 32);
        TextView title = new TextView(inflater.getContext());
        title.setText("真爱榜");
        list.addView(title);
        // The room uid goes first and the user uid fourth. The request is sent again each time the
        // view is created, and rows are appended to this layout whenever the results arrive.
        AvRoomModel.get().getRoomRankings(NumberUtils.toLong(getArguments().getString(ROOM_UID)), 1, 4,
                NumberUtils.toLong(getArguments().getString(UID)), 1, 20)
                .subscribe(ranks -> {
                    for (RoomRankingsInfo rank : ranks) {
                        TextView row = new TextView(list.getContext());
                        // Each row reads the nick and amount separated by two spaces, in the order
                        // the server returned them.
                        row.setText(rank.getNick() + "  " + rank.getAmount());
                        list.addView(row);
                    }
                }, e -> ToastUtils.show(e.getMessage()));
        return list;
    }
}
