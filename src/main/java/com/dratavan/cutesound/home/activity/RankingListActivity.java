/*
 * Opens a screen that only inflates the rank list layout; onCreate sets up nothing else, so all
 * its content comes from that layout.
 */
package com.dratavan.cutesound.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

public class RankingListActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, RankingListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);

    }
}
