/*
 * Reuses the one-to-one chat screen for a team. start passes the team id as the session id, and
 * sessionType switches history, filtering and sending to Team. initTitle shows a fixed title
 * instead of looking up a nickname.
 */
package com.dratavan.cutesound.team.view;

import android.content.Context;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.ui.im.avtivity.NimP2PMessageActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 家族群聊: 以群 id 打开, 家族每个成员的消息与发送
 */
public class NimTeamMessageActivity extends NimP2PMessageActivity {

    public static void start(Context context, String tid) {
        start(context, tid, NimTeamMessageActivity.class);
    }

    @Override
    protected SessionTypeEnum sessionType() {
        return SessionTypeEnum.Team;
    }

    @Override
    protected void initTitle() {
        initTitleBar(getString(R.string.family_team_chat));
    }
}
