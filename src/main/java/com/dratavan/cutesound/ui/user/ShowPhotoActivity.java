package com.dratavan.cutesound.ui.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.dratavan.cutesound.R;
import com.dratavan.cutesound.base.BaseActivity;

/**
 * 相册
 */
public class ShowPhotoActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plain);
        initTitleBar("相册");
        ((TextView) findViewById(R.id.user_plain_text)).setText((getIntent().getIntExtra("position", 0) + 1) + "/" + ((java.util.List<?>) getIntent().getSerializableExtra("photoList")).size());
    }
}
