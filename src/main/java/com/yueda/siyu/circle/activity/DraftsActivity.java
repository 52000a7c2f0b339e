package com.yueda.siyu.circle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_core.circle.CircleInfoDbModel;

/**
 * 草稿箱: 待发布的动态
 */
public class DraftsActivity extends BaseActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, DraftsActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_plain);
        initTitleBar(getString(R.string.circle_drafts_title));
        ((TextView) findViewById(R.id.circle_plain_text)).setText(
                getString(R.string.circle_drafts_count, CircleInfoDbModel.get().findAllSaveInfo().size()));
    }
}
