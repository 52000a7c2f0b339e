package com.dratavan.cutesound.decoration.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * 我的装扮: 打开时停在 tab 页(2 为铭牌)
 */
public class MyDecorationActivity extends AppCompatActivity {
    private static final String EXTRA_TAB = "tab";

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MyDecorationActivity.class);
        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(getIntent().getIntExtra(EXTRA_TAB, 0) == 2 ? "我的装扮 · 铭牌" : "我的装扮");
        setContentView(title);
    }
}
