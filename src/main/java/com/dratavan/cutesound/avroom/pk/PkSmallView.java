/*
 * Shows a one-line PK summary: each team's score joined by " : ", plus either the text from
 * PkDialog.timeLeft() or an ended label. setPkInfo and updatePkInfo both store the info and redraw
 * at once. While PkDialog.isOver is false, each redraw posts the next one a second later, so the
 * line refreshes every second until the PK ends.
 */
package com.dratavan.cutesound.avroom.pk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dratavan.xchat_android_core.room.RoomPkInfo;

/**
 * PK 进行中的小窗: 各队分数与剩余时间, 点开回到 PK 面板
 */
public class PkSmallView extends FrameLayout {

    private final TextView text;
    private RoomPkInfo roomPkInfo;
    /**
     * Redraw task posted by showScores; kept in one field so removeCallbacks can cancel exactly
     * the instance that was posted.
     */
    private final Runnable tick = this::showScores;

    public PkSmallView(Context context) {
        this(context, null);
    }

    public PkSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        text.setBackgroundColor(0xCCFF5C8A);
        text.setPadding(16, 8, 16, 8);
        addView(text);
    }

    public RoomPkInfo getRoomPkInfo() {
        return roomPkInfo;
    }

    public void setPkInfo(RoomPkInfo roomPkInfo) {
        this.roomPkInfo = roomPkInfo;
        showScores();
    }

    public void updatePkInfo(RoomPkInfo roomPkInfo) {
        setPkInfo(roomPkInfo);
    }

    private void showScores() {
        // Cancel any pending tick first, so repeated setPkInfo calls leave at most one one-second
        // loop running.
        removeCallbacks(tick);
        StringBuilder scores = new StringBuilder();
        if (roomPkInfo != null && roomPkInfo.getPkTeams() != null) {
            for (RoomPkInfo.PkTeamsBean team : roomPkInfo.getPkTeams()) {
                // The separator goes only between entries: team scores 120 and 80 give "120 : 80",
                // and no teams give an empty string.
                scores.append(scores.length() == 0 ? "" : " : ").append(team.getScore());
            }
        }
        // A null info counts as over, so no tick is posted and the loop stops.
        boolean over = roomPkInfo == null || PkDialog.isOver(roomPkInfo);
        text.setText("PK " + (over ? "已结束" : PkDialog.timeLeft()) + "  " + scores);
        if (!over) {
            postDelayed(tick, 1000);
        }
    }
}
