package com.drarotra.dkplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;
import com.dratavan.xchat_android_core.circle.bean.MeCircleBean;

import java.util.List;

/**
 * 图片/视频动态的详情: 打开列表里点中的那条
 */
public class TkCircleDetailActivity extends BaseActivity {

    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, TkCircleDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_plain);
        initTitleBar(getString(R.string.circle_detail_title));
        List<MeCircleBean> data = (List<MeCircleBean>) getIntent().getSerializableExtra("datas");
        int position = getIntent().getIntExtra("position", 0);
        if (data != null && position >= 0 && position < data.size()) {
            ((TextView) findViewById(R.id.circle_plain_text)).setText(data.get(position).getText());
        }
    }
}
