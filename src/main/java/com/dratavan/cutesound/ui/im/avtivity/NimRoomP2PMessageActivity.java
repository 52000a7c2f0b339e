/*
 * Opens a private chat with the given account by handing this activity class to the parent's start
 * helper.
 */
package com.dratavan.cutesound.ui.im.avtivity;

import android.content.Context;

/**
 * 房间内的私聊
 */
public class NimRoomP2PMessageActivity extends NimP2PMessageActivity {

    public static void start(Context context, String account) {
        start(context, account, NimRoomP2PMessageActivity.class);
    }
}
