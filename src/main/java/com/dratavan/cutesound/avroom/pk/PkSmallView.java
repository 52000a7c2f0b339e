package com.dratavan.cutesound.avroom.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.room.RoomPkInfo;

/**
 * PK 进行中的小窗: 各队分数, 点开回到 PK 面板
 */
public class PkSmallView extends FrameLayout {

    private final TextView text;
    private RoomPkInfo roomPkInfo;

    public PkSmallView(Context context) {
        this(context, null);
    }

    public PkSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        addView(text);
    }

    public RoomPkInfo getRoomPkInfo() {
        return roomPkInfo;
    }

    public void setPkInfo(RoomPkInfo roomPkInfo) {
        this.roomPkInfo = roomPkInfo;
        StringBuilder scores = new StringBuilder("PK");
        if (roomPkInfo != null && roomPkInfo.getPkTeams() != null) {
            for (RoomPkInfo.PkTeamsBean team : roomPkInfo.getPkTeams()) {
                scores.append(' ').append(team.getScore());
            }
        }
        text.setText(scores);
    }

    public void updatePkInfo(RoomPkInfo roomPkInfo) {
        setPkInfo(roomPkInfo);
    }
}
