package com.dratavan.cutesound.team.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dratavan.cutesound.base.BaseActivity;

/**
 * The chat of a family's team, named by its team id.
 */
public class NimTeamMessageActivity extends BaseActivity {

    public static void start(Context context, String tid) {
        Intent intent = new Intent(context, NimTeamMessageActivity.class);
        intent.putExtra("tid", tid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("家族群聊 " + getIntent().getStringExtra("tid"));
        setContentView(title);
    }
}
