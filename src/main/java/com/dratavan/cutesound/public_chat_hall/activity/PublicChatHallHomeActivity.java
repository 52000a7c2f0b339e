/*
 * A screen launched through start from any Context. onCreate does nothing beyond setting the hall
 * layout and the title bar.
 */
package com.dratavan.cutesound.public_chat_hall.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 公聊大厅
 */
public class PublicChatHallHomeActivity extends BaseActivity {

    /**
     * Uses the passed Context as it is, and no intent flags are added.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PublicChatHallHomeActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_chat_hall_home);
        initTitleBar("公聊大厅");
    }
}
